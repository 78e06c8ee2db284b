package com.zentanex.social.yehi.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;

import com.meizu.cloud.pushsdk.PushManager;
import com.zentanex.social.yehi.chatmessage.InviteMessage;
import com.zentanex.social.yehi.chatmessage.provider.RedPackedMessage;
import com.zentanex.social.yehi.chatmessage.provider.RedPackedMessageProvider;
import com.zentanex.social.yehi.chatmessage.provider.TextMessageProvider;
import com.zentanex.social.yehi.utils.Tools;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** The Application: starts the IM client with the app's own message types and their views, and registers a logged-in user for push. */
public class AppContext extends Application {
    private static final String MZ_APP_ID = "yehi";
    private static final String MZ_APP_KEY = "yehi";
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        RongIM.init(this);
        RongIM.registerMessageType(RedPackedMessage.class);
        RongIM.registerMessageType(InviteMessage.class);
        RongIM.registerMessageTemplate(new RedPackedMessageProvider());
        RongIM.registerMessageTemplate(new TextMessageProvider());
        // MyPushMsgReceiver stores the push id on the server for the user the token names.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(this, "token"))) PushManager.register(this, MZ_APP_ID, MZ_APP_KEY);
    }

    /** The name of the process this code runs in. */
    public static String getCurProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) return info.processName;
        }
        return null;
    }

    /**
     * Finds where the device is (its last known place, else the next fix) and keeps it in the prefs
     * Longitude, Latitude, City and District.
     */
    public static void initLocation() {
        LocationManager lm = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : lm.getProviders(true)) {
                Location last = lm.getLastKnownLocation(provider);
                if (last != null) {
                    saveLocation(last);
                    return;
                }
            }
            for (String provider : lm.getProviders(true)) {
                lm.requestSingleUpdate(provider, AppContext::saveLocation, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no location permission
        }
    }

    private static void saveLocation(Location location) {
        Tools.setSharedPreferencesValues(applicationContext, "Longitude", String.valueOf(location.getLongitude()));
        Tools.setSharedPreferencesValues(applicationContext, "Latitude", String.valueOf(location.getLatitude()));
        try {
            List<Address> found = new Geocoder(applicationContext, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Tools.setSharedPreferencesValues(applicationContext, "City", found.get(0).getLocality());
                Tools.setSharedPreferencesValues(applicationContext, "District", found.get(0).getSubLocality());
            }
        } catch (IOException e) {
            // no geocoder service: the city stays unknown
        }
    }
}
