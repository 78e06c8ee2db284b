/*
 * Shows a full-screen image popup at the bottom of the anchor view's window that closes when
 * either the root layout or the image is tapped. Construction alone inflates, shows and wires it
 * through init, and no callback reports the close.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zentanex.social.yehi.R;

public class NewWevPopWiondow extends PopupWindow {

    RelativeLayout pop_layout;
    ImageView iv;

    public NewWevPopWiondow(Context context, View view ) {
        super(context);
        init(context, view);
    }


    void init(Context context, View view){
        View inflate = View.inflate(context, R.layout.newwevpopwiondow, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The empty drawable gives the window a background, which together with focusable and
        // outside-touchable lets the back key and outside taps dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout = inflate.findViewById(R.id.pop_layout);
        iv = inflate.findViewById(R.id.iv);

        pop_layout.setOnClickListener(v -> dismiss());
        iv.setOnClickListener(v -> dismiss());
    }
}
