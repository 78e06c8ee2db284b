/*
 * Adapter for a list of followed users built from AttentionBean.DataDTO items. Each row shows a
 * circular avatar and the nickname. Tapping a row opens UserInfoActivity with that user's id.
 * setData swaps the whole list and redraws.
 */
package com.zentanex.social.yehi.view.activity.newActivity.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.AttentionBean;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before any setData call.
     */
    private List<AttentionBean.DataDTO> data = new ArrayList<>();

    /**
     * The given list replaces the reference instead of being copied. It must not be null, since
     * getItemCount calls size on it.
     */
    public void setData(List<AttentionBean.DataDTO> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttentionAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.attentionadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AttentionAdapterHolder)holder).showAttentionAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class AttentionAdapterHolder extends RecyclerView.ViewHolder{
            ImageView head_iv;
            TextView name_tv;
            TextView sex_tv;

        public AttentionAdapterHolder(@NonNull View itemView) {
            super(itemView);

            head_iv=itemView.findViewById(R.id.head_iv);
            name_tv=itemView.findViewById(R.id.name_tv);
            sex_tv=itemView.findViewById(R.id.sex_tv);
        }

        /**
         * The click listener captures the position at bind time and reads data at that index when
         * tapped.
         */
        void showAttentionAdapterHolder(@SuppressLint("RecyclerView") int position){
            ImageLoaderUtil.getInstance().loadCircleImage( itemView.getContext(), data.get(position).getHeader_img(), head_iv);
            name_tv.setText(data.get(position).getNick_name());

            itemView.setOnClickListener(v->{
                // The id is passed under the key user_id for the opened screen to read.
                itemView.getContext().startActivity(new Intent(itemView.getContext(),UserInfoActivity.class).putExtra("user_id",data.get(position).getUser_id()));
            });

        }

    }
}
