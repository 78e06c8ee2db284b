/*
 * Lists group chats with a cover image and a name, and opens a RongIM group conversation for the
 * tapped row. setData copies the rows in and redraws everything, and each bind reads its row by
 * position from that list.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.fragment.RoomListBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class Family_Crowd_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RoomListBean.DataBean> data=new ArrayList<>();

    /**
     * Copies the rows rather than keeping the caller's list, then refreshes every row.
     */
    public void setData(List<RoomListBean.DataBean> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_family_crowd,viewGroup,false);
        return new Family_Crowd_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Family_Crowd_AdapterHolder) viewHolder).showFamily_Crowd_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class Family_Crowd_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView crowd_image;
        TextView crowd_name_tv,crowd_content_tv,time_tv;
        public Family_Crowd_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            crowd_image=itemView.findViewById(R.id.crowd_image);
            crowd_name_tv=itemView.findViewById(R.id.crowd_name_tv);
            crowd_content_tv=itemView.findViewById(R.id.crowd_content_tv);
            time_tv=itemView.findViewById(R.id.time_tv);
        }

        void showFamily_Crowd_AdapterHolder(int i){
            // Only the first image is loaded. An empty image list clears the image view.
            if (data.get(i).getImg().size()>0){
                // Glide loads the first image URL asynchronously into the cover view and replaces
                // any earlier request on that view.
                Glide.with(itemView.getContext()).load(data.get(i).getImg().get(0)).into(crowd_image);
            }else {
                // Rows are recycled, so without this clear a view reused for a row with no images
                // would keep the previous row's cover.
                Glide.with(itemView.getContext()).clear(crowd_image);
            }
            crowd_name_tv.setText(data.get(i).getGroup_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group id is turned into a string for RongIM, and the group name becomes
                    // the conversation title. The row is read at tap time by its bound position.
                    RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.GROUP, data.get(i).getGroup_id()+"", data.get(i).getGroup_name());
                }
            });
        }
    }

}
