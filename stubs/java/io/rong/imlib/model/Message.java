/*
 * Fields are fixed in the constructor. SentStatus has only SENT and READ, while RongCloud's also
 * has SENDING, FAILED, RECEIVED and more.
 */
package io.rong.imlib.model;

/** Stand-in for RongCloud's Message: one message as one user sees it in one conversation. */
public class Message {
    public enum MessageDirection {
        SEND, RECEIVE
    }

    public enum SentStatus {
        SENT, READ
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private long sentTime;
    private MessageContent content;

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId,
                   MessageDirection messageDirection, SentStatus sentStatus, long sentTime, MessageContent content) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.messageDirection = messageDirection;
        this.sentStatus = sentStatus;
        this.sentTime = sentTime;
        this.content = content;
    }

    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
