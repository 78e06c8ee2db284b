/*
 * An XMarqueeView adapter that builds one scrolling entry per red-packet record. Each entry shows
 * the user's nickname and avatar, the red packet owner's nickname and the amount with a "元"
 * suffix. A tap checks the stored "is_pay" flag, which defaults to 0. At 0 it opens a
 * WalkPopWiondow, and a callback value of 2 from that popup launches Login_Pay_Activity. Any other
 * flag value opens RedActivity.
 */
package com.zentanex.social.yehi.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.RedBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.RedActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;
import com.zentanex.social.yehi.view.popwindows.WalkPopWiondow;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<RedBean.DataDTO> {
    private View v;
    private Context mContext;
    private Activity activity;
    /**
     * This is the same list passed to the superclass, indexed directly by the position the marquee
     * supplies.
     */
    List<RedBean.DataDTO>data;
    public MarqueeViewAdapter(Activity activity,List<RedBean.DataDTO> list, Context context, View v) {
        super(list);
        this.mContext = context;
        this.data=list;
        this.activity=activity;
        this.v = v;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with no parent, so the layout's root layout_* attributes get no parent to
        // resolve against.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeviewadapter, null);
    }

    /**
     * There is no holder here, so each bind looks up the child views again by id.
     */
    @Override
    public void onBindView(View parent, View convertView, int position) {
        TextView red_tv,name_1_tv,name_2_tv,name_4_tv;
        ImageView head_iv;
        red_tv= convertView.findViewById(R.id.red_tv);
        name_1_tv=convertView.findViewById(R.id.name_1_tv);
        name_2_tv=convertView.findViewById(R.id.name_2_tv);
        name_4_tv=convertView.findViewById(R.id.name_4_tv);
        head_iv=convertView.findViewById(R.id.head_iv);
        name_1_tv.setText(data.get(position).getUser().getNick_name());
        name_4_tv.setText(data.get(position).getAmount()+"元");
        name_2_tv.setText(data.get(position).getRed_packet().getUser().getNick_name());
        ImageLoaderUtil.getInstance().loadCircleImage(parent.getContext(),data.get(position).getUser().getHeader_img(),head_iv);
        // The lambda's v is the tapped entry and shadows the field v. It is passed to the popup
        // along with the Activity.
        convertView.setOnClickListener(v -> {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                new WalkPopWiondow(activity,v).setTg_listener(i -> {
                    if (i==2){
                        // Launched from the Context given to the constructor, while the
                        // RedActivity path below uses the marquee's own context.
                        mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                    }
                });
            }else {
                parent.getContext().startActivity(new Intent(parent.getContext(), RedActivity.class));
            }
        });

    }

}
