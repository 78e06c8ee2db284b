package io.rong.imkit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RongCloud IMKit's conversation list: the connected user's conversations, the latest
 * first, each with its target, the summary of its last message (from the registered message template)
 * and its unread count; a tap clears that count and opens the conversation. Each received message
 * goes through {@link #onEventMainThread(Message)}, which reloads the list; {@link #shouldFilterConversation}
 * hides conversations.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation> shown = new ArrayList<>();
    private final Rows rows = new Rows();
    private final RongIMClient.OnReceiveMessageListener receiver = (message, left) -> {
        onEventMainThread(message);
        return false;
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, row, position, id) -> {
            Conversation c = shown.get(position);
            RongIM.getInstance().clearMessagesUnreadStatus(c.getConversationType(), c.getTargetId(), null);
            RongIM.getInstance().startConversation(row.getContext(), c.getConversationType(), c.getTargetId(), c.getTargetId());
        });
        RongIMClient.addOnReceiveMessageListener(receiver);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIMClient.removeOnReceiveMessageListener(receiver);
    }

    public void onEventMainThread(Message message) {
        load();
    }

    public boolean shouldFilterConversation(Conversation.ConversationType conversationType, String targetId) {
        return false;
    }

    /**
     * Each conversation type the client returns is listed unless shouldFilterConversation hides
     * it. IMKit's list shows only the types named in the uri given to the fragment with setUri,
     * and this stub has no setUri.
     */
    private void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                shown.clear();
                for (Conversation c : conversations) {
                    if (!shouldFilterConversation(c.getConversationType(), c.getTargetId())) shown.add(c);
                }
                rows.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CharSequence summary(MessageContent content) {
        if (content == null) return "";
        IContainerItemProvider.MessageProvider template = RongContext.getInstance().getMessageTemplate(content.getClass());
        return template == null ? "" : template.getContentSummary(content);
    }

    private class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built on every call, and convertView is ignored. The row shows the raw
            // target id with no portrait and no time, whereas IMKit's list also shows a portrait
            // and the last message's time.
            Conversation c = shown.get(position);
            float dp = parent.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(parent.getContext());
            title.setText(c.getTargetId());
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(16);
            TextView last = new TextView(parent.getContext());
            last.setText(summary(c.getLatestMessage()));
            last.setTextColor(Color.parseColor("#999999"));
            last.setSingleLine(true);
            texts.addView(title);
            texts.addView(last);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unread = new TextView(parent.getContext());
            unread.setText(String.valueOf(c.getUnreadMessageCount()));
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.parseColor("#F5455C"));
            unread.setPadding((int) (6 * dp), 0, (int) (6 * dp), 0);
            unread.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
            row.addView(unread);
            return row;
        }
    }
}
