/*
 * Carries a single text identifier, wheat_id, in a serializable holder; it stays null until set.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;

public class DownBean implements Serializable {

    private String wheat_id;

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }
}
