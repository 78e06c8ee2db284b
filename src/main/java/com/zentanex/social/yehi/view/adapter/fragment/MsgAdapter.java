/*
 * Shows six fixed message-centre rows, each with its own layout, and opens a RongIM chat screen
 * when a row is tapped. getItemViewType returns the position itself, so each position is also its
 * own view type. Position 4 gets a holder that shows a spinning image and sets no tap handler. The
 * other positions get a holder whose tap starts either a customer-service chat or a private
 * conversation.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;

public class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Types 1 and 4 share the chat layout, and types 2 and 3 share the server layout. A type
        // outside 0 to 5 leaves view null, and RecyclerView's holder constructor rejects a null
        // view.
        switch (viewType) {
            case 0 :
                view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_system_adapter,parent,false);
                break;
            case 1 :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_chat_adapter,parent,false);
                break;
            case 2 :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_server_adapter,parent,false);
                break;
            case 3 :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_server_adapter,parent,false);
                break;
            case 4 :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_chat_adapter,parent,false);
                break;
            case 5 :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_order_adapter,parent,false);
                break;
        }
        // Only type 4 gets the chat holder, even though type 1 inflates the same layout.
        // onBindViewHolder casts by the same rule.
        return viewType == 4 ? new MsgAdapterChatHolder(view): new MsgAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Testing the position instead of the holder type works because getItemViewType makes them
        // equal, so position 4 always has the chat holder created for type 4.
        if(position == 4){
            ((MsgAdapterChatHolder) holder).showMsgAdapterHolder();
        }else{
            ((MsgAdapterHolder) holder).showMsgAdapterHolder(position);
        }
    }

    @Override
    public int getItemCount() {
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a row is only ever recycled
        // into its own layout.
        return position;
    }

    public class MsgAdapterHolder extends RecyclerView.ViewHolder{

        public MsgAdapterHolder(View itemView) {
            super(itemView);

        }

        void showMsgAdapterHolder(int position){

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row 2 opens a customer-service chat; rows 0, 1, 3 and 5 use this holder and
                    // open a private conversation.
                    if(position == 2){
                        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                        RongIM.getInstance().startCustomerServiceChat(itemView.getContext(), "id", "在线客服", csInfo);

                    }else {

                        RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, "id", "昵称");
                    }

                }
            });
        }

    }

    public class MsgAdapterChatHolder extends RecyclerView.ViewHolder{

        ImageView item_msg_chat_image;
        public MsgAdapterChatHolder(View itemView) {
            super(itemView);

            item_msg_chat_image = itemView.findViewById(R.id.item_msg_chat_image);
        }

        void showMsgAdapterHolder(){

            item_msg_chat_image.setVisibility(View.VISIBLE);
            // The rotation resource is loaded again on each bind. The linear interpolator keeps
            // the spin speed even instead of easing in and out.
            Animation anim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.image_rotate_360);
            LinearInterpolator lin = new LinearInterpolator();
            anim.setInterpolator(lin);
            item_msg_chat_image.startAnimation(anim);
        }

    }

}
