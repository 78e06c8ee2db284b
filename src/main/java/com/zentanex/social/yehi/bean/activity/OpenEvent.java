/*
 * Bundles expression values, an id change, an init number, a time and an io.rong.imlib Message
 * into one serializable event object, with plain getters and setters.
 */
package com.zentanex.social.yehi.bean.activity;

import io.rong.imlib.model.Message;

import java.io.Serializable;

public class OpenEvent implements Serializable {
    private String expressionname;
    private int expression;
    private int changeID;
    private int initDate;
    /**
     * Java serialization of this bean also walks into this field. The object serializes only if
     * the Message type does, or if the field is null.
     */
    private Message message;
    /**
     * time is set to 0 explicitly, the same as the int default, so a new event starts with zero
     * time.
     */
    private int time=0;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getExpressionname() {
        return expressionname;
    }

    public void setExpressionname(String expressionname) {
        this.expressionname = expressionname;
    }

    public int getExpression() {
        return expression;
    }

    public void setExpression(int expression) {
        this.expression = expression;
    }

    public int getChangeID() {
        return changeID;
    }

    public void setChangeID(int changeID) {
        this.changeID = changeID;
    }

    public int getInitDate() {
        return initDate;
    }

    public void setInitDate(int initDate) {
        this.initDate = initDate;
    }
}
