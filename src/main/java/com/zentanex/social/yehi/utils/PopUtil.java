package com.zentanex.social.yehi.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentanex.social.yehi.R;

/**
 * In-app banner across the top of a screen for an incoming message; it hides itself after three
 * seconds, and a tap on it goes to the listener. {@code inRoom}: the screen is the voice room.
 */
public class PopUtil {
    private final PopupWindow popupWindow;
    private PopOnclickListener listener;

    public PopUtil(Activity activity, String text, boolean inRoom) {
        View view = View.inflate(activity, R.layout.poputil, null);
        ((TextView) view.findViewById(R.id.pop_tv)).setText(text);
        view.setOnClickListener(v -> {
            if (listener != null) listener.Onclik();
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        view.postDelayed(this::setdismiss, 3000);
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void setdismiss() {
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    public void setPopOnclickListener(PopOnclickListener listener) {
        this.listener = listener;
    }

    public interface PopOnclickListener {
        void Onclik();
    }
}
