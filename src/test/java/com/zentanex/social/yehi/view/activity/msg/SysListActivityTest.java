/*
 * Tests SysListActivity, which lists the notices of the IM conversation whose id arrives as "id",
 * here "system". The first test logs in and connects user 60000001 and sends seven notices through
 * RongCloudServer. It then checks each row's text and the screen its tap starts, which depends on
 * the JSON in the message's extra. The second test sets five notices on the adapter directly and
 * rebinds one holder to each in turn, so text or a click handler left over from an earlier bind
 * would show.
 */
package com.zentanex.social.yehi.view.activity.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.testing.Im;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.Cp_ListActivity;
import com.zentanex.social.yehi.view.activity.login.TwoTrueActivity;
import com.zentanex.social.yehi.view.activity.user.HasPutaway_Activity;
import com.zentanex.social.yehi.view.activity.user.Invite_Activity;
import com.zentanex.social.yemi.main.me.settings.feedback.FeedbackActivity;

import io.rong.imlib.RongCloudServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SysListActivityTest {
    private static View rowAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns only holders that are laid out, so the row is
        // scrolled into view and 50 ms of main-looper time is idled first; without that, a row
        // below the screen gives null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheNoticeHistoryAndEachTypeOpensItsScreen() {
        // The token and IM connection are in place before sending, so the notices land in the
        // history of 60000001 that the screen loads.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", Backend.get().login("60000001"));
        Im.connectAs("60000001");
        // Each entry is the shown text, the extra JSON and the activity a tap must start; entry 5
        // carries a msgTemplate instead of data.
        Object[][] notices = {
                {"家族申请", "{\"type\":\"apply\",\"data\":\"88\"}", Family_Msg_Activity.class},
                {"有人守护了你", "{\"type\":\"guard\",\"data\":\"60000002\"}", Cp_ListActivity.class},
                {"你收到一个邀请", "{\"type\":\"invite_order\",\"data\":\"1\"}", Invite_Activity.class},
                {"你的技能已上架", "{\"type\":\"text\",\"data\":\"1\"}", HasPutaway_Activity.class},
                {"你收到一个红包", "{\"type\":\"redPacket\",\"data\":\"1\"}", MainActivity.class},
                {"反馈已回复", "{\"type\":\"text\",\"msgTemplate\":{\"type\":1,\"top\":\"反馈已回复\",\"content\":\"谢谢\",\"bottom\":\"\",\"btn\":\"查看\",\"btn_url\":\"jump_feedback\"}}", FeedbackActivity.class},
                {"请完成真人认证", "{\"type\":\"real_check\",\"data\":\"1\"}", TwoTrueActivity.class},
        };
        for (Object[] notice : notices) {
            TextMessage message = TextMessage.obtain((String) notice[0]);
            message.setExtra((String) notice[1]);
            RongCloudServer.send("system", Conversation.ConversationType.PRIVATE, "60000001", message);
        }

        SysListActivity activity = Robolectric.buildActivity(SysListActivity.class,
                new Intent(AppContext.applicationContext, SysListActivity.class).putExtra("id", "system")).setup().get();
        Waits.until("the notices", () -> activity.listAdapter.getItemCount() == notices.length && activity.userInfoBaseBean != null);
        for (int i = 0; i < notices.length; i++) {
            View row = rowAt(activity.orderMsgRv, i);
            // The template notice at index 5 shows its title in top_tv, and the others use
            // sys_content_tv.
            TextView text = row.findViewById(i == 5 ? R.id.top_tv : R.id.sys_content_tv);
            assertEquals(notices[i][0], text.getText().toString());
            row.performClick();
            // getNextStartedActivity removes what it returns, so each pass checks only the start
            // caused by that row's tap.
            assertEquals(((Class<?>) notices[i][2]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(1, MainActivity.changNum);
        assertTrue(activity.isFinishing());
    }

    private static Message notice(String content, String extra) {
        TextMessage message = TextMessage.obtain(content);
        message.setExtra(extra);
        return new Message(0, Conversation.ConversationType.PRIVATE, "system", Message.MessageDirection.RECEIVE,
                Message.SentStatus.READ, 0, message);
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnNoticeAndTapAction() {
        Backend.get();
        SysListActivity activity = Robolectric.buildActivity(SysListActivity.class,
                new Intent(AppContext.applicationContext, SysListActivity.class).putExtra("id", "system")).setup().get();
        // Five notices: an order, a join, one with a null extra, an invite, and a join with empty
        // text and data.
        activity.listAdapter.setMessages(Arrays.asList(
                notice("你有一个订单", "{\"type\":\"order\",\"data\":\"60000009\"}"),
                notice("欢迎", "{\"type\":\"join\",\"data\":\"小明\"}"),
                notice("没有附加内容的通知", null),
                notice("你收到一个邀请", "{\"type\":\"invite_order\",\"data\":\"1\"}"),
                notice("", "{\"type\":\"join\",\"data\":\"\"}")), "");
        RecyclerView.ViewHolder holder = activity.listAdapter.onCreateViewHolder(activity.orderMsgRv, 0);
        TextView text = holder.itemView.findViewById(R.id.sys_content_tv);
        // A join notice shows its data plus a newline, so data 小明 becomes "小明\n" in place of the
        // content 欢迎; the empty join gives "".
        String[] shown = {"你有一个订单", "小明\n", "没有附加内容的通知", "你收到一个邀请", ""};
        for (int i = 0; i < shown.length; i++) {
            activity.listAdapter.onBindViewHolder(holder, i);
            assertEquals(shown[i], text.getText().toString());
        }
        // Join and no-extra notices open nothing, and the holder was earlier bound to the order
        // and invite notices, so a click handler surviving from any earlier bind would show up as
        // a started activity.
        activity.listAdapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        activity.listAdapter.onBindViewHolder(holder, 2);
        holder.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
