/*
 * Shows a full-screen bottom popup that lists explanatory text lines in a vertical RecyclerView
 * under a title picked by a numeric type. The constructor does all the work: init inflates the
 * layout, configures and shows the window, then wires the close text and fills the list. The popup
 * is therefore already on screen when construction returns.
 */
package com.zentanex.social.yehi.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.view.adapter.MinePopAdapter;

import java.util.List;

public class MinePopwindows extends PopupWindow {

    Context mContext;
    /**
     * Built in init from the caller's list, which is passed to the adapter as given.
     */
    MinePopAdapter adapter;

    public MinePopwindows(Context context, View view, List<String> list ,int type) {
        super(context);
        mContext = context;
        init(context, view,list,type);
    }


    void init(Context context, View view, List<String> list,int type) {
        View pop = View.inflate(context, R.layout.minepopwindows, null);
        ButterKnife.bind(this, pop);
        pop.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background, together with focusable and outside-touchable, lets the window
        // close on outside taps and on the back key.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(pop);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView sig_in_tv = pop.findViewById(R.id.sig_in_tv);
        TextView title_tv = pop.findViewById(R.id.title_tv);
        RecyclerView mine_rv = pop.findViewById(R.id.mine_rv);
        sig_in_tv.setOnClickListener(view1 -> {
            dismiss();
        });

        adapter = new MinePopAdapter(list);
        // Only types 1, 2 and 3 set a title; any other value keeps whatever text the layout
        // defines.
        switch (type){
            case 1 :
                title_tv.setText("余额说明");
                break;
            case 2 :
                title_tv.setText("心币说明");
                break;
            case 3 :
                title_tv.setText("可提现说明");
                break;
        }
        mine_rv.setLayoutManager(new LinearLayoutManager(context));
        mine_rv.setAdapter(adapter);
    }
}
