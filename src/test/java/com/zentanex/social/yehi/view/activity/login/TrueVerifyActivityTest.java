/*
 * Tests True_Verify_Activity as sign-up leaves it, against the Backend's UsersAndRoomsApi and
 * UploadsAndSearchApi. open() stores the token, starts the screen with the sign-up extras and
 * waits for true_Bean, and next() waits for the screen's next started activity and takes it. The
 * tests cover an uploaded photo, a skip with paid verification on, and a failed request for the
 * upload token.
 */
package com.zentanex.social.yehi.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.UsersAndRoomsApi;
import com.zentanex.social.backend.UploadsAndSearchApi;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.api.URLs;
import com.zentanex.social.yehi.logic.main.aActivity.MainActivity;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;

import io.rong.imlib.RongCloudServer;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrueVerifyActivityTest {
    /** Opens the screen as sign-up leaves it: the new user's token stored and handed over with the IM token. */
    private static True_Verify_Activity open(String userId) {
        String token = Backend.get().login(userId);
        // The same token goes into shared preferences and into the "token" extra.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "token", token);
        Intent intent = new Intent(AppContext.applicationContext, True_Verify_Activity.class)
                .putExtra("sex", 1).putExtra("nick_name", "小雨")
                .putExtra("token", token).putExtra("r_token", RongCloudServer.token(userId)).putExtra("uuid", userId);
        True_Verify_Activity activity = Robolectric.buildActivity(True_Verify_Activity.class, intent).setup().get();
        // true_Bean is set only after start-up, so this wait keeps the taps in the tests from
        // running before it exists.
        Waits.until("example data", () -> activity.true_Bean != null);
        return activity;
    }

    private static Intent next(True_Verify_Activity activity) {
        // peek leaves the intent queued and get removes it, so each call consumes exactly one
        // start.
        Waits.until("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void paidVerificationAgain() {
        // paySwitch is a field on the backend's API object, so a test that turns it off would
        // carry into the next without this reset.
        Backend.api(UploadsAndSearchApi.class).paySwitch = true;
    }

    @Test
    public void photoIsUploadedAndSentAsGirlImgThenTheMainScreenOpens() {
        // With the switch off, finishing verification goes straight to MainActivity.
        Backend.api(UploadsAndSearchApi.class).paySwitch = false;
        True_Verify_Activity activity = open("30000001");
        activity.next_tv.performClick();

        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        String girlImg = (String) Backend.api(UsersAndRoomsApi.class).user("30000001").get("girl_img");
        // girl_img must be the backend url plus its upload prefix and a key ending in .jpg, and
        // that key must be present in uploads, so the saved URL names the uploaded file.
        String prefix = Backend.get().url() + "qiniu/";
        assertTrue(girlImg, girlImg.startsWith(prefix) && girlImg.endsWith(".jpg"));
        assertNotNull(Backend.api(UploadsAndSearchApi.class).uploads.get(girlImg.substring(prefix.length())));
        // "login" set to "login" and r_token copied from the extra show that sign-in was
        // completed.
        assertEquals("login", Tools.getSharedPreferencesValues(AppContext.applicationContext, "login"));
        assertEquals(RongCloudServer.token("30000001"), Tools.getSharedPreferencesValues(AppContext.applicationContext, "r_token"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipChangesTheUserWithoutAPhotoAndPaidVerificationLeadsToPay() {
        Backend.api(UploadsAndSearchApi.class).paySwitch = true;
        True_Verify_Activity activity = open("30000002");
        activity.tiaoguo_tv.performClick();

        assertEquals(Login_Pay_Activity.class.getName(), next(activity).getComponent().getClassName());
        Map<String, Object> user = Backend.api(UsersAndRoomsApi.class).user("30000002");
        // No girl_img key and no stored "login" value show that skipping neither uploads a photo
        // nor finishes signing in.
        assertFalse(user.containsKey("girl_img"));
        assertEquals("", Tools.getSharedPreferencesValues(AppContext.applicationContext, "login"));
    }

    @Test
    public void aFailedUploadTicketClosesTheLoadingDialog() {
        True_Verify_Activity activity = open("30000003");
        // Every request for the upload token now gets a 500, so next_tv's upload fails at its
        // first step.
        Backend.get().route(URLs.GET_QIUNIU_PIC_TOKEN, r -> new Backend.Reply(500, "text/plain", new byte[0]));
        try {
            // Kept so the check below can tell that the tap showed a new dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            activity.next_tv.performClick();
            // The first idle runs what the click posted, the wait lets the 500 come back, and the
            // second idle delivers the failure callback on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            Waits.until("the failed request", () -> OkGo.client.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertNotSame(before, loading);
            // A new dialog that is no longer showing means the failure path dismissed it.
            assertFalse(loading.isShowing());
        } finally {
            // Restores the upload API's routes for later tests.
            Backend.api(UploadsAndSearchApi.class).register(Backend.get());
        }
    }
}
