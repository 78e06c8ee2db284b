/*
 * Sends a RedPackedMessage from 20000011 to the connected user 10000011, fetches it back from that
 * conversation's history and compares its fields. It then looks up the provider RongContext holds
 * for the type and binds a fresh view to the received message. Finally it checks the drawn image
 * and the list summary.
 */
package com.zentanex.social.yehi.chatmessage.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.testing.Im;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A red packet travels encoded, arrives as a RedPackedMessage and is drawn by the template the Application registered. */
@RunWith(RobolectricTestRunner.class)
public class RedPackedMessageTest {
    @Test
    @SuppressWarnings("unchecked")
    public void arrivesDecodedAndRendersOpenedForItsTaker() {
        // A token for the user is stored in shared preferences before connecting as that user.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", "10000011abcdef");
        Im.connectAs("10000011");
        RedPackedMessage sent = new RedPackedMessage();
        sent.setAccept_id("10000011");
        sent.setOnline(1);
        // The argument order is sender, type, receiver, and accept_id names the receiver, the same
        // user the view is later bound for.
        RongCloudServer.send("20000011", Conversation.ConversationType.PRIVATE, "10000011", sent);

        // A one-element array lets the anonymous callback store its result, because a captured
        // local has to be effectively final.
        List<Message>[] history = new List[1];
        // Asks for up to 20 messages in the private chat with 20000011.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "20000011", -1, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        history[0] = messages;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        Waits.until("history", () -> history[0] != null);
        // Only one message was sent, so it is the first entry.
        Message message = history[0].get(0);
        RedPackedMessage got = (RedPackedMessage) message.getContent();
        assertEquals("10000011", got.getAccept_id());
        assertEquals(1, got.getOnline());

        // The cast is unchecked, which is why the method carries the suppression.
        IContainerItemProvider.MessageProvider<RedPackedMessage> provider =
                (IContainerItemProvider.MessageProvider<RedPackedMessage>) RongContext.getInstance().getMessageTemplate(RedPackedMessage.class);
        // A null parent is passed, so the view is built from the application context alone.
        View view = provider.newView(AppContext.applicationContext, null);
        provider.bindView(view, 0, got, UIMessage.obtain(message));
        ImageView red = view.findViewById(R.id.red_iv);
        // Because accept_id equals the connected user, the bound image must come from
        // R.mipmap.opened_red.
        assertEquals(R.mipmap.opened_red, shadowOf(red.getDrawable()).getCreatedFromResId());
        assertEquals("[红包消息]", provider.getContentSummary(got).toString());
    }
}
