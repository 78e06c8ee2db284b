/*
 * Builds and shows a full-screen result popup straight away, writes a message chosen from the
 * amount string, and closes when its backdrop layout is tapped.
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

/** Result of grabbing a red packet, shown on construction: the amount won, or "-1" for none. A tap closes it. */
public class RedState_Popwindows extends PopupWindow {
    public RedState_Popwindows(Context context, View parent, String amount) {
        super(context);
        View view = View.inflate(context, R.layout.redstate_popwindows, null);
        // startAnimation defers the fade-in to the first frame drawn, so starting it before
        // showAtLocation still plays it.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The message is picked by an exact string match with "-1". An amount of "5.20" shows the
        // congratulation prefix followed by 5.20, and "-1.0" would also show as an amount.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ((TextView) view.findViewById(R.id.red_state_tv)).setText(amount.equals("-1") ? "手慢了，红包已被抢完" : "恭喜抢到" + amount);
        view.findViewById(R.id.pop_layout).setOnClickListener(v -> dismiss());
    }
}
