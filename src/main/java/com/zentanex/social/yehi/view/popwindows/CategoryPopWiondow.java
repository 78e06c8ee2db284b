/*
 * Builds a full-screen popup from a layout, fades its content in and shows it at the bottom of
 * parent, all inside the constructor. Each of the three click targets dismisses it and reports the
 * choice to tg_listener.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentanex.social.yehi.R;

/**
 * Tells a user without membership that offline categories (type 1) or nearby people (type 2) need
 * it, shown on construction. The listener gets 1 when the user goes to recharge, 0 when they close it.
 */
public class CategoryPopWiondow extends PopupWindow {
    showListener tg_listener;

    public CategoryPopWiondow(Activity activity, View parent, int type) {
        super(activity);
        View view = View.inflate(activity, R.layout.categorypopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The non-null background, together with focusable and outside-touchable, lets a touch
        // outside the content or the back key dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The popup is visible before the caller can set a listener, so setTg_listener must be
        // called before the user taps anything.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ((TextView) view.findViewById(R.id.tishi_tv)).setText(type == 1 ? "开通会员后才能选择线下品类" : "开通会员后才能查看附近的人");
        // Tapping the backdrop counts as closing, the same as the cancel text.
        view.findViewById(R.id.pop_layout).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.go_tv).setOnClickListener(v -> choose(1));
    }

    private void choose(int which) {
        dismiss();
        tg_listener.showlis(which);
    }

    public void setTg_listener(showListener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface showListener {
        void showlis(int which);
    }
}
