/*
 * Shows a list of service reviews, one row per Detail_Bean.DataBean, with avatar, nickname, time,
 * star rating, gift line and comment text. setData replaces the adapter's own copy of the list and
 * redraws. getItemCount reads that copy, and each bind passes its position to the holder, which
 * reads the same copy by index. The holder is an inner class so it can reach data directly.
 * Tapping the avatar may open UserInfoActivity for the reviewer.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.Detail_Bean;
import com.zentanex.social.yehi.common.widget.RoundImageView;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Server_Detail_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never reassigned, so holders always read the current contents after
     * setData.
     */
    private List<Detail_Bean.DataBean> data = new ArrayList<>();

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to that list show
     * only after another setData. A null argument throws in addAll.
     */
    public void setData(List<Detail_Bean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        // No finer change information is kept, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the row,
        // because RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_h,parent,false);
        return new Server_Detail_H_AdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Server_Detail_H_AdapterHolder) holder).showServer_Detail_H_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Server_Detail_H_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.server_comment_image)
        RoundImageView serverCommentImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.server_h_rb)
        RatingBar serverHRb;
        @BindView(R.id.gift_tv)
        TextView giftTv;
        @BindView(R.id.label_rv)
        RecyclerView label_rv;
        @BindView(R.id.comment_detail_tv)
        TextView commentDetailTv;

        public Server_Detail_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. They are null until this call.
            ButterKnife.bind(this,itemView);
        }
        void showServer_Detail_H_AdapterHolder(int position){
            Glide.with(itemView.getContext())
                    .load(data.get(position).getHeader_img())
                    .into(serverCommentImage);
            // Concatenating with "" turns any value into text, so a null nickname shows as "null".
            nameTv.setText(""+data.get(position).getNick_name());
            timeTv.setText(""+data.get(position).getFormatTime());
            // How many stars the score fills depends on the bar's star count and step size from
            // the layout.
            serverHRb.setRating(data.get(position).getScore());
            // Joins gift name, "x" and count. For example, name "Rose" and num 3 give "Rosex3".
            giftTv.setText(data.get(position).getGift_name()+"x"+data.get(position).getNum());

            // Each bind sets a new listener that replaces the one from the row's earlier position.
            // It reads data at the captured position when tapped.
            serverCommentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens the reviewer's profile only when the nickname
                    // is set and differs from the fixed anonymous name. The user id is passed as a
                    // string extra under "user_id".
                    if(data.get(position).getNick_name() != null && !data.get(position).getNick_name().equals("匿名用户")){
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                                .putExtra("user_id",""+data.get(position).getUser_id()));
                    }
                }
            });

            commentDetailTv.setText(data.get(position).getContent());
        }

    }
}
