/*
 * A full-screen popup that shows itself at the bottom of the parent view during construction and
 * picks one of two background images for the sex layout from the type argument. A tap on the
 * add-friend text passes the fixed string "1" to the Tg_Listener and closes the window, while the
 * confirm text only closes it. setTg_listener must be called right after construction and before
 * the user can tap, because the click handler calls the listener without checking it.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentanex.social.yehi.R;

public class SetSexWiondow extends PopupWindow {
    TextView confirm_tv, get_code_iv, add_friend_tv;
    RelativeLayout sex_layout;
    Tg_Listener tg_listener;

    public SetSexWiondow(@NonNull Context context, View view, int type) {
        super(context);
        init(context, view,type);
    }

    void init(Context context, View parent,int type) {
        View view = View.inflate(context, R.layout.setsexwiondow, null);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Gives the window a non-null background, which PopupWindow uses so that outside touches
        // and the back key can close it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The window is already visible when the constructor returns, so callers only need to
        // attach the listener afterwards.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        confirm_tv = view.findViewById(R.id.confirm_tv);
        add_friend_tv = view.findViewById(R.id.add_friend_tv);
        sex_layout = view.findViewById(R.id.sex_layout);
        get_code_iv = view.findViewById(R.id.get_code_iv);
        // Only type 1 selects the first image, and any other value, including 0 or negative
        // numbers, selects the second.
        if(type==1){
            sex_layout.setBackground(context.getResources().getDrawable(R.mipmap.woshinanshengjuxingkuang));
        }else {
            sex_layout.setBackground(context.getResources().getDrawable(R.mipmap.woshinvshengjuxignkuang));
        }
        add_friend_tv.setOnClickListener(v -> {
            // The listener always receives the constant "1", whatever type was passed in.
            tg_listener.Onclick("1");
            dismiss();
        });
        confirm_tv.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick(String phone);
    }
}
