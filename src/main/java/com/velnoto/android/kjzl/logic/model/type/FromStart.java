/*
 * Holds shared, mutable static ints for one, two, three and minus one.
 */
package com.velnoto.android.kjzl.logic.model.type;

/**
 * 修改一个从1或从0开始的int值的中间处理类，便于统一
 */
public class FromStart {


    public static  int one = 1;
    public static  int two = 2;
    public static  int three = 3;
    public static  int minus = -1;

}
