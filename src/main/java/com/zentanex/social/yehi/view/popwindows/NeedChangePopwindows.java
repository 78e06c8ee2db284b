/*
 * Shows a full-screen prompt asking the user to open a membership. A cancel action closes it, and
 * a confirm action opens HeartBRechargeActivity. The constructor inflates, shows and wires the
 * popup in one step through init.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.view.activity.home.HeartBRechargeActivity;

public class NeedChangePopwindows extends PopupWindow {

    TextView cancle_tv ,commit_tv,need_tv;

    public NeedChangePopwindows(Context context, View view, String time) {
        super(context);
        init(context, view ,time);
    }


    void init(Context context, View view ,String time) {
        View pop = View.inflate(context, R.layout.needchangepopwindows, null);
        ButterKnife.bind(this, pop);
        pop.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(pop);

        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        cancle_tv = pop.findViewById(R.id.cancle_tv);
        commit_tv = pop.findViewById(R.id.commit_tv);
        need_tv = pop.findViewById(R.id.need_tv);
        // The prompt text is set in code and replaces any text from the layout.
        need_tv.setText("开通会员，解锁平台所有功能和权限！");

        cancle_tv.setOnClickListener(view1 -> {
            dismiss();
        });
        commit_tv.setOnClickListener(view1 -> {
            // The recharge screen is started from the constructor's context first, and the popup
            // closes once the new screen has been requested.
            context.startActivity(new Intent(context , HeartBRechargeActivity.class));
            dismiss();
        });
    }

}
