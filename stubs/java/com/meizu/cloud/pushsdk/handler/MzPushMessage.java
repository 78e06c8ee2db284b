package com.meizu.cloud.pushsdk.handler;

/** Stand-in for the Meizu push SDK's MzPushMessage (not served): a pushed notification. */
public class MzPushMessage {
}
