package com.zentanex.social.yehi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zentanex.social.yehi.view.activity.KtMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build's own pieces: Kotlin called from Java, app resources through R, AppCompat's theme. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void kotlinActivityShowsItsLayout() {
        KtMainActivity activity = Robolectric.buildActivity(KtMainActivity.class).setup().get();
        activity.setContentView(R.layout.activity_main);
        assertNotNull(activity.findViewById(R.id.main_tab_content));
        assertEquals(9, activity.test(1, activity.getTest2()));
    }
}
