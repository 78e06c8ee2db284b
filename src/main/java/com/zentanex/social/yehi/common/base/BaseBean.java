package com.zentanex.social.yehi.common.base;

/** The server's answer: {@code code} (1 = ok), {@code success}, {@code msg} and the payload {@code data}. */
public class BaseBean<T> {
    private int code;
    private boolean success;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
