/*
 * A full-screen popup that confirms a sign-in and picks its message from the time string. "-1"
 * shows "今日签到成功！" (signed in today), and any other value shows that 10 chat and sign-up chances
 * were gained. Tapping the close icon calls SignIn.inData and then dismisses. That means setSignIn
 * must be called before the user can tap, and time must not be null.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;

public class SignInSuccessPopwindows extends PopupWindow {
    SignIn signIn;

    public SignInSuccessPopwindows(@NonNull Context context, View view, String time) {
        super(context);
        init(context, view, time);
    }

    void init(Context context, View parent, String time) {
        View view = View.inflate(context, R.layout.signinsuccesspop, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        ImageView ellipse_iv = view.findViewById(R.id.close_iv);
        TextView price_tv = view.findViewById(R.id.price_tv);
        ellipse_iv.setOnClickListener(v -> {
            // The callback runs before dismiss, so the caller can refresh its data while the popup
            // is still attached.
            signIn.inData();
            dismiss();
        });
        // Comparing with time.equals throws on a null time. Only the exact string "-1" selects the
        // first message, and values such as "0" or "" fall through to the second.
        if (time.equals("-1")) {
            price_tv.setText("今日签到成功！");
        } else {
            price_tv.setText("获得10次聊天及报名机会");
        }
    }

    public interface SignIn {
        void inData();
    }

    public void setSignIn(SignIn signIn) {
        this.signIn = signIn;
    }
}
