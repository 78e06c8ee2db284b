/*
 * Robolectric test that logs a user in on the in-memory backend, runs the application's onCreate
 * again with that token stored, and waits until the push-id endpoint holds a non-empty id for that
 * user.
 */
package com.zentanex.social.yehi.service;

import static org.junit.Assert.assertFalse;

import com.zentanex.social.backend.Backend;
import com.zentanex.social.backend.LeaveRoomAndPushIdApi;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.testing.Waits;
import com.zentanex.social.yehi.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push registration at the start of the app stores the push id on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyPushMsgReceiverTest {
    @Test
    public void registrationStoresThePushIdOnTheServer() {
        Backend backend = Backend.get();
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        Tools.setSharedPreferencesValues(app, "token", backend.login("10000032"));
        // Robolectric creates the application before the test body stores the token, so onCreate
        // is called again to run the start-up registration as this user.
        app.onCreate();
        LeaveRoomAndPushIdApi handlers = Backend.api(LeaveRoomAndPushIdApi.class);
        Waits.until("push id stored", () -> handlers.pushIds.containsKey("10000032"));
        assertFalse(handlers.pushIds.get("10000032").isEmpty());
    }
}
