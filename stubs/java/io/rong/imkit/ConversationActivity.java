package io.rong.imkit;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for IMKit's conversation screen, opened by {@link RongIM#startConversation} through its link
 * {@code rong://<package>/conversation/<type>?targetId=…&title=…}: the conversation's history from the
 * IM client, oldest first, each message drawn by the template registered for its type (newView once a
 * row, then bindView; a tap goes to the template's onItemClick), received ones on the left and sent
 * ones on the right. Its title is the given title, else the target id. No input bar.
 */
public class ConversationActivity extends AppCompatActivity {
    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        Conversation.ConversationType type = Conversation.ConversationType.valueOf(link.getLastPathSegment().toUpperCase(Locale.ROOT));
        String targetId = link.getQueryParameter("targetId");
        String title = link.getQueryParameter("title");
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(TextUtils.isEmpty(title) ? targetId : title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(17);
        screen.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.parseColor("#F4F4F4"));
        scroll.addView(rows);
        screen.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(screen);
        // The history is read once, when the screen is created, and nothing here listens for new
        // messages. A message received while the screen is open does not appear until it is opened
        // again, whereas IMKit's conversation screen adds messages as they arrive.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                for (int i = messages.size() - 1; i >= 0; i--) add(messages.get(i));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void add(Message message) {
        IContainerItemProvider.MessageProvider template = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
        if (template == null) return;
        int position = rows.getChildCount();
        UIMessage shown = UIMessage.obtain(message);
        View view = template.newView(this, rows);
        template.bindView(view, position, message.getContent(), shown);
        view.setOnClickListener(v -> template.onItemClick(v, position, message.getContent(), shown));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        FrameLayout row = new FrameLayout(this);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START));
        rows.addView(row);
    }
}
