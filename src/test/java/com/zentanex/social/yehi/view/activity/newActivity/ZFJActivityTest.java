/*
 * Checks ZFJActivity's text limit: 300 characters pass silently, the 301st brings the warning, and
 * publishing then shows success and finishes.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZFJActivityTest {
    @Test
    public void warnsPast300CharactersAndPublishes() {
        ZFJActivity activity = Robolectric.buildActivity(ZFJActivity.class).setup().get();
        // Turns 300 '\0' chars into 300 copies of 飞, exactly at the limit.
        activity.evalute_edt.setText(new String(new char[300]).replace('\0', '飞'));
        assertNull(ShadowToast.getLatestToast());
        activity.evalute_edt.append("!");
        assertEquals("字数不能超过300", ShadowToast.getTextOfLatestToast());

        activity.activityTitleIncludeRightTv.performClick();
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
