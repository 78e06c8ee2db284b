/*
 * Drives MainActivity's home tab against the Backend. Each test seeds BannersApi, UsersAndRoomsApi
 * or SkillsAndSquareApi, builds the activity through openHome() and, where data must load, waits
 * for it to show. The banner helpers reach the ViewPager inside the XBanner and pick the page now
 * in view, and started() pops recorded intents until one names an activity. Login state lives in
 * shared preferences, set by logIn(), and several taps send a logged-out user to
 * Change_Sex_Activity instead. Whether the egg banner shows depends on the "level" and "eggHidden"
 * preferences.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.UsersAndRoomsApi;
import com.zentanex.social.backend.BannersApi;
import com.zentanex.social.backend.SkillsAndSquareApi;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.ImgsBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.Big_Image_Activity;
import com.zentanex.social.yehi.view.activity.home.Frist_Child_List_Activity;
import com.zentanex.social.yehi.view.activity.home.LimitActivity;
import com.zentanex.social.yehi.view.activity.home.WebViewActivity;
import com.zentanex.social.yehi.view.activity.login.Change_Sex_Activity;
import com.zentanex.social.yehi.view.custom.tabhost.XFragmentTabHost;
import com.zentanex.social.yemi.main.me.settings.report.ReportActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab: banner and its taps, the "大厅" tiles and their topic lists, the "技能" grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * These two preferences are what the tests here treat as a logged-in user; tests that skip
     * this call see the logged-out paths.
     */
    private static void logIn(String userId) {
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "login", "login");
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", Backend.get().login(userId));
    }

    private static MainActivity openHome() {
        Backend.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    private static void banners(Object[]... entries) {
        BannersApi api = Backend.api(BannersApi.class);
        // Clears every banner under key "1" first, so each test sees only the entries it passes;
        // each entry is image, link and title, and link and title may be null.
        api.banners.remove("1");
        for (Object[] e : entries) api.banner("1", (String) e[0], (String) e[1], (String) e[2]);
    }

    /** The banner page at {@code position}, shown and laid out. */
    private static View bannerPage(MainActivity main, int position) {
        ViewPager pager = (ViewPager) ((XBanner) main.findViewById(R.id.recycler)).getChildAt(0);
        pager.setCurrentItem(position, false);
        // Children get their positions only after a measure and layout, here at 400 by 200 px.
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 200);
        // The page on screen is the child whose left edge equals the pager's scrollX; with width
        // 400 and no page margin, position 2 scrolls to 800 and the child laid out at left 800 is
        // returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no banner page " + position);
    }

    private static int bannerCount(MainActivity main) {
        ViewPager pager = (ViewPager) ((XBanner) main.findViewById(R.id.recycler)).getChildAt(0);
        // Returns 0 while the banner has no adapter, so polling before the data arrives does not
        // fail.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static Intent started(MainActivity main, Class<?> screen) {
        Intent next;
        // Skips recorded intents with no component and returns the first that names an activity;
        // every intent read is removed from the queue.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Depth first in child order, so the texts come out in the rows' on-screen order.
     */
    private static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        if (v.getId() == id) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    @Test
    public void bannerShowsTheServersEntriesAndEachTapOpensItsScreen() {
        logIn("10000051");
        // Level 5 is at or above eggHidden 3, so the egg banner shows and all three banners count.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "eggHidden", "3");
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "level", "5");
        banners(new Object[]{"http://img/news.png", "https://example.com/news", "新闻"},
                new Object[]{"http://img/photo.png", null, null},
                new Object[]{"http://img/egg.png", "https://www.baidu.com/", "彩蛋"});
        MainActivity main = openHome();
        Waits.until("banner", () -> bannerCount(main) == 3);

        // A banner with a link opens WebViewActivity with its title and url; building that screen
        // from the same intent checks that it shows the title and loads the url.
        bannerPage(main, 0).performClick();
        Intent web = started(main, WebViewActivity.class);
        assertEquals("新闻", web.getStringExtra("title"));
        assertEquals("https://example.com/news", web.getStringExtra("url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("新闻", ((TextView) page.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
        assertEquals("https://example.com/news", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // A banner without a link opens Big_Image_Activity with all three images, bid 1 on the
        // tapped one and -1 on the others.
        bannerPage(main, 1).performClick();
        @SuppressWarnings("unchecked")
        List<ImgsBean> images = (List<ImgsBean>) started(main, Big_Image_Activity.class).getSerializableExtra("ImgsBean");
        assertEquals(3, images.size());
        assertEquals(1, images.get(1).getBid());
        assertEquals(-1, images.get(0).getBid());

        // For a logged-in user the egg banner opens LimitActivity rather than its link.
        bannerPage(main, 2).performClick();
        started(main, LimitActivity.class);
    }

    @Test
    public void eggBannerWaitsForItsLevelAndItsTapForLogin() {
        banners(new Object[]{"http://img/egg.png", "https://www.baidu.com/", "彩蛋"},
                new Object[]{"http://img/news.png", "https://example.com/news", "新闻"});
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "eggHidden", "3");
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "level", "2");
        // This test never calls logIn; at level 2, below eggHidden 3, the egg banner is left out
        // and only one banner counts.
        MainActivity low = openHome();
        Waits.until("banner", () -> bannerCount(low) == 1);

        Tools.setSharedPreferencesValues(AppContext.applicationContext, "level", "3");
        // At level 3 the egg banner is back, first of two, and its tap sends the logged-out user
        // to Change_Sex_Activity.
        MainActivity reached = openHome();
        Waits.until("banner", () -> bannerCount(reached) == 2);
        bannerPage(reached, 0).performClick();
        started(reached, Change_Sex_Activity.class);
    }

    @Test
    public void hallTileOpensItsTopicListingTheServersPosts() {
        logIn("10000052");
        UsersAndRoomsApi users = Backend.api(UsersAndRoomsApi.class);
        users.user("20000052").put("nick_name", "小雨");
        users.user("20000053").put("nick_name", "阿杰");
        SkillsAndSquareApi tabs = Backend.api(SkillsAndSquareApi.class);
        // Emptied so that only the two posts below exist.
        tabs.posts.clear();
        tabs.post("20000052", 2, 24, "设计师", "在线", List.of("http://img/p1.png"));
        tabs.post("20000053", 1, 27, "", "", List.of());
        MainActivity main = openHome();
        RecyclerView tiles = main.findViewById(R.id.home_child_rv);
        // The hall grid has six tiles, and the first opens TopicListActivity titled 看电影 at
        // position 0.
        assertEquals(6, tiles.getAdapter().getItemCount());
        tiles.getChildAt(0).performClick();
        Intent topic = started(main, TopicListActivity.class);
        assertEquals("看电影", topic.getStringExtra("title"));
        assertEquals(0, topic.getIntExtra("position", -1));

        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class, topic).setup().get();
        assertEquals("看电影", ((TextView) list.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.first_child_rv);
        Waits.until("posts", () -> rows.getAdapter().getItemCount() == 2);
        // The extra idle lets the rows lay out before their texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 阿杰's post is listed first, the reverse of the order the posts were added in.
        assertEquals(List.of("阿杰", "小雨"), texts(rows, R.id.name_tv));
        String[] signs = list.getResources().getStringArray(R.array.content);
        // content_tv takes its text from R.array.content by row position: row 0 gets signs[0] and
        // row 1 gets signs[1].
        assertEquals(List.of(signs[0], signs[1]), texts(rows, R.id.content_tv));
        // Row 1 is 小雨's post, added with 2, 24 and 设计师, and it is shown as " | 女 | 24岁 | 设计师 |
        // 活跃".
        assertEquals(" | 女 | 24岁 | 设计师 | 活跃", texts(rows, R.id.age_tv).get(1));

        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("看电影", detail.getStringExtra("title"));
        // jb_tv on the same row opens ReportActivity for that post's author, 20000052.
        rows.getChildAt(1).findViewById(R.id.jb_tv).performClick();
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("20000052", report.getStringExtra("user_id"));
    }

    @Test
    public void skillItemOpensItsListOnlyForALoggedInUser() {
        SkillsAndSquareApi tabs = Backend.api(SkillsAndSquareApi.class);
        // Empties every category so that only the two skills added below exist.
        tabs.cates.values().forEach(List::clear);
        tabs.skill("online", 7, "唱歌", "http://img/sing.png", 120);
        tabs.skill("online2", 9, "陪练", "http://img/coach.png", 30);

        MainActivity out = openHome();
        RecyclerView grid = out.findViewById(R.id.about_play1_rv);
        // about_play1_rv shows a single tile, and the asserts further down show it is the
        // "online2" skill, 陪练 with id 9.
        Waits.until("skills", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        // While logged out, the tap opens Change_Sex_Activity instead of the skill list.
        started(out, Change_Sex_Activity.class);

        logIn("10000054");
        MainActivity in = openHome();
        RecyclerView grid2 = in.findViewById(R.id.about_play1_rv);
        Waits.until("skills", () -> grid2.getChildCount() == 1);
        grid2.getChildAt(0).performClick();
        Intent list = started(in, Frist_Child_List_Activity.class);
        // The id goes out as the string "9", together with the skill's name and type "1".
        assertEquals("9", list.getStringExtra("id"));
        assertEquals("陪练", list.getStringExtra("name"));
        assertEquals("1", list.getStringExtra("type"));
    }

    @Test
    public void aReusedSkillTileShowsOnlyItsOwnBadge() {
        SkillsAndSquareApi tabs = Backend.api(SkillsAndSquareApi.class);
        tabs.cates.values().forEach(List::clear);
        // Four "online" skills with ids 1 to 4, whose last argument also runs from 1 to 4.
        for (int i = 1; i <= 4; i++) tabs.skill("online", i, "技能" + i, "http://img/" + i + ".png", i);
        MainActivity main = openHome();
        RecyclerView grid = main.findViewById(R.id.about_play_rv);
        Waits.until("skills", () -> grid.getAdapter().getItemCount() == 4);
        // One holder bound to positions 0, 1, 2, 3 and then 0 again must read HOT, HOT, NEW,
        // hidden, then HOT, so each bind has to set both the badge's text and its visibility
        // instead of keeping what the previous item left.
        RecyclerView.ViewHolder tile = grid.getAdapter().createViewHolder(grid, 0);
        TextView badge = tile.itemView.findViewById(R.id.hot_tv);
        String[] shown = {"HOT", "HOT", "NEW", null, "HOT"};
        for (int i = 0; i < shown.length; i++) {
            grid.getAdapter().bindViewHolder(tile, i % 4);
            assertEquals(shown[i] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (shown[i] != null) assertEquals(shown[i], badge.getText().toString());
        }
    }

    @Test
    public void homeTabShownAgainKeepsItsTwoPages() {
        logIn("10000055");
        MainActivity main = openHome();
        XFragmentTabHost host = main.findViewById(R.id.main_tabHost);
        host.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        host.setCurrentTab(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SlidingTabLayout strip = main.findViewById(R.id.fragment_slide_tl);
        // After leaving for tab 1 and coming back, the tab strip must still hold two tabs and
        // home_child_rv must still exist.
        assertEquals(2, ((ViewGroup) strip.getChildAt(0)).getChildCount());
        assertNotNull(main.findViewById(R.id.home_child_rv));
    }
}
