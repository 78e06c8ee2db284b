/*
 * Checks LookMeDetailActivity, which gets its visitor list as the serializable extra "Rows" that
 * GsonHelper parses from JSON. tapSecondVisitor stores is_pay in shared preferences before
 * building the screen, taps the second row and drains the main looper, so the paid and unpaid
 * tests differ only in that one value. A paid tap must open UserInfoActivity for that visitor, and
 * an unpaid tap must show a popup whose go_pay_tv leads to Login_Pay_Activity. The last test
 * rebinds one view holder to check the vip badge row by row.
 */
package com.zentanex.social.yehi.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.usercenter.LookMeBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.utils.GsonHelper;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Pay_Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LookMeDetailActivityTest {
    /** Opens the list of two visitors as a user whose {@code is_pay} is given, and taps the second. */
    private static LookMeDetailActivity tapSecondVisitor(int isPay) {
        // Set before buildActivity, so the value is already in place whenever the screen or its
        // click handler reads it.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", isPay);
        // The second row carries user_id 40000002, the id the paid test expects in the started
        // intent.
        LookMeBean.DataDTO rows = GsonHelper.gson.fromJson("{\"rows\":["
                + "{\"user_id\":\"40000001\",\"nick_name\":\"小林\",\"status\":\"刚刚\",\"sex\":2,\"age\":22},"
                + "{\"user_id\":\"40000002\",\"nick_name\":\"阿杰同学\",\"status\":\"1小时前\",\"sex\":1,\"age\":25}]}", LookMeBean.DataDTO.class);
        LookMeDetailActivity activity = Robolectric.buildActivity(LookMeDetailActivity.class,
                new Intent(AppContext.applicationContext, LookMeDetailActivity.class).putExtra("Rows", rows)).setup().get();
        // Child 1 of the laid-out list is the second visitor's row.
        activity.alllike_rv.getChildAt(1).performClick();
        // Runs anything the click posted to the main looper before the caller looks for a started
        // activity or a popup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aPaidUserGoesToTheVisitorsProfile() {
        // getNextStartedActivity returns and removes the oldest recorded start.
        Intent next = shadowOf(tapSecondVisitor(1)).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("40000002", next.getStringExtra("user_id"));
    }

    @Test
    public void anUnpaidUserGetsThePayPopupThatLeadsToPaying() {
        LookMeDetailActivity activity = tapSecondVisitor(0);
        // The latest PopupWindow the application has shown, here the one the unpaid tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.go_pay_tv).performClick();
        assertEquals(Login_Pay_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReusedRowShowsItsOwnBadge() {
        // The two rows differ in coin_sort, 0 against 5, and only the first sets is_pay.
        LookMeBean.DataDTO rows = GsonHelper.gson.fromJson("{\"rows\":["
                + "{\"user_id\":\"40000003\",\"nick_name\":\"小周\",\"sex\":1,\"coin_sort\":0,\"is_pay\":0},"
                + "{\"user_id\":\"40000004\",\"nick_name\":\"小吴\",\"sex\":1,\"coin_sort\":5}]}", LookMeBean.DataDTO.class);
        LookMeDetailActivity activity = Robolectric.buildActivity(LookMeDetailActivity.class,
                new Intent(AppContext.applicationContext, LookMeDetailActivity.class).putExtra("Rows", rows)).setup().get();
        RecyclerView.Adapter adapter = activity.alllike_rv.getAdapter();
        // One holder made by hand and bound to position 0 and then 1 acts as a recycled row: a
        // bind that only ever shows or only ever hides the badge fails one of the two asserts.
        RecyclerView.ViewHolder row = adapter.createViewHolder(activity.alllike_rv, 0);
        ImageView badge = row.itemView.findViewById(R.id.vip_iv);
        adapter.bindViewHolder(row, 0);
        assertEquals(View.GONE, badge.getVisibility());
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
