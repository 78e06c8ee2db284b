package io.rong.push;

import android.content.Context;

/**
 * Stand-in for RongCloud push: there is no push service here, so there are no manifest entries
 * for {@link #checkManifest} to check.
 */
public class RongPushClient {
    public static void checkManifest(Context context) {
    }
}
