/*
 * The signed-in user's profile. Flags and counters are ints and text fields are strings, and
 * config carries the two unlock prices. Both the holder and Config are Serializable, so the whole
 * profile can be written out together. config may be absent, and a missing config needs checking
 * before its prices are read.
 */
package com.zentanex.social.yehi.bean.login;

import java.io.Serializable;

/** The signed-in user's profile (GETUSER_INFO) and the app settings sent with it. */
public class UserInfo implements Serializable {
    private int is_real;
    private String header_img;
    private String nick_name;
    private int coin_sort;
    /**
     * free_nums and free_num are separate fields, each read through its own getter.
     */
    private int free_nums;
    private int free_num;
    private String share;
    private Config config;

    public int getIs_real() {
        return is_real;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public int getFree_nums() {
        return free_nums;
    }

    public int getFree_num() {
        return free_num;
    }

    public String getShare() {
        return share;
    }

    public Config getConfig() {
        return config;
    }

    /** Prices of unlocking contact details, online and offline. */
    public static class Config implements Serializable {
        /**
         * Prices are strings, so they must be parsed before any arithmetic.
         */
        private String unlock_money;
        private String unlock_money_line;

        public String getUnlock_money() {
            return unlock_money;
        }

        public String getUnlock_money_line() {
            return unlock_money_line;
        }
    }
}
