/*
 * Lists family join requests. Each row shows the requester's avatar, name, and age with a gender
 * badge, plus either a rank title or a numeric level. Tapping a row opens the requester's profile,
 * while the two buttons pass the user id back through ItemOnclickListener and leave handling the
 * request to the listener. Views are bound by ButterKnife when each holder is created, and binding
 * receives the row's bean directly rather than a position.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.MsgBean;
import com.zentanex.social.yehi.common.widget.RoundImageView;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Family_Msg_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MsgBean.DataBean> data = new ArrayList<>();
    /**
     * Must be set before either button is tapped, because the click handlers call it directly.
     */
    ItemOnclickListener itemOnclickListener;

    /**
     * Copies the beans into the adapter's own list and redraws every row.
     */
    public void setData(List<MsgBean.DataBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Family_Msg_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.family_msg_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Family_Msg_AdapterHolder) viewHolder).showFamily_Msg_AdapterHolder(data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }


    public class Family_Msg_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.attention_image)
        RoundImageView attentionImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.neglect_tv)
        TextView neglectTv;
        @BindView(R.id.consent_tv)
        TextView consentTv;
        @BindView(R.id.age_tv)
        TextView age_tv;
        @BindView(R.id.level_tv)
        TextView levelTv;

        public Family_Msg_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching view binding class, which must find
            // each id in the family_msg_adapter layout.
            ButterKnife.bind(this, itemView);
        }

        void showFamily_Msg_AdapterHolder(MsgBean.DataBean dataBean) {
            Glide.with(itemView.getContext()).load(dataBean.getHeader_img()).into(attentionImage);
            nameTv.setText(dataBean.getNick_name());

            age_tv.setText("" + dataBean.getAge());
            // Sex 1 gets the boy badge, and any other value, such as 0 or 2, gets the girl badge.
            if (dataBean.getSex() == 1) {
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.ic_boy);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                age_tv.setBackground(drawable);
            } else {
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.mipmap.ic_girl);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                age_tv.setBackground(drawable);
            }

            // Noble ids 1 to 5 map to five fixed rank titles. Any other id, such as 0, falls back
            // to the numeric level, so a level of 7 shows "7".
            if (dataBean.getNoble_id() == 1) {
                levelTv.setText("藩王");
            } else if (dataBean.getNoble_id() == 2) {
                levelTv.setText("郡王");
            } else if (dataBean.getNoble_id() == 3) {
                levelTv.setText("亲王");
            } else if (dataBean.getNoble_id() == 4) {
                levelTv.setText("皇帝");
            } else if (dataBean.getNoble_id() == 5) {
                levelTv.setText("上神");
            } else {
                levelTv.setText("" + dataBean.getLevel());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + dataBean.getUser_id()));
                }
            });
            neglectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the listener acts on the request. The row stays until the caller passes
                    // new data to setData.
                    itemOnclickListener.itemOnclick(2, dataBean.getUser_id());
                }
            });
            consentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnclickListener.itemOnclick(1, dataBean.getUser_id());
                }
            });

        }
    }

    /**
     * Callback for the two request buttons. The user id is the bean's string id.
     */
    public interface ItemOnclickListener {
        /**
         * action is the action code: 1 for consent, 2 for neglect.
         */
        void itemOnclick(int action, String user_id);
    }

}
