/*
 * Shows who liked a tag's detail: a header row with the like count, followed by one round avatar
 * per liker that opens that user's profile on tap. Position 0 is the header (view type 1), and
 * every later position is the liker at index position - 1. When there are no likers nothing is
 * shown, not even the header. The setter swaps the list without notifying.
 */
package com.zentanex.social.yehi.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.TagsDetailBean;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class TagsList2DetaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TagsDetailBean.UpsDTO> ups = new ArrayList<>();

    public void setUps(List<TagsDetailBean.UpsDTO> ups) {
        this.ups = ups;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes only from position 0 and selects the header layout.
        if (viewType == 1) {
            return new LikeCountHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslist2detaiadapter1, parent, false));
        } else {
            return new LikerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslist2detaiadapter2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Shifts by one to skip the header, e.g. adapter position 3 shows ups index 2.
        if (getItemViewType(position) == 1) {
            ((LikeCountHolder) holder).showLikeCountHolder();
        } else {
            ((LikerHolder) holder).showLikerHolder(position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header only when there are likers, e.g. 3 likers give 4 rows and 0 likers
        // give 0 rows.
        return ups.size() > 0 ? ups.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public class LikeCountHolder extends RecyclerView.ViewHolder {
        TextView dz_tv;

        public LikeCountHolder(@NonNull View itemView) {
            super(itemView);
            dz_tv = itemView.findViewById(R.id.dz_tv);
        }

        void showLikeCountHolder() {
            // The count shown is the size of the list, not a separate total.
            dz_tv.setText(ups.size() + "");
        }
    }

    public class LikerHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;

        public LikerHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
        }

        void showLikerHolder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), ups.get(position).getHeader_img(), head_iv);
            // Adding "" makes the user id a String extra.
            itemView.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", ups.get(position).getUser_id() + "")));
        }
    }

}
