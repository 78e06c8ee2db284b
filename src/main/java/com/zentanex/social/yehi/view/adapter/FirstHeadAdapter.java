/*
 * Shows a row of round avatar images, one per SkillBean.DataBean entry, loaded through
 * ImageLoaderUtil. Tapping an avatar opens UserInfoActivity with that entry's user id passed as a
 * String extra under "user_id".
 */
package com.zentanex.social.yehi.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.SkillBean;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class FirstHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SkillBean.DataBean> data = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, and does not notify the adapter. The caller must
     * trigger a refresh after calling this, and must not pass null, since getItemCount reads the
     * list's size. Later changes to that list show on the next bind.
     */
    public void setData(List<SkillBean.DataBean> data) {
        this.data = data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FirstHeadAdapter.FirstHeadAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.firstheadadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FirstHeadAdapter.FirstHeadAdapterHolder) holder).showFirstHeadAdapterHolder(position);
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    public class FirstHeadAdapterHolder extends RecyclerView.ViewHolder {

        ImageView head_iv;

        public FirstHeadAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
        }

        void showFirstHeadAdapterHolder(int posi) {

            // Each bind reloads the image for this position, so a recycled holder shows the avatar
            // of its new entry.
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(posi).getHeader_img(), head_iv);
            itemView.setOnClickListener(view -> {

                // The id is built into a String by concatenation, so the started activity has to
                // read it with a String getter.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + data.get(posi).getUser_id()));
            });
        }


    }
}
