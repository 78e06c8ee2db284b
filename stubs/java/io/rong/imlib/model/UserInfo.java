package io.rong.imlib.model;

/** Stand-in for RongCloud's UserInfo: the type SysListActivity names; nothing in the build makes or reads one. */
public class UserInfo {
}
