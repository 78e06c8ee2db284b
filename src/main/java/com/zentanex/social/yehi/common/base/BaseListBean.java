package com.zentanex.social.yehi.common.base;

import java.util.List;

/** The server's answer with a list: as {@link BaseBean}, the items in {@code rows}. */
public class BaseListBean<T> {
    private int code;
    private boolean success;
    private String msg;
    private List<T> rows;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getRows() {
        return rows;
    }
}
