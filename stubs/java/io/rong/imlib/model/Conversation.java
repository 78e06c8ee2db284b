/*
 * Fields are fixed in the constructor. ConversationType has only PRIVATE and CHATROOM, while
 * RongCloud's also has GROUP, SYSTEM and more.
 */
package io.rong.imlib.model;

/** Stand-in for RongCloud's Conversation: one user's conversation with a target, as a list shows it. */
public class Conversation {
    public enum ConversationType {
        PRIVATE, CHATROOM
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final MessageContent latestMessage;
    private final int unreadMessageCount;
    private final long sentTime;

    public Conversation(ConversationType conversationType, String targetId, MessageContent latestMessage, int unreadMessageCount, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
        this.sentTime = sentTime;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public long getSentTime() {
        return sentTime;
    }
}
