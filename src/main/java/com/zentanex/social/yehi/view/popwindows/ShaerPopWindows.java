/*
 * A full-screen popup that lists the given strings in a vertical RecyclerView under the fixed
 * title "邀请规则" (invitation rules). It shows itself at the bottom of the parent during
 * construction, and its only control is the sig_in_tv text, which closes it. It has no callback,
 * so the caller gets nothing back when it closes.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.view.adapter.MinePopAdapter;

import java.util.List;

public class ShaerPopWindows extends PopupWindow {
    Context mContext;
    MinePopAdapter adapter;

    public ShaerPopWindows(@NonNull Context context, View view, List<String> imgList) {
        super(context);
        mContext = context;
        init(context, view, imgList);
    }

    void init(Context context, View parent, List<String> imgList) {
        View view = View.inflate(context, R.layout.minepopwindows, null);
        // The views below are still looked up with findViewById, so this bind call is not what
        // fills them in.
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
        TextView title_tv = view.findViewById(R.id.title_tv);
        RecyclerView mine_rv = view.findViewById(R.id.mine_rv);
        sig_in_tv.setOnClickListener(v -> {
            dismiss();
        });
        // The list is handed to MinePopAdapter as passed, and this class keeps no other reference
        // to it.
        adapter = new MinePopAdapter(imgList);
        title_tv.setText("邀请规则");
        // A LinearLayoutManager created with only a context lays rows out vertically, one string
        // per row through the adapter.
        mine_rv.setLayoutManager(new LinearLayoutManager(context));
        mine_rv.setAdapter(adapter);
    }
}
