package com.zentanex.social.yehi.chatroom.utils;

/** Chat-room state shared by screens: {@code add} is true while the user is in no voice room. */
public class DataInterface {
    private static boolean add = true;

    public static boolean isAdd() {
        return add;
    }

    public static void setAdd(boolean add) {
        DataInterface.add = add;
    }
}
