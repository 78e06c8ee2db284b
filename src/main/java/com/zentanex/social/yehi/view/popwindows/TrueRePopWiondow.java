/*
 * Builds and shows a full-screen prompt at once. Its message is chosen from the check state and
 * ends in the action text. The backdrop layout closes it. The go button first passes the state the
 * popup was built with to the listener, then closes the popup.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentanex.social.yehi.R;

/**
 * Asks the user to pass the real-person check before {@code action}, shown on construction.
 * {@code isReal} 1: the last check failed. The button hands {@code isReal} to the listener.
 */
public class TrueRePopWiondow extends PopupWindow {
    Tg_Listener tg_listener;

    public TrueRePopWiondow(Context context, View parent, int isReal, String action) {
        super(context);
        View view = View.inflate(context, R.layout.truerepopwiondow, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // After showing, isReal 1 picks the retry wording, and any other value, such as 0 or 2,
        // picks the first-time wording, with action appended unchanged.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ((TextView) view.findViewById(R.id.tishi_tv)).setText(
                (isReal == 1 ? "真人认证未通过，重新认证后才能" : "完成真人认证后才能") + action);
        view.findViewById(R.id.pop_layout).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.go_tv).setOnClickListener(v -> {
            // The listener runs while the popup is still showing. Dismiss follows only if the
            // listener returns normally.
            tg_listener.Onclick(isReal);
            dismiss();
        });
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(int isReal);
    }
}
