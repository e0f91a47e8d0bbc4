/*
 * Subclasses JPush's JCommonService without adding or overriding any behaviour.
 */
package com.velnoto.android.kjzl.jiguang.common;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService{
}
