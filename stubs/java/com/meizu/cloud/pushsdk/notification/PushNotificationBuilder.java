package com.meizu.cloud.pushsdk.notification;

/** Stand-in for the Meizu push SDK's PushNotificationBuilder (not served): the look of a push notification. */
public class PushNotificationBuilder {
    private int statusBarIcon;

    public void setStatusBarIcon(int statusBarIcon) {
        this.statusBarIcon = statusBarIcon;
    }
}
