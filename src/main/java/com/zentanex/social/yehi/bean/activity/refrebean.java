/*
 * Holds five int status values, a member time and four flags, in a serializable bean with one
 * getter and setter each.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;

public class refrebean implements Serializable {
    /**
     * All five fields are primitive ints, so a value missing from the source reads as 0 and cannot
     * be told apart from a real zero.
     */
    private int member_time;
    private int is_verify;
    private int check_skill;
    private int tips_switch;
    private int is_pay;

    public int getMember_time() {
        return member_time;
    }

    public void setMember_time(int member_time) {
        this.member_time = member_time;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public int getCheck_skill() {
        return check_skill;
    }

    public void setCheck_skill(int check_skill) {
        this.check_skill = check_skill;
    }

    public int getTips_switch() {
        return tips_switch;
    }

    public void setTips_switch(int tips_switch) {
        this.tips_switch = tips_switch;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }
}
