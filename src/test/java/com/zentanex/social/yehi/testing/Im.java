/*
 * Connects the IM client with the token the in-memory IM server issues for userId, waits until
 * onSuccess reports an id, and asserts that the id is that user.
 */
package com.zentanex.social.yehi.testing;

import static org.junit.Assert.assertEquals;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongCloudServer;
import io.rong.imlib.RongIMClient;

/** Logs the IM client in as a user of the in-memory IM server. */
public final class Im {
    private Im() {
    }

    public static void connectAs(String userId) {
        // A one-element array lets the anonymous callback store the id, since an inner class may
        // only capture effectively final locals.
        String[] connected = new String[1];
        RongIM.connect(RongCloudServer.token(userId), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String id) {
                connected[0] = id;
            }

            // Errors are ignored, so a failed connect ends as a Waits timeout rather than an
            // immediate failure.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
        Waits.until("IM connect", () -> connected[0] != null);
        assertEquals(userId, connected[0]);
    }
}
