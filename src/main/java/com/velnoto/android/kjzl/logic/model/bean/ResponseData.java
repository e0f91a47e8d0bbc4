package com.velnoto.android.kjzl.logic.model.bean;

/**
 * The envelope {code, message, data} of every backend answer; code "0" means success.
 */
public class ResponseData<T> {
    private String code;
    private String message;
    /**
     * Without setters or a constructor, the fields hold only what reflective parsing writes; any
     * of them may be null.
     */
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
