/*
 * Shows a full-screen message popup with two actions, and the caller's hint can replace the
 * message. init inflates, shows and wires the window from the constructor. The root layout and
 * confirm_tv only dismiss, while add_friend_tv first calls the Tg_Listener set through
 * setTg_listener and then dismisses.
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
import com.zentanex.social.yehi.utils.Tools;

public class NoMoneyWiondow extends PopupWindow {
    TextView create_chat_tv, add_friend_tv, confirm_tv;
    RelativeLayout pop_layout;
    Tg_Listener tg_listener;

    public NoMoneyWiondow(Context context, View view, String hint) {
        super(context);
        init(context, view, hint);
    }


    void init(Context context, View view, String hint) {
        View inflate = View.inflate(context, R.layout.startimoopwiondow, null);
        inflate.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(inflate);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop_layout = inflate.findViewById(R.id.pop_layout);
        add_friend_tv = inflate.findViewById(R.id.add_friend_tv);
        create_chat_tv = inflate.findViewById(R.id.create_chat_tv);
        confirm_tv = inflate.findViewById(R.id.confirm_tv);
        // An empty hint keeps the message defined in the layout; any other value replaces it.
        if (!Tools.isEmpty(hint)) {
            create_chat_tv.setText(hint);
        }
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
                // The listener runs before dismiss, so it must be set through setTg_listener
                // before this button can be tapped.
                tg_listener.Onclick();
                dismiss();
            }
        });
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    /**
     * Receives the action-button tap with no arguments.
     */
    public interface Tg_Listener {
        void Onclick();
    }
}
