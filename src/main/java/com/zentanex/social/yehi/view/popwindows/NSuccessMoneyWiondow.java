/*
 * Shows a full-screen purchase-success popup at the bottom of the anchor view's window. It reuses
 * the layout of NoMoneyWiondow but overwrites the message and button text with fixed strings.
 * Everything happens in the constructor through init, and every tap target only closes the window.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentanex.social.yehi.R;

public class NSuccessMoneyWiondow extends PopupWindow {
    TextView create_chat_tv, add_friend_tv, confirm_tv;
    RelativeLayout pop_layout;

    public NSuccessMoneyWiondow(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context context, View view){
        View inflate = View.inflate(context, R.layout.startimoopwiondow, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        // The window is shown before the child views are looked up and wired, so it is visible as
        // soon as the constructor returns.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout = inflate.findViewById(R.id.pop_layout);
        add_friend_tv = inflate.findViewById(R.id.add_friend_tv);
        create_chat_tv = inflate.findViewById(R.id.create_chat_tv);
        confirm_tv = inflate.findViewById(R.id.confirm_tv);
        // Fixed text replaces the layout defaults: a success message, and a confirm label on the
        // button that triggers the listener in NoMoneyWiondow.
        create_chat_tv.setText("购买成功！");
        add_friend_tv.setText("确定");
        // Taps on the root layout that no child consumes close the popup.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
