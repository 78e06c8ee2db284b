/*
 * Robolectric tests that drive Grad_Activity through IM messages, EventBus events and popups. The
 * receive helper sends through RongCloudServer and idles the main looper, after which the latest
 * popup window is the banner under test. Room tests register a locked room on the backend and
 * store a login token. They then tap a banner and enter a wrong password, expecting a refusal
 * toast, and then the right one. The last test reads RongIMClient's static listener to check which
 * screen receives messages after screens close.
 */
package com.zentanex.social.yehi.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.UsersAndRoomsApi;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.chatmessage.InviteMessage;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.testing.Im;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.Grad_Activity;
import com.zentanex.social.yehi.view.activity.login.TwoTrueActivity;
import com.zentanex.social.yehi.view.popwindows.Micriopone_Password_Popwindows;

import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** BaseActivity's own jobs, through Grad_Activity: IM banners, the locked-room check. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Popups are tracked by the application shadow, so this returns the latest popup from any
     * screen.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Throws if no popup has been shown yet or if its view lacks pop_tv.
     */
    private static String bannerText() {
        return ((TextView) latestPopup().getContentView().findViewById(R.id.pop_tv)).getText().toString();
    }

    /**
     * Idling the main looper lets delivery and banner code run before the caller asserts.
     */
    private static void receive(String me, String from, MessageContent content) {
        RongCloudServer.send(from, Conversation.ConversationType.PRIVATE, me, content);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The content becomes the banner text, and the extra is JSON whose type picks the handling and
     * whose data carries its argument.
     */
    private static TextMessage system(String content, String extra) {
        TextMessage m = TextMessage.obtain(content);
        m.setExtra(extra);
        return m;
    }

    @Test
    public void systemTextShowsItsContentInTheBanner() {
        Im.connectAs("10000001");
        Robolectric.buildActivity(Grad_Activity.class).setup();
        // Type "text" shows the message content itself as the banner text.
        receive("10000001", "system", system("你的技能已通过审核", "{\"type\":\"text\",\"data\":\"1\"}"));
        assertEquals("你的技能已通过审核", bannerText());
    }

    @Test
    public void privateInviteShowsTheInviteBanner() {
        Im.connectAs("10000002");
        Robolectric.buildActivity(Grad_Activity.class).setup();
        // An InviteMessage in a private chat shows a fixed invite text rather than any content.
        receive("10000002", "20000002", new InviteMessage());
        assertEquals("你收到一条邀约消息", bannerText());
    }

    @Test
    public void bannersGoOnInTheScreenBelowAClosedOne() {
        Im.connectAs("10000003");
        ActivityController<Grad_Activity> below = Robolectric.buildActivity(Grad_Activity.class).setup();
        ActivityController<Grad_Activity> above = Robolectric.buildActivity(Grad_Activity.class).setup();
        // The lower screen is stopped first, then the upper one is destroyed and the lower one
        // resumed, as when the top screen of a stack closes.
        below.pause().stop();
        above.pause().stop().destroy();
        below.restart().start().resume();
        receive("10000003", "20000003", TextMessage.obtain("hi"));
        // A plain text message from a user shows the generic text, and the popup must be showing
        // on the resumed screen.
        assertEquals("你收到一条消息", bannerText());
        assertTrue(latestPopup().isShowing());
    }

    @Test
    public void failedVerificationEventOffersTheCheck() {
        Grad_Activity activity = Robolectric.buildActivity(Grad_Activity.class).setup().get();
        // The event is a bare string posted on the default bus, and the prompt shows that text
        // followed by a suffix.
        EventBus.getDefault().post("真人认证未通过");
        PopupWindow prompt = latestPopup();
        assertEquals("真人认证未通过，重新认证后才能报名", ((TextView) prompt.getContentView().findViewById(R.id.tishi_tv)).getText().toString());
        // Tapping go_tv must start TwoTrueActivity.
        prompt.getContentView().findViewById(R.id.go_tv).performClick();
        assertEquals(TwoTrueActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createRoomTapChecksTheLockedRoomPassword() {
        Backend.get();
        // Registers room-1 with 1234 as its password, the only value that later closes the prompt.
        Backend.api(UsersAndRoomsApi.class).room("room-1", "20000004", "1234");
        // The token Backend.login gives for 10000004 is stored before the screen starts.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", Backend.get().login("10000004"));
        Im.connectAs("10000004");
        Robolectric.buildActivity(Grad_Activity.class).setup();
        // A createRoom system message carries the room id as its data.
        receive("10000004", "system", system("新的会话", "{\"type\":\"createRoom\",\"data\":\"room-1\"}"));
        PopupWindow banner = latestPopup();

        banner.getContentView().performClick();
        Waits.until("password popup", () -> latestPopup() instanceof Micriopone_Password_Popwindows);
        // Tapping the banner must also leave the system chat with no unread messages.
        assertEquals(0, RongCloudServer.chat("10000004", Conversation.ConversationType.PRIVATE, "system").unread);
        PopupWindow prompt = latestPopup();
        EditText password = prompt.getContentView().findViewById(R.id.password_edt);
        password.setText("0000");
        prompt.getContentView().findViewById(R.id.confirm_tv).performClick();
        Waits.until("the server's refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password keeps the prompt open for another try.
        assertTrue(prompt.isShowing());
        password.setText("1234");
        prompt.getContentView().findViewById(R.id.confirm_tv).performClick();
        Waits.until("the prompt closed", () -> !prompt.isShowing());
    }

    /**
     * Order messages carry the room id as JSON inside the text content, with type "order" in the
     * extra.
     */
    private static TextMessage order(String roomId) {
        TextMessage m = TextMessage.obtain("{\"room\":{\"room_id\":\"" + roomId + "\"}}");
        m.setExtra("{\"type\":\"order\"}");
        return m;
    }

    @Test
    public void orderTapOpensTheHallOncePastTheRoomsLock() {
        Backend.get();
        Backend.api(UsersAndRoomsApi.class).room("room-2", "20000005", "5678");
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", Backend.get().login("10000005"));
        Im.connectAs("10000005");
        Grad_Activity activity = Robolectric.buildActivity(Grad_Activity.class).setup().get();

        // A room the backend does not know skips the password and opens MainActivity straight
        // away.
        receive("10000005", "sysOrder", order("no-such-room"));
        latestPopup().getContentView().performClick();
        Waits.until("the hall", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so the null check after the
        // refusal below sees only later starts.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        receive("10000005", "sysOrder", order("room-2"));
        latestPopup().getContentView().performClick();
        Waits.until("password popup", () -> latestPopup() instanceof Micriopone_Password_Popwindows);
        PopupWindow prompt = latestPopup();
        EditText password = prompt.getContentView().findViewById(R.id.password_edt);
        password.setText("0000");
        prompt.getContentView().findViewById(R.id.confirm_tv).performClick();
        Waits.until("the server's refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        password.setText("5678");
        prompt.getContentView().findViewById(R.id.confirm_tv).performClick();
        Waits.until("the hall", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedScreenLeavesTheImListenerToTheOneBelow() {
        Im.connectAs("10000006");
        ActivityController<Grad_Activity> below = Robolectric.buildActivity(Grad_Activity.class).setup();
        ActivityController<Grad_Activity> above = Robolectric.buildActivity(Grad_Activity.class).setup();
        above.pause().stop().destroy();
        // Once the upper screen is destroyed, the static listener must again be the lower screen's
        // own listener.
        assertSame(below.get().onReceiveMessageListener, ReflectionHelpers.getStaticField(RongIMClient.class, "listener"));
        below.pause().stop().destroy();
        // Once the lower screen is destroyed too, its listener must no longer be the installed
        // one.
        assertNotSame(below.get().onReceiveMessageListener, ReflectionHelpers.getStaticField(RongIMClient.class, "listener"));
    }
}
