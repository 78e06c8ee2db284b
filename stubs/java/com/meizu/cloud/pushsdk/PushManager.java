package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Meizu push SDK's PushManager (not served): registration hands the app its push id,
 * made once per install and app id as the push service would, in the registration broadcast the
 * app's {@link MzPushMessageReceiver} receives.
 */
public class PushManager {
    static final String REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    static final String EXTRA_PUSH_ID = "push_id";

    public static void register(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mzpush", Context.MODE_PRIVATE);
        String pushId = prefs.getString(appId, null);
        if (pushId == null) {
            pushId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(appId, pushId).apply();
        }
        context.sendBroadcast(new Intent(REGISTER_FEEDBACK).setPackage(context.getPackageName()).putExtra(EXTRA_PUSH_ID, pushId));
    }
}
