package com.zentanex.social.yehi.view.popwindows;

import android.app.Activity;

import com.zentanex.social.yehi.bean.Gift_PushBean;
import com.zentanex.social.yehi.utils.PopUtil;

/** Banner for a gift pushed to the user; a tap goes to the listener. */
public class GiftPopUtil {
    private final PopUtil banner;

    public GiftPopUtil(Activity activity, Gift_PushBean gift, boolean inRoom) {
        banner = new PopUtil(activity, "你收到一份礼物", inRoom);
    }

    public void setPopOnclickListener(PopOnclickListener listener) {
        banner.setPopOnclickListener(listener::Onclik);
    }

    public interface PopOnclickListener {
        void Onclik();
    }
}
