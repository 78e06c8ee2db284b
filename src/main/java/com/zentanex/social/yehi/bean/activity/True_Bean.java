/*
 * Holds a pay switch, two tag lists and two example image texts in a serializable bean, with plain
 * accessors and no logic.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;
import java.util.List;

public class True_Bean implements Serializable {
    /**
     * pay_switch : 实名认证是否收费开关，true收费，false免费
     */

    private boolean pay_switch;

    /**
     * Both tag lists are stored and returned as given, without copying, and are null until set;
     * nothing here merges or compares them.
     */
    private List<String> girl_tags;
    private List<String> boy_tags;
    /**
     * example_img_reg and example_img_reg_1 are independent texts; nothing here ties one to the
     * other.
     */
    private String example_img_reg;
    private String example_img_reg_1;

    public String getExample_img_reg_1() {
        return example_img_reg_1;
    }

    public void setExample_img_reg_1(String example_img_reg_1) {
        this.example_img_reg_1 = example_img_reg_1;
    }

    /**
     * The boolean getter uses the is prefix, so bean tools that map properties by accessor name
     * see the property as pay_switch.
     */
    public boolean isPay_switch() {
        return pay_switch;
    }

    public void setPay_switch(boolean pay_switch) {
        this.pay_switch = pay_switch;
    }

    public String getExample_img_reg() {
        return example_img_reg;
    }

    public void setExample_img_reg(String example_img_reg) {
        this.example_img_reg = example_img_reg;
    }

    public List<String> getGirl_tags() {
        return girl_tags;
    }

    public void setGirl_tags(List<String> girl_tags) {
        this.girl_tags = girl_tags;
    }

    public List<String> getBoy_tags() {
        return boy_tags;
    }

    public void setBoy_tags(List<String> boy_tags) {
        this.boy_tags = boy_tags;
    }


}
