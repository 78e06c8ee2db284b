package com.zentanex.social.yehi.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.meizu.cloud.pushsdk.PushManager;
import com.zentanex.social.yehi.chatmessage.InviteMessage;
import com.zentanex.social.yehi.chatmessage.provider.RedPackedMessage;
import com.zentanex.social.yehi.chatmessage.provider.RedPackedMessageProvider;
import com.zentanex.social.yehi.chatmessage.provider.TextMessageProvider;
import com.zentanex.social.yehi.utils.Tools;

import io.rong.imkit.RongIM;

/** The Application: starts the IM client with the app's own message types and their views, and registers a logged-in user for push. */
public class AppContext extends Application {
    private static final String MZ_APP_ID = "yehi";
    private static final String MZ_APP_KEY = "yehi";
    public static Context applicationContext;
    public static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        instance = this;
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
}
