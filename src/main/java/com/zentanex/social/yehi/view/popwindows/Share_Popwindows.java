/*
 * A full-screen popup that shows the same money string in two text views, with a close icon and a
 * "go" button. The close icon only dismisses the window. The go button calls PopOnclick and leaves
 * the window open, so the caller decides whether to dismiss it. setPopOnclick must be called
 * before the user taps go, because the handler calls the listener without checking it.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentanex.social.yehi.R;

public class Share_Popwindows extends PopupWindow {
    ImageView close_iv;
    PopOnclick popOnclick;
    TextView price_tv,price_tv1;
    LinearLayout tg_p_layout;
    TextView go_tv;

    public Share_Popwindows(@NonNull Context context, View view, String money) {
        super(context);
        init(context, view,money);
    }

    void init(Context context, View parent,String money) {
        View view = View.inflate(context, R.layout.share_popwindows, null);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        tg_p_layout=view.findViewById(R.id.tg_p_layout);
        close_iv = view.findViewById(R.id.close_iv);
        price_tv=view.findViewById(R.id.price_tv);
        go_tv=view.findViewById(R.id.go_tv);
        price_tv1=view.findViewById(R.id.price_tv1);

        // Concatenating with "" turns a null argument into the text "null" rather than throwing,
        // and the same string goes into both price views.
        price_tv1.setText(money+"");
        price_tv.setText(money+"");
        close_iv.setOnClickListener(v -> dismiss());
        go_tv.setOnClickListener(v -> {
            // The window is not dismissed here, so it stays visible until the listener or the
            // close icon closes it.
            popOnclick.onclick();
        });
    }

    public interface PopOnclick {
        void onclick();
    }

    public void setPopOnclick(PopOnclick popOnclick) {
        this.popOnclick = popOnclick;
    }
}
