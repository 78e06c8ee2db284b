/*
 * Lists help articles sent as text messages, each showing the sent time, a wide cover image and a
 * title, and opening the article in a web view on tap. setMessageList copies the rows in and
 * refreshes. Each bind parses the message's text content as a HelpBean JSON object, while rows of
 * any other content type are cleared.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.fragment.HelpBean;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.textpic.ScreenUtil;
import com.zentanex.social.yehi.view.activity.home.WebViewActivity;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Sys_Help_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy, refilled by setMessageList rather than shared with the caller.
     */
    List<Message> messageList = new ArrayList<>();

    public void setMessageList(List<Message> messageList) {
        this.messageList.clear();
        this.messageList.addAll(messageList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Sys_Help_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sys_help_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Sys_Help_AdapterHolder) holder).showSys_Help_AdapterHolder(messageList.get(position));
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    public class Sys_Help_AdapterHolder extends RecyclerView.ViewHolder {
        TextView time_tv;
        ImageView help_iv;
        TextView name_tv;

        public Sys_Help_AdapterHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            help_iv = itemView.findViewById(R.id.help_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }

        void showSys_Help_AdapterHolder(Message message) {
            String time = RongDateUtils.getConversationListFormatDate(message.getSentTime(), itemView.getContext());
            time_tv.setText(time);
            // Rows that are not TextMessages get no image, title or click listener.
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                Type type = new TypeToken<HelpBean>() {
                }.getType();
                // Unlike SysListAdapter, which reads the extra field, the JSON here comes from the
                // message's text content.
                HelpBean helpBean = GsonHelper.gson.fromJson(textMessage.getContent(), type);
                // The image is as wide as the screen and 0.618 times as high, using integer
                // division: a 1080-pixel-wide screen gives 1080 * 618 / 1000 = 667 pixels.
                help_iv.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidthPix(itemView.getContext()), ScreenUtil.getScreenWidthPix(itemView.getContext()) * 618 / 1000));
                Glide.with(itemView.getContext()).load(helpBean.getImg()).into(help_iv);
                name_tv.setText(helpBean.getTitle());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens WebViewActivity with the article's url and title passed as the
                        // "url" and "title" extras.
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), WebViewActivity.class).putExtra("url", helpBean.getUrl()).putExtra("title", helpBean.getTitle()));
                    }
                });
            } else {
                // A recycled holder would still show the last row's image, title and tap action,
                // so all three are cleared.
                Glide.with(itemView.getContext()).clear(help_iv);
                name_tv.setText("");
                itemView.setOnClickListener(null);
            }

        }
    }
}
