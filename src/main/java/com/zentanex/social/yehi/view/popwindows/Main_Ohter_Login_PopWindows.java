/*
 * Inflates the login prompt into a full-screen, focusable popup with a fade-in and shows it over
 * the parent as soon as it is built. Its one click handler reports a fixed type to whichever
 * listener is set at the moment of the tap.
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

/** The forced-login popup over the main screen, shown on construction; its login choice hands type 4 to the listener. */
public class Main_Ohter_Login_PopWindows extends PopupWindow {
    /**
     * This field is read at tap time. It may be set after construction but must be set before the
     * user taps login.
     */
    OhterLoginOnclick ohterLoginOnclick;

    public Main_Ohter_Login_PopWindows(Activity context, View parent) {
        super(context);
        View view = View.inflate(context, R.layout.main_ohter_login_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        view.findViewById(R.id.login_tv).setOnClickListener(v -> ohterLoginOnclick.Onclick(4));
    }

    public void setOhterLoginOnclick(OhterLoginOnclick ohterLoginOnclick) {
        this.ohterLoginOnclick = ohterLoginOnclick;
    }

    public interface OhterLoginOnclick {
        void Onclick(int type);
    }
}
