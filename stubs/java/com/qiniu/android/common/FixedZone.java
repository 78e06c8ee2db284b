package com.qiniu.android.common;

/**
 * Stand-in for the Qiniu SDK's fixed upload zone (the SDK is served, but its upload hosts are fixed
 * inside it and can't be had here): the zone's upload host is the backend stand-in, at the address
 * of the setting {@code yehi.server}.
 */
public final class FixedZone {
    public static final FixedZone zone0 = new FixedZone();

    public String upHost() {
        return System.getProperty("yehi.server", "http://127.0.0.1:8080/") + "qiniu/up";
    }
}
