/*
 * Replaces the default rendering of RongCloud text messages. newView builds a holder for the text,
 * the status label and the bubble layout, and stores it in the view's tag. bindView uses a
 * right-hand bubble for sent messages and a left-hand one for received ones. Sent messages whose
 * target id does not contain "admin" also get a read or unread label with an icon. bindView then
 * sets the text colour and fills in the content. The summary falls back to "文本消息" when the content
 * is null.
 */
package com.zentanex.social.yehi.chatmessage.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentanex.social.yehi.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
    /**
     * Caches the looked-up child views so bindView avoids repeated findViewById calls on recycled
     * rows.
     */
    class ViewHolder {
        TextView text_1_tv;
        TextView state_tv;
        RelativeLayout text_layout;
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "文本消息" : data.getContent());
    }


    @Override
    public void onItemClick(View view, int position, TextMessage textMessage, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.textmessage_layout, null);
        ViewHolder mViewHolder = new ViewHolder();
        mViewHolder.text_1_tv = view.findViewById(R.id.text_1_tv);
        mViewHolder.text_layout = view.findViewById(R.id.text_layout);
        mViewHolder.state_tv = view.findViewById(R.id.state_tv);
        view.setTag(mViewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int i, TextMessage textMessage, UIMessage message) {
        ViewHolder mViewHolder = (ViewHolder) view.getTag();

        if (message.getMessageDirection() == Message.MessageDirection.SEND){
            mViewHolder.text_layout.setBackgroundResource(R.drawable.boder_al_message_right_17);
            // The label is hidden first and shown again only in the read or unread branch, so a
            // recycled view never keeps a label from an earlier message.
            mViewHolder.state_tv.setVisibility(View.GONE);
            // 管理员账号不显示
            if (!message.getTargetId().contains("admin")) {
                // Only SentStatus.READ counts as read; every other status shows the unread label.
                if (message.getMessage().getSentStatus() == Message.SentStatus.READ) {
                    Drawable drawable = view.getContext().getResources().getDrawable(R.mipmap.yidu_icon);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set from its size before attaching.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    mViewHolder.state_tv.setCompoundDrawables(drawable, null, null, null);
                    // The gap between icon and text is 5 pixels, not dp.
                    mViewHolder.state_tv.setCompoundDrawablePadding(5);
                    mViewHolder.state_tv.setVisibility(View.VISIBLE);
                    mViewHolder.state_tv.setText("已读");
                } else {
                    Drawable drawable = view.getContext().getResources().getDrawable(R.mipmap.weidu);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    mViewHolder.state_tv.setCompoundDrawables(drawable, null, null, null);
                    mViewHolder.state_tv.setCompoundDrawablePadding(5);
                    mViewHolder.state_tv.setText("未读");
                    mViewHolder.state_tv.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // Received messages never show the status label.
            mViewHolder.state_tv.setVisibility(View.GONE);
            mViewHolder.text_layout.setBackgroundResource(R.drawable.boder_al_message_left_17);
        }

        // Every path, including a null extra, sets a colour, so a recycled view never keeps an
        // earlier colour; each branch uses #333333.
        if (textMessage.getExtra() != null) {
            if (textMessage.getExtra().equals("4")  || textMessage.getExtra().equals("3") ) {
                mViewHolder.text_1_tv.setTextColor(Color.parseColor("#333333"));
            }else if (textMessage.getExtra().equals("5")) {
                mViewHolder.text_1_tv.setTextColor(Color.parseColor("#333333"));
            }else {
                mViewHolder.text_1_tv.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            mViewHolder.text_1_tv.setTextColor(Color.parseColor("#333333"));
        }

        // A null content shows as empty text, since TextView treats null as "".
        mViewHolder.text_1_tv.setText(textMessage.getContent());
    }
}
