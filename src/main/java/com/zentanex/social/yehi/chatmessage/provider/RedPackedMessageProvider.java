/*
 * Renders RedPackedMessage items in the RongCloud conversation view, showing read state and
 * putting the sender's name in the summary. newView inflates the layout and stores a holder in the
 * view's tag. bindView reuses that holder to pick one of three images from the message's state,
 * accept_id and online. Clicks do nothing, and the list summary is the fixed text "[红包消息]".
 */
package com.zentanex.social.yehi.chatmessage.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.utils.Tools;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RedPackedMessage.class, showReadState = true , showSummaryWithName = true)
public class RedPackedMessageProvider extends IContainerItemProvider.MessageProvider<RedPackedMessage> {
    @Override
    public void bindView(View v, int position, RedPackedMessage content, UIMessage message) {
        RedPacketViewHolder holder = (RedPacketViewHolder) v.getTag();

        // State 1 is checked first, so an unopened packet shows the closed image whoever accept_id
        // names.
        if (content.getState() == 1){
            holder.red_iv.setImageResource(R.mipmap.no_open_red);
        }else if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0,8).equals(content.getAccept_id())){
            if (content.getOnline() == 1){
                holder.red_iv.setImageResource(R.mipmap.opened_red);
            }else {
                holder.red_iv.setImageResource(R.mipmap.opened_red);
            }
        }else {
            // Reached by any state other than 1 whose accept_id does not match the token prefix.
            holder.red_iv.setImageResource(R.mipmap.nan_open_icon);
        }



    }

    @Override
    public Spannable getContentSummary(RedPackedMessage data) {
        return new SpannableString("[红包消息]");
    }

    @Override
    public void onItemClick(View view, int position, RedPackedMessage content, final UIMessage message) {

    }

    class RedPacketViewHolder {
        ImageView red_iv;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // group.
        View view = LayoutInflater.from(context).inflate(R.layout.red_packed, null);
        RedPacketViewHolder holder = new RedPacketViewHolder();
        holder.red_iv = view.findViewById(R.id.red_iv);
        // bindView casts getTag() back to RedPacketViewHolder, so every view it receives must come
        // from newView.
        view.setTag(holder);
        return view;
    }
}
