/*
 * Robolectric tests that set an account's create_time on the in-memory backend to a chosen age,
 * open AnniversaryActivity as that user, and check the places-left count and the countdown to
 * three days after sign-up, or that the screen closes once that time has passed.
 */
package com.zentanex.social.yehi.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.UsersAndRoomsApi;
import com.zentanex.social.backend.MusicAndRechargeApi;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AnniversaryActivityTest {
    /** Opens the screen for a user whose account is {@code age} old. */
    private static AnniversaryActivity open(String userId, Duration age) {
        Backend backend = Backend.get();
        // create_time is now minus age, formatted as yyyy-MM-dd HH:mm:ss in the default time zone;
        // an age of 1 day gives the moment 24 hours ago.
        Backend.api(UsersAndRoomsApi.class).user(userId).put("create_time",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - age.toMillis())));
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", backend.login(userId));
        AnniversaryActivity activity = Robolectric.buildActivity(AnniversaryActivity.class).setup().get();
        // Waits until the profile has been read and the places-left text has been set.
        Waits.until("the profile and places left", () -> activity.userInfoBaseBean != null && activity.num_tv.getText().length() > 0);
        return activity;
    }

    @Test
    public void showsThePlacesLeftAndTheTimeToThreeDaysAfterSignUp() {
        Backend.get();
        // The places-left count the backend returns, expected verbatim in num_tv.
        Backend.api(MusicAndRechargeApi.class).lastNum = 37;
        AnniversaryActivity activity = open("30000001", Duration.ofDays(1));
        Waits.until("countdown", () -> activity.time_tv.getText().length() > 0);
        assertEquals("37", activity.num_tv.getText().toString());
        // Three days after an account made 1 day ago leaves 48 hours, and a moment has passed
        // since, so the countdown reads 47:59 followed by seconds.
        assertTrue(activity.time_tv.getText().toString(), activity.time_tv.getText().toString().startsWith("47:59:"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closesOnceTheThreeDaysHavePassed() {
        AnniversaryActivity activity = open("30000002", Duration.ofDays(4));
        // An account 4 days old is past the three days; one second of looper time lets the screen
        // run its check and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
