/*
 * Shows banned room users in a RecyclerView, one row per entry, and forwards row taps to a
 * listener. setData replaces the adapter's own copy of the entries and redraws all rows. Each bind
 * reads the entry at the bound position from that copy and fills the avatar, name, level, age
 * badge, ban time and minutes. The listener given to setBannedOnclick receives the tapped row's
 * position.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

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
import com.zentanex.social.yehi.bean.fragment.RoomBlackListBean;
import com.zentanex.social.yehi.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Banned_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * List owned by the adapter. setData copies into it, so later changes to the caller's list are
     * not shown.
     */
    private List<RoomBlackListBean.DataBean> data = new ArrayList<>();
    /**
     * Called on a row tap without a null check, so it has to be set before the first tap.
     */
    BannedOnclick bannedOnclick;

    public interface BannedOnclick{
        void onClick(int position);
    }
    public void setBannedOnclick(BannedOnclick bannedOnclick) {
        this.bannedOnclick = bannedOnclick;
    }
    public void setData(List<RoomBlackListBean.DataBean> data) {
        // Clearing first makes the call replace rather than append. A null argument makes addAll
        // throw after the list has already been emptied.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_banned_adapter,viewGroup,false);
        return new Fragment_Banned_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
       ((Fragment_Banned_AdapterHolder) viewHolder).showFragment_Banned_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_Banned_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.online_image)
        RoundImageView onlineImage;
        @BindView(R.id.online_image_tv)
        TextView onlineImageTv;
        @BindView(R.id.vip_num_tv)
        TextView vipNumTv;
        @BindView(R.id.ag_tv)
        TextView agTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.banned_time_tv)
        TextView bannedTimeTv;

        public Fragment_Banned_AdapterHolder(@NonNull View itemView) {
            super(itemView  );
            ButterKnife.bind(this,itemView);
        }
        void showFragment_Banned_AdapterHolder(final int i){
           // Sex 1 gets the boy background. Every other value, including 0, gets the girl one.
           if(data.get(i).getSex()==1){
             agTv .setBackground(itemView.getResources().getDrawable( R.mipmap.icon_sex_boy));
        }else {
            agTv .setBackground(itemView.getResources().getDrawable( R.mipmap.icon_sex_girl));
           }
           Glide.with(itemView.getContext()).load(data.get(i).getHeader_img()).into(onlineImage);
            onlineImageTv.setText(data.get(i).getNick_name());
            vipNumTv.setText(""+data.get(i).getLevel());
            agTv.setText(""+data.get(i).getAge());
            bannedTimeTv.setText(data.get(i).getUpdate_time());
            // Minutes get a fixed suffix, so a value of 30 shows as "30分钟".
            timeTv.setText(data.get(i).getMinute()+"分钟");
           // The position captured here is the one reported on tap. A later rebind replaces the
           // listener and uses the new position.
           itemView.setOnClickListener(new View.OnClickListener(){
               @Override
               public void onClick(View v) {
                    bannedOnclick.onClick(i);
               }
           });
        }
    }
}
