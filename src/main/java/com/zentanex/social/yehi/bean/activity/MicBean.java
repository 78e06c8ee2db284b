/*
 * Holds five int values for microphone use in a serializable bean, each with a plain getter and
 * setter and no checks.
 */
package com.zentanex.social.yehi.bean.activity;

import java.io.Serializable;

public class MicBean implements Serializable {
    /**
     * is_free : 为1时可免费使用上麦功能
     * show_house : 热力值------作为房主可见数据
     * show_admit : 同意上麦值-----作为房主可见数据
     * show_boss : 壕气值------作为房主可见数据
     * show_rank : 魅力值-----作为房主可见数据
     */

    private int is_free;
    /**
     * The four show_ fields default to 0 when not set, so an absent value cannot be told apart
     * from a real zero.
     */
    private int show_house;
    private int show_admit;
    private int show_boss;
    private int show_rank;

    public int getShow_house() {
        return show_house;
    }

    public void setShow_house(int show_house) {
        this.show_house = show_house;
    }

    public int getShow_admit() {
        return show_admit;
    }

    public void setShow_admit(int show_admit) {
        this.show_admit = show_admit;
    }

    public int getShow_boss() {
        return show_boss;
    }

    public void setShow_boss(int show_boss) {
        this.show_boss = show_boss;
    }

    public int getShow_rank() {
        return show_rank;
    }

    public void setShow_rank(int show_rank) {
        this.show_rank = show_rank;
    }

    /**
     * The note above says only the value 1 allows free use, so the default 0 of an unset field
     * counts as not free.
     */
    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
}
