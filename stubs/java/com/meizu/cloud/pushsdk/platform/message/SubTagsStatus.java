package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu push SDK's SubTagsStatus (not served): the result of subscribing tags. */
public class SubTagsStatus {
}
