/*
 * Opens Big_Image_Activity with three ImgsBean pictures and checks that the pager starts on the
 * one marked with bid 1 and that the title counts pages from one.
 */
package com.zentanex.social.yehi.view.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zentanex.social.yehi.bean.login.ImgsBean;
import com.zentanex.social.yehi.common.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest {
    @Test
    public void opensOnTheTappedPictureAndCountsIt() {
        ArrayList<ImgsBean> imgs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImgsBean img = new ImgsBean();
            img.setImg("http://127.0.0.1:9/" + i + ".jpg");
            // Only index 1 carries bid 1 and the others carry -1, so starting at item 1 shows that
            // the bid picks the page.
            img.setBid(i == 1 ? 1 : -1);
            imgs.add(img);
        }
        Big_Image_Activity activity = Robolectric.buildActivity(Big_Image_Activity.class,
                new Intent(AppContext.applicationContext, Big_Image_Activity.class).putExtra("ImgsBean", imgs)).setup().get();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Current item plus one over the list size: item 1 of 3 gives "2/3".
        assertEquals("2/3", activity.activityTitleIncludeCenterTv.getText().toString());
    }
}
