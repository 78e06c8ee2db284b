/*
 * Opens Big_vidoe_Activity on the third of three videos, starts that page's IjkVideoView through
 * its controller's play button, then switches the pager to the second video and checks that the
 * title follows and the first player has stopped.
 */
package com.zentanex.social.yehi.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.SettingUserInfo;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.utils.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BigVidoeActivityTest {
    @Test
    public void leavingAPageStopsItsVideo() {
        ArrayList<SettingUserInfo.VodBean> vod = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each VodBean gets only a play_url, parsed from JSON by GsonHelper.
            vod.add(GsonHelper.gson.fromJson("{\"play_url\":\"http://127.0.0.1:9/" + i + ".mp4\"}", SettingUserInfo.VodBean.class));
        }
        // Position 2 is the third entry, hence "3/3".
        Big_vidoe_Activity activity = Robolectric.buildActivity(Big_vidoe_Activity.class,
                new Intent(AppContext.applicationContext, Big_vidoe_Activity.class).putExtra("vod", vod).putExtra("position", 2)).setup().get();
        assertEquals("3/3", activity.activityTitleIncludeCenterTv.getText().toString());
        // The page shown first is the first one the pager adds; its controller's play button starts it.
        IjkVideoView player = activity.viewPager.getChildAt(0).findViewById(R.id.play_player);
        ((ViewGroup) player.getChildAt(1)).getChildAt(2).performClick();
        assertTrue(player.isPlaying());

        // Without animation the current item changes at once; the idle below runs what the change
        // posted to the main looper before the asserts.
        activity.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", activity.activityTitleIncludeCenterTv.getText().toString());
        // player still points at the page just left; isPlaying turning false is what shows that
        // leaving a page stops its video.
        assertFalse(player.isPlaying());
    }
}
