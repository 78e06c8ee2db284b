/*
 * Tests Search_Add_Friend_Activity's nickname search against users stored in the Backend's
 * UsersAndRoomsApi. search() types a term and taps searchIv, and the keyboard's search action must
 * run the same search. A term containing a word from the "Sensitive" preference is refused with a
 * toast, and a term matching nobody shows inviteNoLayout instead of the list. @After empties that
 * preference so words set by one test do not reach another.
 */
package com.zentanex.social.yehi.view.activity.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.UsersAndRoomsApi;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.Condition_Serach_Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchAddFriendActivityTest {
    private static Search_Add_Friend_Activity search(String term) {
        Backend.get();
        Search_Add_Friend_Activity activity = Robolectric.buildActivity(Search_Add_Friend_Activity.class).setup().get();
        activity.searchEdt.setText(term);
        activity.searchIv.performClick();
        // Runs what the tap posted to the main looper; results still come back later, so the tests
        // wait for them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @After
    public void noSensitiveWords() {
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "Sensitive", "");
    }

    @Test
    public void listsTheUsersWhoseNicknameMatches() {
        UsersAndRoomsApi core = Backend.api(UsersAndRoomsApi.class);
        // Two of the three nicknames contain 小鹿, so exactly those two must be listed.
        core.user("40000001").put("nick_name", "星河小鹿");
        core.user("40000002").put("nick_name", "小鹿乱撞");
        core.user("40000003").put("nick_name", "大熊");

        Search_Add_Friend_Activity activity = search("小鹿");
        // Both the adapter count and the laid-out children must reach 2 before both name_tv views
        // can be read.
        Waits.until("results", () -> activity.searchRv.getAdapter().getItemCount() == 2 && activity.searchRv.getChildCount() == 2);
        // Compared as a set, so the test does not depend on the order the results arrive in.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) names.add(((TextView) activity.searchRv.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("星河小鹿", "小鹿乱撞")), names);
        assertEquals(View.GONE, activity.inviteNoLayout.getVisibility());
    }

    @Test
    public void theKeyboardsSearchButtonSearchesToo() {
        Backend.api(UsersAndRoomsApi.class).user("40000004").put("nick_name", "雨林漫步");
        Search_Add_Friend_Activity activity = Robolectric.buildActivity(Search_Add_Friend_Activity.class).setup().get();
        activity.searchEdt.setText("雨林");
        // Fires the IME search action on the field, with no tap on searchIv.
        activity.searchEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Waits.until("results", () -> activity.searchRv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aSensitiveWordIsRefusedWithoutSearching() {
        // Stored in the JSON shape of a server reply with one word, which the term 赌局 contains.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "Sensitive", "{\"success\":true,\"data\":{\"rows\":[\"赌\"]}}");
        Search_Add_Friend_Activity activity = search("赌局");
        assertEquals("内容包含平台敏感词，请重新编辑!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.searchRv.getAdapter().getItemCount());
    }

    @Test
    public void noMatchShowsTheEmptyLayoutAndConditionsOpenTheirScreen() {
        Search_Add_Friend_Activity activity = search("查无此人");
        Waits.until("the empty layout", () -> activity.inviteNoLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.searchRv.getVisibility());

        // From the empty state, searchLayout opens Condition_Serach_Activity.
        activity.searchLayout.performClick();
        assertEquals(Condition_Serach_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
