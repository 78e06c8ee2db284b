/*
 * Builds and shows a full-screen popup with a password field. Tapping the backdrop layout closes
 * it. The confirm button passes the field's current text, which may be empty, to the listener and
 * closes nothing.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zentanex.social.yehi.R;

/**
 * Password prompt of a locked voice room, shown on construction. The confirm button hands the
 * typed password to the listener, which decides whether to dismiss.
 */
public class Micriopone_Password_Popwindows extends PopupWindow {
    PasswordListener passwordListener;

    public Micriopone_Password_Popwindows(Context context, View parent) {
        super(context);
        View view = View.inflate(context, R.layout.micriopone_password_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Focus lets the popup's EditText take keyboard input and lets the back key dismiss the
        // popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        EditText password_edt = view.findViewById(R.id.password_edt);
        view.findViewById(R.id.pop_layout).setOnClickListener(v -> dismiss());
        // The text is read on each tap, so the user can correct a wrong password and confirm again
        // while the popup stays up.
        view.findViewById(R.id.confirm_tv).setOnClickListener(v -> passwordListener.Onclick(password_edt.getText().toString()));
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public interface PasswordListener {
        void Onclick(String password);
    }
}
