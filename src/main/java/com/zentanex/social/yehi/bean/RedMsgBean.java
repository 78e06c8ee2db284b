package com.zentanex.social.yehi.bean;

/** A red-packet notice from a system IM message's extra; {@code redType} 1 = from the system conversation. */
public class RedMsgBean {
    private int redType;

    public void setRedType(int redType) {
        this.redType = redType;
    }
}
