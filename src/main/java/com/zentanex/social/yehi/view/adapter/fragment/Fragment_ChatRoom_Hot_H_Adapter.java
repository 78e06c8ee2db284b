/*
 * Shows chat-room category entries, each an image and a class name, with one position marked as
 * selected. setItem stores that position and rebinds all rows. Each bind scales up the selected
 * row's image and enlarges its text, and resets every other row. Row taps pass the position to the
 * listener set through setChatRoomItemOnclick.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.fragment.Chat_Room_HotBean;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ChatRoom_Hot_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Chat_Room_HotBean> room_hotBeansList = new ArrayList<>();
    ChatRoomItemOnclick chatRoomItemOnclick;
    /**
     * Selected position. It starts at 0, so the first row is selected until setItem is called. A
     * value outside the list selects no row.
     */
    private int item = 0;

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public interface ChatRoomItemOnclick {
        void Onclick(int position);
    }

    public void setChatRoomItemOnclick(ChatRoomItemOnclick chatRoomItemOnclick) {
        this.chatRoomItemOnclick = chatRoomItemOnclick;
    }
    public void setRoom_hotBeansList(List<Chat_Room_HotBean> room_hotBeansList) {
        // Stores the caller's list itself, not a copy, and does not notify. The change shows only
        // after a later notify, such as setItem. A null list makes getItemCount throw.
        this.room_hotBeansList = room_hotBeansList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_chatroom_hot_h_adapter,viewGroup,false);
        return new Fragment_ChatRoom_Hot_H_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
       ((Fragment_ChatRoom_Hot_H_AdapterHolder) viewHolder).showFragment_ChatRoom_Hot_H_Adapter(room_hotBeansList.get(i),i);
    }

    @Override
    public int getItemCount() {
        return room_hotBeansList.size();
    }

    public class Fragment_ChatRoom_Hot_H_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView chat_room_h_image;
        TextView chat_room_h;
        public Fragment_ChatRoom_Hot_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            chat_room_h_image=itemView.findViewById(R.id.chat_room_h_image);
            chat_room_h=itemView.findViewById(R.id.chat_room_h);
        }
        void showFragment_ChatRoom_Hot_H_Adapter(final Chat_Room_HotBean hotBean, final int i){
            if (item == i) {
                AnimationSet animationSet = new AnimationSet(true);
                // The from and to scales are both 1.2, so there is no visible growth. The image
                // jumps to 120% around its center, and fillAfter keeps it there.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.2f, 1.2f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(250);
                scaleAnimation.setFillAfter(true);
                animationSet.addAnimation(scaleAnimation);
                animationSet.setFillAfter(true);
                // Clearing first restarts the effect on a recycled view that was already scaled.
                chat_room_h_image.clearAnimation();
                chat_room_h_image.startAnimation(animationSet);
                // Text sizes are in sp: 16 for the selected row and 13 for the rest. Example:
                // after setItem(2), row 2 gets the scaled image and 16sp text, while rows 0 and 1
                // drop to 13sp.
                chat_room_h.setTextSize(16);
            }else {
                chat_room_h_image.clearAnimation();
                chat_room_h.setTextSize(13);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so the listener has to be set before any tap.
                    chatRoomItemOnclick.Onclick(i);
                }
            });
            chat_room_h.setText(""+hotBean.getClassName());
            Glide.with(itemView.getContext()).load(hotBean.getImage()).into(chat_room_h_image);

        }
    }
}
