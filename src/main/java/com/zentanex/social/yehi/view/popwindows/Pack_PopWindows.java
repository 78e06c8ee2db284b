/*
 * Shows a full-screen popup as soon as it is built. Its text joins a fixed congratulation prefix
 * to a box name chosen from the type, and tapping the backdrop layout dismisses it.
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
import com.zentanex.social.yehi.bean.activity.BoxBean;

/** A gift box the user got, shown on construction: type 4 copper, 5 silver, 6 gold. A tap closes it. */
public class Pack_PopWindows extends PopupWindow {
    public Pack_PopWindows(Context context, View parent, BoxBean box, int type) {
        super(context);
        View view = View.inflate(context, R.layout.pack_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The parent must already be attached to a window, since showAtLocation uses its window
        // token.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Only 6 and 5 have their own names. Every other value, for example 4, 0 or 7, falls
        // through to the copper name.
        String name = type == 6 ? "金宝箱" : type == 5 ? "银宝箱" : "铜宝箱";
        ((TextView) view.findViewById(R.id.pack_tv)).setText("恭喜获得一个" + name);
        view.findViewById(R.id.pop_layout).setOnClickListener(v -> dismiss());
    }
}
