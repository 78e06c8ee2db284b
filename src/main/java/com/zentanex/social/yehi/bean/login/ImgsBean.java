package com.zentanex.social.yehi.bean.login;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;

/** A picture: a banner entry ({@code url}, {@code title} when it links to a page) or an image of a post; {@code bid} 1 marks the one tapped. */
public class ImgsBean extends SimpleBannerInfo implements Serializable {
    private String img;
    private String original_img;
    private String url;
    private String title;
    private int bid;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }
}
