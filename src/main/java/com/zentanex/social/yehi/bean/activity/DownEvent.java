/*
 * Bundles a progress number, a success text and a state number into one serializable object. Until
 * the setters run, the two ints read as 0 and the text reads as null, so a fresh event cannot be
 * told apart from one reporting zero progress.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;

public class DownEvent implements Serializable {
    private int onProgress;
    private String onSuccess;
    private int state;

    public int getOnProgress() {
        return onProgress;
    }

    public void setOnProgress(int onProgress) {
        this.onProgress = onProgress;
    }

    public String getOnSuccess() {
        return onSuccess;
    }

    public void setOnSuccess(String onSuccess) {
        this.onSuccess = onSuccess;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
