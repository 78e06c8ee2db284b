package com.zentanex.social.yehi.common.api;

/**
 * The server's endpoints. The base address is a setting, the system property {@code yehi.server}
 * (default: this machine, where the backend stand-in listens).
 */
public class URLs {
    public static final String HOST = System.getProperty("yehi.server", "http://127.0.0.1:8080/");

    // voice rooms, the user's profile
    public static final String ROOMCHECK = HOST + "room/check";
    public static final String CHANGE_USER = HOST + "user/change";
    public static final String GETUSER_INFO = HOST + "user/info";

    // leaving a room, the push id
    public static final String OUTROOM = HOST + "room/out";
    public static final String SKILL_EDITEXTRA = HOST + "skill/editExtra";

    // banners, service list, skill categories
    public static final String BANNER = HOST + "index/banner";
    public static final String GET_SERVICE = HOST + "user/service";
    public static final String CATE = HOST + "skill/cate";
    public static final String addSkillClickNum = HOST + "skill/click";

    // square posts, followed users
    public static final String square_top = HOST + "square/top";
    public static final String ATTENTION_LIST = HOST + "user/attention";

    // verification, uploads, user search, notices' sender
    public static final String GETEXAMPLE = HOST + "user/example";
    public static final String GET_QIUNIU_PIC_TOKEN = HOST + "upload/token";
    public static final String SEARCH = HOST + "user/search";
    public static final String SYSINFO = HOST + "user/sysinfo";

    // own profile, recharge offer, music
    public static final String USER_INFO = HOST + "user/setting";
    public static final String RECHARGE = HOST + "recharge/config";
    public static final String MUSIC = HOST + "music/list";
}
