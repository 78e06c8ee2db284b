package com.zentanex.social.yehi.bean.activity;

/** A system IM text message's extra: what it is about ({@code type}) and its subject ({@code data}). */
public class MegTextBean {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
