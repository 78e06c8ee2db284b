/*
 * Collects counters and coin amounts for one message summary in a serializable bean, with no logic
 * beyond plain getters and setters.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;

public class MessageCountBean implements Serializable {
    private String likes_num;
    private String postsUp_num;
    private String views_num;
    /**
     * count is the only numeric field here and defaults to 0. The other counters are Strings that
     * read as null until set, and they must be parsed before any arithmetic.
     */
    private int count;
    /**
     * mini_coin and coin are separate text amounts; nothing here links them or converts between
     * them.
     */
    private String mini_coin;
    private String coin;

    public String getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(String likes_num) {
        this.likes_num = likes_num;
    }

    public String getPostsUp_num() {
        return postsUp_num;
    }

    public void setPostsUp_num(String postsUp_num) {
        this.postsUp_num = postsUp_num;
    }

    public String getViews_num() {
        return views_num;
    }

    public void setViews_num(String views_num) {
        this.views_num = views_num;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMini_coin() {
        return mini_coin;
    }

    public void setMini_coin(String mini_coin) {
        this.mini_coin = mini_coin;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
