/*
 * A full-screen popup that asks for a phone number and shows the count argument with the suffix
 * "次" (times). Tapping the sign-in text trims the input. If Tools.isEmpty reports it empty, a
 * toast asks for a top-up phone number. Otherwise the trimmed text goes to PhoneListener. The
 * window never closes itself on success, so the listener has to dismiss it. setPhoneListener must
 * be called before the user taps.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.utils.Tools;

public class SignInPhonePopwindows extends PopupWindow {
    PhoneListener phoneListener;

    public SignInPhonePopwindows(@NonNull Context context, View view, String count) {
        super(context);
        init(context, view, count);
    }

    void init(Context context, View parent, String count) {
        View view = View.inflate(context, R.layout.signinphonepop, null);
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
        TextView sig_in_tv = view.findViewById(R.id.sig_in_tv);
        TextView coin_tv = view.findViewById(R.id.coin_tv);
        // For example, a count of "3" shows "3次", and a null count shows "null次".
        coin_tv.setText(count+"次");
        EditText phone_edt = view.findViewById(R.id.phone_edt);
        sig_in_tv.setOnClickListener(v -> {
            // The text is trimmed before the empty check, so leading and trailing spaces are never
            // passed to the listener.
            String s = phone_edt.getText().toString().trim();
            if (Tools.isEmpty(s)) {
                Toast.makeText(context, "请输入充值手机号", Toast.LENGTH_SHORT).show();
            } else {
                // The listener must already be set, because it is called directly here.
                phoneListener.Onclick(s);
            }
        });
    }

    public interface PhoneListener {
        void Onclick(String phone);
    }

    public void setPhoneListener(PhoneListener phoneListener) {
        this.phoneListener = phoneListener;
    }
}
