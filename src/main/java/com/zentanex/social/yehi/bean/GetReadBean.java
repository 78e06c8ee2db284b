package com.zentanex.social.yehi.bean;

/** A grabbed red packet: the amount won. */
public class GetReadBean {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
