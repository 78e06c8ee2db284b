/*
 * Drives MainActivity's mine tab and the screens it opens under Robolectric, against the loopback
 * HTTP server Backend runs. Each test first sets server state through Backend.api areas and shared
 * prefs, then builds the activity with openMine and waits for its views to fill. It then checks
 * views, prefs and the intents that taps start. tap is the shared step: click, run the main
 * looper, then take the next started intent that names a component.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.UsersAndRoomsApi;
import com.zentanex.social.backend.SkillsAndSquareApi;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.UserInfo;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;
import com.zentanex.social.yehi.view.activity.home.WebViewActivity;
import com.zentanex.social.yehi.view.activity.msg.Contacts_Activity;
import com.zentanex.social.yehi.view.activity.user.UserSetting_activity;
import com.zentanex.social.yemi.main.me.settings.SettingsActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab: the profile the server holds, the follow count, the menu and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Writes the login pref and the token Backend.login makes, which is the user id followed by a
     * dashless random UUID of 32 hex characters; the server maps that token back to the id in
     * userOf.
     */
    private static void logIn(String userId) {
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "login", "login");
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", Backend.get().login(userId));
    }

    private static MainActivity openMine() {
        // Starts the server before anything reads URLs: Backend.get throws IllegalStateException
        // if URLs.HOST was read first and differs from the server's address.
        Backend.get();
        // Set only around setup; the finally puts 0 back even if setup throws, so later tests that
        // build MainActivity don't inherit it.
        MainActivity.changNum = 3;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs queued main-looper work and moves the clock 100 ms, so posts delayed by up to
            // that time also run before the caller looks at views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return main;
        } finally {
            MainActivity.changNum = 0;
        }
    }

    /**
     * Clicks the view with this id, runs the looper and returns the first started intent that
     * names a component, skipping implicit ones. It fails when none is left or when the named
     * class isn't screen. Each call takes intents off the shadow's queue, so taps in sequence each
     * see their own intent.
     */
    private static Intent tap(MainActivity main, int id, Class<?> screen) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mineTabShowsTheServersProfileAndEachMenuItemOpensItsScreen() {
        logIn("10000061");
        // Sets the profile the users area holds for this id before the tab opens; unlock_money
        // sits in the nested config map, which the second test removes.
        Map<String, Object> me = Backend.api(UsersAndRoomsApi.class).user("10000061");
        me.put("nick_name", "小雨");
        me.put("coin_sort", 5);
        me.put("free_nums", 3);
        me.put("free_num", 2);
        ((Map<String, Object>) me.get("config")).put("unlock_money", "10");
        SkillsAndSquareApi tabs = Backend.api(SkillsAndSquareApi.class);
        // Replaces the service list with one entry, so the help item has something to show.
        tabs.services.clear();
        tabs.services.add(Map.of("name", "在线客服"));
        // Three comma-separated ids, so the follow count asserted below is 3.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "attention", "20000061,20000062,20000063");
        MainActivity main = openMine();
        TextView name = main.findViewById(R.id.name_tv);
        Waits.until("profile", () -> name.getText().toString().equals("小雨"));
        assertEquals("3", ((TextView) main.findViewById(R.id.attention_Tv)).getText().toString());
        // Free_nums is expected to be 5, the coin_sort value, not the free_nums 3 or free_num 2
        // put above.
        assertEquals(5, Tools.getSharedPreferencesValues(main, "Free_nums", 0));
        assertEquals("10", Tools.getSharedPreferencesValues(main, "unlock_money"));

        // Both topic items open HuaTiActivity; only the title extra tells them apart.
        assertEquals("发布的话题", tap(main, R.id.huati_layout, HuaTiActivity.class).getStringExtra("title"));
        assertEquals("参与的话题", tap(main, R.id.jion_huati_layout, HuaTiActivity.class).getStringExtra("title"));
        tap(main, R.id.blank_layout, Contacts_Activity.class);
        tap(main, R.id.attention_layout, AttentionActivity.class);
        tap(main, R.id.u_head_image1, UserSetting_activity.class);
        // Settings receives the loaded UserInfo as the serializable bean extra, so its nick must
        // be the one the server answered.
        UserInfo bean = (UserInfo) tap(main, R.id.u_set_layout, SettingsActivity.class).getSerializableExtra("bean");
        assertEquals("小雨", bean.getNick_name());
        assertEquals("file:///android_asset/user_protocol.html", tap(main, R.id.user_xieyi_tv, WebViewActivity.class).getStringExtra("url"));

        // The click is repeated inside the wait, so a click made before the service list arrives
        // is retried rather than failing the test. Each try clicks, runs the looper and checks
        // that the latest popup is showing.
        Waits.until("service list", () -> {
            main.findViewById(R.id.u_help_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
    }

    @Test
    public void aProfileWithoutConfigStillShowsTheName() {
        logIn("10000063");
        Map<String, Object> me = Backend.api(UsersAndRoomsApi.class).user("10000063");
        me.put("nick_name", "小周");
        // Without config the profile has no unlock_money, and the name must still reach name_tv.
        me.remove("config");
        MainActivity main = openMine();
        TextView name = main.findViewById(R.id.name_tv);
        Waits.until("profile", () -> name.getText().toString().equals("小周"));
    }

    @Test
    public void followListShowsTheServersFollowsAndKeepsTheirCount() {
        logIn("10000062");
        Backend.api(UsersAndRoomsApi.class).user("20000064").put("nick_name", "阿杰");
        // The follows area answers 10000062 with one id, 20000064, whose nick is set above. No
        // attention pref is written first, so the pref asserted below comes from the screen.
        Backend.api(SkillsAndSquareApi.class).follows.put("10000062", List.of("20000064"));
        AttentionActivity follows = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        RecyclerView rows = follows.findViewById(R.id.attention_rv);
        Waits.until("follows", () -> rows.getChildCount() == 1);
        assertEquals("阿杰", ((TextView) rows.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        // With a single follow, the pref holds just that id and no separator.
        assertEquals("20000064", Tools.getSharedPreferencesValues(follows, "attention"));
        rows.getChildAt(0).performClick();
        Intent profile = shadowOf(follows).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("20000064", profile.getStringExtra("user_id"));
    }

    @Test
    public void agreementPagesLoadTheirAssets() throws Exception {
        MainActivity main = openMine();
        for (int link : new int[]{R.id.user_xieyi_tv, R.id.user_sxieyi_tv}) {
            Intent page = tap(main, link, WebViewActivity.class);
            String url = page.getStringExtra("url");
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            try (InputStream in = web.getAssets().open(url.substring("file:///android_asset/".length()))) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html>"));
            }
        }
    }
}
