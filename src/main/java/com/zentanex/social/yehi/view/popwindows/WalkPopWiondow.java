/*
 * Shows a full-screen payment prompt once built and sends its three clickable views through one
 * handler. The backdrop layout and the cancel button report 1, the pay button reports 2, and each
 * closes the popup before the listener hears the choice.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.zentanex.social.yehi.R;

/**
 * Tells an unpaid user that the feature needs the entry payment, shown on construction. The
 * listener gets 1 when the user closes it, 2 when the user goes to pay.
 */
public class WalkPopWiondow extends PopupWindow {
    showListener tg_listener;

    public WalkPopWiondow(Activity activity, View parent) {
        super(activity);
        View view = View.inflate(activity, R.layout.walkpopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        view.findViewById(R.id.pop_layout).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.go_pay_tv).setOnClickListener(v -> choose(2));
    }

    /**
     * Dismissing first lets the listener open another screen or popup without this one on top.
     * Closing with the back key bypasses this method and tells the listener nothing.
     */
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
