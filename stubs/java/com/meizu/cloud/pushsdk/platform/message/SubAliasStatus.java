package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for the Meizu push SDK's SubAliasStatus (not served): the result of subscribing an alias. */
public class SubAliasStatus {
}
