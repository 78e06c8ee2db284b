/*
 * Describes a sign-in view: day counts, coin values, an activity time, an ok flag and a list of
 * per-day records held as the inner SignsEntity type. Every value has a plain getter and setter
 * with no checks. Fields are declared between the methods rather than together at the top, which
 * does not change behaviour.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;
import java.util.List;

public class SignViewBean implements Serializable {
    private String sign_days2;
    private String days;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }


    /**
     * is_ok is declared below its accessors; Java lets methods use a field declared later in the
     * class, so the order has no effect.
     */
    public int getIs_ok() {
        return is_ok;
    }

    public void setIs_ok(int is_ok) {
        this.is_ok = is_ok;
    }

    private int is_ok;

    public String getSign_days2() {
        return sign_days2;
    }

    public void setSign_days2(String sign_days2) {
        this.sign_days2 = sign_days2;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    private String activity_time;
    /**
     * sign_days is an int while sign_days2 and days hold text, so comparing the day counts needs
     * parsing of the String ones first.
     */
    private int sign_days;
    private String coin_sum;
    private String sign_coin;
    /**
     * signs stays null until setSigns runs, and getSigns returns that same list rather than a
     * copy.
     */
    private List<SignsEntity> signs;

    public void setSign_days(int sign_days) {
        this.sign_days = sign_days;
    }

    public void setCoin_sum(String coin_sum) {
        this.coin_sum = coin_sum;
    }

    public void setSigns(List<SignsEntity> signs) {
        this.signs = signs;
    }

    public String getSign_coin() {
        return sign_coin;
    }

    public void setSign_coin(String sign_coin) {
        this.sign_coin = sign_coin;
    }

    public int getSign_days() {
        return sign_days;
    }

    public String getCoin_sum() {
        return coin_sum;
    }

    public List<SignsEntity> getSigns() {
        return signs;
    }

    /**
     * SignsEntity is a non-static inner class. Each instance therefore keeps a hidden reference to
     * an enclosing SignViewBean, and creating one needs an outer instance, as in bean.new
     * SignsEntity().
     */
    public class SignsEntity {
        private String date;
        private String create_time;
        private String day;

        public void setDate(String date) {
            this.date = date;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDate() {
            return date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDay() {
            return day;
        }
    }
}
