package com.zentanex.social.yehi.chatroom;

import com.zentanex.social.yehi.utils.PulicVoid;

import io.rong.imlib.RongIMClient;

/** The IM chat room of the voice room the user is in ({@link PulicVoid#new_room_id}) and the listener that takes its messages. */
public class ChatroomKit {
    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(PulicVoid.new_room_id, callback);
    }

    /** Stops taking the room's messages; the screens set their own listener again once out of the room. */
    public static void removeEventHandler() {
        RongIMClient.setOnReceiveMessageListener(null);
    }
}
