package com.zentanex.social.yehi.chatroom.message;

/** The chat-room notice of a user coming in or going out ({@code isOut} "1"), with the user's level and noble rank. */
public class ChatroomWelcome {
    private int level;
    private int noble_id;
    private String isOut;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNoble_id(int noble_id) {
        this.noble_id = noble_id;
    }

    public void setIsOut(String isOut) {
        this.isOut = isOut;
    }
}
