/*
 * Inflates the customer-service layout into a full-screen, focusable popup with a fade-in and
 * shows it over the parent as soon as it is built.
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
import com.zentanex.social.yehi.bean.activity.ServerBeam;

import java.util.List;

/** The customer-service list of the mine tab, shown on construction. */
public class User_Setting_Server_Popwindows extends PopupWindow {
    public User_Setting_Server_Popwindows(Activity context, View parent, List<ServerBeam> rows) {
        super(context);
        View view = View.inflate(context, R.layout.user_setting_server_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // This listener sits on the inflated root, so a tap anywhere that no child consumes closes
        // the popup. Because the popup is focusable, the back key closes it too.
        view.setOnClickListener(v -> dismiss());
    }
}
