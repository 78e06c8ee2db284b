package io.rong.imlib.model;

/** Stand-in for RongCloud's Conversation. */
public class Conversation {
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }
}
