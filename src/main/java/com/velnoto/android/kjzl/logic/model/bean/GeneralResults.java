/*
 * Wraps any response payload of type T with a numeric code and a message.
 */
package com.velnoto.android.kjzl.logic.model.bean;

public class GeneralResults<T> {
    public int code;
    public String message;

    public T data;
}
