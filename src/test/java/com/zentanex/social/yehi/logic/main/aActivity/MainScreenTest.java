/*
 * Robolectric tests that drive MainActivity and the AppLoading launcher against the in-memory
 * backend and IM server: each seeds server state, builds the activity, then reads what its views
 * show. Every test except the logged-out one first calls logIn with its own user id, so the screen
 * starts as that user. open and Waits.until run the main looper, so posted work and replies from
 * other threads land before the assertions. Tests that pick the start tab through the static
 * MainActivity.changNum set it back to 0 in a finally block.
 */
package com.zentanex.social.yehi.logic.main.aActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.UsersAndRoomsApi;
import com.zentanex.social.backend.BannersApi;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.chatmessage.provider.RedPackedMessage;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.testing.Im;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.AppLoading;
import com.zentanex.social.yehi.view.activity.login.Change_Sex_Activity;
import com.zentanex.social.yehi.view.activity.newActivity.Fly_Fragment;
import com.zentanex.social.yehi.view.custom.tabhost.XFragmentTabHost;

import io.rong.imkit.ConversationActivity;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start and the main screen: launcher, tabs, badge, messages tab, forced login, location upload. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Stores the three values the app reads at start: the backend token comes from Backend.login
     * and the IM token from RongCloudServer.token, so both servers know userId before any screen
     * is built.
     */
    private static void logIn(String userId) {
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "login", "login");
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", Backend.get().login(userId));
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "r_token", RongCloudServer.token(userId));
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs what those callbacks posted.
     */
    private static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Collects, depth first, the text of every TextView that isShown, so a view hidden itself or
     * through a hidden ancestor is left out while empty texts are kept; tests then look for an
     * exact string with contains.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void launcherShowsTheBannersCountsDownThenOpensTheMainScreen() {
        logIn("10000010");
        Backend.api(BannersApi.class).banner("1", "", "", "开屏");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Built from the manifest's launch intent, as a start from the device's launcher would be.
        AppLoading loading = Robolectric.buildActivity(AppLoading.class, launch).setup().get();
        // The banner pager is the first child of R.id.recycler, and its adapter is set only once
        // the banner reply from the backend has arrived.
        Waits.until("banner", () -> {
            ViewGroup banner = loading.findViewById(R.id.recycler);
            return ((ViewPager) banner.getChildAt(0)).getAdapter() != null;
        });
        assertEquals(Backend.api(BannersApi.class).banners.get("1").size(),
                ((ViewPager) ((ViewGroup) loading.findViewById(R.id.recycler)).getChildAt(0)).getAdapter().getCount());
        assertFalse(loading.isFinishing());
        // Advances the looper clock by 4 seconds so the countdown's delayed callbacks run; before
        // this the launcher must not be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(loading.isFinishing());
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A started activity is only recorded by Robolectric, not run, so the main screen is built
        // from the recorded intent to check its tab host.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, ((XFragmentTabHost) main.findViewById(R.id.main_tabHost)).getChildCount());
    }

    @Test
    public void callerChosenTabIsShown() {
        logIn("10000011");
        // changNum is a static read when MainActivity starts; setting it to 1 before open must put
        // Fly_Fragment in the content area.
        MainActivity.changNum = 1;
        try {
            MainActivity main = open();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof Fly_Fragment);
            assertTrue(texts(main.findViewById(R.id.main_content)).contains("折个纸飞机"));
        } finally {
            // Reset even when an assertion fails, so the static choice does not carry over to
            // later tests.
            MainActivity.changNum = 0;
        }
    }

    @Test
    public void eachTabShowsItsPage() {
        logIn("10000016");
        // The profile's nick name is the text the fourth tab's page must show.
        Backend.api(UsersAndRoomsApi.class).user("10000016").put("nick_name", "小鹿");
        MainActivity main = open();
        XFragmentTabHost tabs = main.findViewById(R.id.main_tabHost);
        String[] shows = {"技能", "折个纸飞机", "消息", "小鹿"};
        // Clicking from tab 3 down to 0 makes every click leave the page shown before it, with tab
        // 0 last; a page's text can arrive after a backend reply, hence the wait.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // Copied into a local so the lambda captures an effectively final value.
            String shown = shows[i];
            Waits.until(shown, () -> texts(main.findViewById(R.id.main_content)).contains(shown));
        }
    }

    @Test
    public void loggedOutUserGetsTheLoginPopupWhoseChoiceOpensSignUp() {
        // No logIn here, so the app sees a logged-out user; the controller is kept so the activity
        // can be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Waits.until("login popup", () -> {
            PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Comparing the content view's context with main ignores any popup that belongs to
            // another activity.
            return latest != null && latest.getContentView().getContext() == main;
        });
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Pausing and resuming must keep the activity open and bring a new popup, a different
        // instance from the first, that is showing.
        controller.pause();
        assertFalse(main.isFinishing());
        controller.resume();
        Waits.until("login popup again", () -> {
            PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return latest != first && latest.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing login dismisses the popup but keeps the main screen, and the next activity
        // started must be Change_Sex_Activity.
        popup.getContentView().findViewById(R.id.login_tv).performClick();
        assertFalse(popup.isShowing());
        assertFalse(main.isFinishing());
        Waits.until("sign-up screen", () -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(Change_Sex_Activity.class.getName());
        });
    }

    @Test
    public void unreadPrivateMessagesShowOnTheMessagesTabBadge() {
        logIn("10000012");
        MainActivity main = open();
        XFragmentTabHost tabs = main.findViewById(R.id.main_tabHost);
        // Index 2 is the messages tab; with nothing unread its badge is not visible.
        assertTrue(tabs.getMsgNum(2).getVisibility() != View.VISIBLE);
        RongCloudServer.send("20000012", Conversation.ConversationType.PRIVATE, "10000012", TextMessage.obtain("在吗"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabs.getMsgNum(2).getVisibility());
        assertEquals("1", tabs.getMsgNum(2).getText().toString());
        // 98 more private messages bring the unread count to 1 + 98 = 99, and the badge then shows
        // ".." instead of a number.
        for (int i = 0; i < 98; i++) {
            RongCloudServer.send("20000012", Conversation.ConversationType.PRIVATE, "10000012", TextMessage.obtain("在吗"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("..", tabs.getMsgNum(2).getText().toString());
    }

    @Test
    public void messagesTabListsTheConversationsButTheSystemOne() {
        logIn("10000013");
        RongCloudServer.send("20000013", Conversation.ConversationType.PRIVATE, "10000013", TextMessage.obtain("周末一起去看电影吗"));
        // A conversation from sender id "system" is seeded as well, and it must not appear in the
        // list.
        RongCloudServer.send("system", Conversation.ConversationType.PRIVATE, "10000013", TextMessage.obtain("系统通知"));
        // changNum 2 opens the main screen on the messages tab.
        MainActivity.changNum = 2;
        try {
            MainActivity main = open();
            List<String> shown = texts(main.findViewById(R.id.main_content));
            // The collected texts serve as the failure message, showing what the page held.
            assertTrue(shown.toString(), shown.contains("20000013"));
            assertTrue(shown.contains("周末一起去看电影吗"));
            assertFalse(shown.contains("system"));
            // A message that arrives while the page is open must add its conversation once the
            // main looper runs.
            RongCloudServer.send("20000014", Conversation.ConversationType.PRIVATE, "10000013", TextMessage.obtain("你好"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(texts(main.findViewById(R.id.main_content)).contains("20000014"));
        } finally {
            MainActivity.changNum = 0;
        }
    }

    @Test
    public void aTappedConversationOpensItsMessagesDrawnByTheAppsProvidersAndClearsTheBadge() {
        logIn("10000017");
        // Two messages from one sender, a text and a red packet with state 1, so the badge must
        // read 2.
        RongCloudServer.send("20000017", Conversation.ConversationType.PRIVATE, "10000017", TextMessage.obtain("晚上好"));
        RedPackedMessage packet = new RedPackedMessage();
        packet.setState(1);
        RongCloudServer.send("20000017", Conversation.ConversationType.PRIVATE, "10000017", packet);
        MainActivity.changNum = 2;
        try {
            MainActivity main = open();
            XFragmentTabHost tabs = main.findViewById(R.id.main_tabHost);
            assertEquals("2", tabs.getMsgNum(2).getText().toString());
            // The conversation ListView is the first child of R.id.msg_list_layout; clicking
            // position 0 opens that conversation and must hide the badge.
            ListView list = (ListView) ((ViewGroup) main.findViewById(R.id.msg_list_layout)).getChildAt(0);
            list.performItemClick(list.getChildAt(0), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(tabs.getMsgNum(2).getVisibility() != View.VISIBLE);

            Intent link = shadowOf(main).getNextStartedActivity();
            // The started intent names no component, so it is resolved through the package manager
            // and given the matching activity before ConversationActivity is built from it.
            link.setComponent(new ComponentName(main, main.getPackageManager().resolveActivity(link, 0).activityInfo.name));
            ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, link).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = conversation.getWindow().getDecorView();
            List<String> shown = texts(root);
            // The conversation window must show the sender id and the text, with the text drawn
            // into text_1_tv by the app's message provider.
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("20000017", "晚上好")));
            assertEquals("晚上好", ((TextView) root.findViewById(R.id.text_1_tv)).getText().toString());
            // A red packet in state 1 must be drawn with the no_open_red picture.
            assertEquals(R.mipmap.no_open_red, shadowOf(((ImageView) root.findViewById(R.id.red_iv)).getDrawable()).getCreatedFromResId());
        } finally {
            MainActivity.changNum = 0;
        }
    }

    @Test
    public void permissionsAskedAndGrantedLocationIsSentToTheServer() {
        logIn("10000015");
        // A fix at longitude 113.26 and latitude 23.13, given to the enabled GPS provider before
        // the screen starts.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(113.26);
        here.setLatitude(23.13);
        LocationManager lm = (LocationManager) AppContext.applicationContext.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        MainActivity main = open();
        // At start MainActivity must request location permissions with request code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Robolectric shows no dialog, so the grant is set on the shadow application and the
        // result callback is called by hand with the same code 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Map<String, Object> profile = Backend.api(UsersAndRoomsApi.class).user("10000015");
        // The upload runs on another thread; the server stores the coordinates as strings under
        // "log" and "lat", here "113.26" and "23.13".
        Waits.until("location upload", () -> profile.containsKey("log"));
        assertEquals("113.26", profile.get("log"));
        assertEquals("23.13", profile.get("lat"));
    }
}
