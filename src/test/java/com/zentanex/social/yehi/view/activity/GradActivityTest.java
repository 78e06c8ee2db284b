/*
 * Starts Grad_Activity under Robolectric and checks that its dyRv and refreshFind fields hold the
 * very views found by id in its layout, and that the dyRv list holds seven items right after
 * setup.
 */
package com.zentanex.social.yehi.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zentanex.social.yehi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GradActivityTest {
    @Test
    public void opensWithItsLayoutBound() {
        Grad_Activity activity = Robolectric.buildActivity(Grad_Activity.class).setup().get();
        assertSame(activity.findViewById(R.id.dy_rv), activity.dyRv);
        assertSame(activity.findViewById(R.id.refreshFind), activity.refreshFind);
        assertEquals(7, activity.dyRv.getAdapter().getItemCount());
    }
}
