/*
 * Shows a full-screen result popup after a treasure chest is opened: a greeting with the stored
 * nickname, a line naming the chest tier, and the rewards from the given list in a vertical
 * RecyclerView. The constructor does everything through init, and tapping the root layout
 * dismisses the popup. A TimeListListener can be stored through setTimeListListener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.OpenPackBean;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.adapter.popwindows.Open_Pack_Adapter;

import java.util.List;

public class Open_Pack_Popwindows extends PopupWindow {
    TextView back_num_tv, back_tv;
    RelativeLayout pack_layout;

    RecyclerView open_rv;


    Open_Pack_Adapter open_pack_adapter;
    List<OpenPackBean> list;
    TimeListListener timeListListener;

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    public Open_Pack_Popwindows(Context context, View view, List<OpenPackBean> list,int type) {
        super(context);
        init(context, view,list,type);
    }


    void init(Context context, View view, List<OpenPackBean> list,int type) {
        View pop = View.inflate(context, R.layout.open_pack_popwindows, null);
        ButterKnife.bind(this, pop);
        pop.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(pop);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pack_layout = pop.findViewById(R.id.pack_layout);
        back_num_tv = pop.findViewById(R.id.back_num_tv);
        back_tv = pop.findViewById(R.id.back_tv);
        open_rv = pop.findViewById(R.id.open_rv);
        // The nickname comes from shared preferences under "nick_name" and is appended to the
        // fixed congratulation prefix.
        back_num_tv.setText("恭喜"+Tools.getSharedPreferencesValues(context, "nick_name"));
        // Types 4, 5 and 6 select the copper, silver and gold chest lines; any other type leaves
        // the layout's own text.
        if (type == 4){
            back_tv.setText("你在开启铜宝箱中获得了");
        }else if (type == 5){
            back_tv.setText("你在开启银宝箱中获得了");
        }else if (type == 6){
            back_tv.setText("你在开启金宝箱中获得了");
        }
        // The list is passed to the adapter as given, and its items become the rows shown.
        open_pack_adapter = new Open_Pack_Adapter();
        open_pack_adapter.setList(list);
        open_rv.setLayoutManager(new LinearLayoutManager(context));
        open_rv.setAdapter(open_pack_adapter);

        // Only the root layout has a click listener, so the window closes on a tap there, on
        // outside taps, or on the back key.
        pack_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }

    public interface TimeListListener {
        void onclick(int i);
    }

}
