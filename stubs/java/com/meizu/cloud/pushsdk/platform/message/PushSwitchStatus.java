package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu push SDK's PushSwitchStatus (not served): the result of switching push on or off. */
public class PushSwitchStatus {
}
