/*
 * Opens Category_Activity with an OfferBean of three rows and checks both ways a pick can end. A
 * row in online_rv finishes the screen with result 120 and the chosen RowsBean. A row in
 * offline_rv, for a user without membership, keeps the screen open and shows a popup whose go_tv
 * opens HeartBRechargeActivity.
 */
package com.zentanex.social.yehi.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.OfferBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.utils.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    private static Category_Activity open() {
        // Two rows have type 1 and one has type 2; the tests find the type 1 rows in online_rv and
        // the type 2 row in offline_rv, so both headers are expected visible.
        OfferBean offer = GsonHelper.gson.fromJson("{\"rows\":[{\"name\":\"陪玩\",\"type\":1},{\"name\":\"唱歌\",\"type\":1},"
                + "{\"name\":\"探店\",\"type\":2}]}", OfferBean.class);
        return Robolectric.buildActivity(Category_Activity.class,
                new Intent(AppContext.applicationContext, Category_Activity.class).putExtra("rows", offer)).setup().get();
    }

    @Test
    public void anOnlinePickIsReturned() {
        Category_Activity activity = open();
        assertEquals(View.VISIBLE, activity.online_tv.getVisibility());
        assertEquals(View.VISIBLE, activity.offline_tv.getVisibility());
        // Child 1 of online_rv is the second type 1 row, 唱歌, the name the result must carry.
        activity.online_rv.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(120, shadowOf(activity).getResultCode());
        assertEquals("唱歌", ((OfferBean.RowsBean) shadowOf(activity).getResultIntent().getSerializableExtra("RowsBean")).getName());
    }

    @Test
    public void anOfflinePickWithoutMembershipShowsThePopupThatLeadsToRecharge() {
        Category_Activity activity = open();
        activity.offline_rv.getChildAt(0).performClick();
        assertFalse(activity.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.go_tv).performClick();
        assertEquals(HeartBRechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
