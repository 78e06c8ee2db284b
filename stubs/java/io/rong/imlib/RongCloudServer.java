package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * No class of RongCloud's SDK: stands in for RongCloud's servers, in memory. It issues users' tokens
 * ({@link #token}, what the app's server asks RongCloud for), keeps each user's conversations (by type
 * and target id: messages oldest first, unread count) and hands each message to the receiving user's
 * connected client. A private message reaches the user named by the target id, in the
 * conversation named by the sender; a chat-room message reaches every other user who has that
 * conversation ({@link #chat} opens one). Another user (a test, the start command) sends with {@link #send}.
 */
public final class RongCloudServer {
    /** One user's conversation. */
    public static final class Chat {
        public final Conversation.ConversationType type;
        public final String targetId;
        public final List<Message> messages = new ArrayList<>();
        public int unread;

        Chat(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Map<String, Chat>> chats = new HashMap<>();
    private static int nextId = 1;

    private RongCloudServer() {
    }

    /** The user's token, made on first request. */
    public static synchronized String token(String userId) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(userId)) return e.getKey();
        }
        String token = userId + "@" + UUID.randomUUID();
        tokens.put(token, userId);
        return token;
    }

    static synchronized String userOf(String token) {
        return tokens.get(token);
    }

    /** The user's conversation, opened if new. */
    public static synchronized Chat chat(String userId, Conversation.ConversationType type, String targetId) {
        return chats.computeIfAbsent(userId, u -> new LinkedHashMap<>())
                .computeIfAbsent(type + ":" + targetId, k -> new Chat(type, targetId));
    }

    /** Takes the conversation away from the user. */
    static synchronized void leave(String userId, Conversation.ConversationType type, String targetId) {
        chats.getOrDefault(userId, new LinkedHashMap<>()).remove(type + ":" + targetId);
    }

    /** The user's conversations, the most recently opened last. */
    public static synchronized List<Chat> chats(String userId) {
        return new ArrayList<>(chats.getOrDefault(userId, new LinkedHashMap<>()).values());
    }

    /** Sends as {@code senderId}; the content travels as its encoded bytes and is decoded for each receiver. */
    public static Message send(String senderId, Conversation.ConversationType type, String targetId, MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        byte[] data = content.encode();
        boolean kept = (tag.flag() & MessageTag.ISPERSISTED) != 0;
        long now = System.currentTimeMillis();
        Map<String, Message> received = new LinkedHashMap<>();
        Message sent;
        synchronized (RongCloudServer.class) {
            sent = new Message(nextId++, type, targetId, Message.MessageDirection.SEND, Message.SentStatus.SENT, now, content);
            if (kept) chat(senderId, type, targetId).messages.add(sent);
            boolean direct = type == Conversation.ConversationType.PRIVATE;
            List<String> receivers = new ArrayList<>();
            if (direct) receivers.add(targetId);
            else for (Map.Entry<String, Map<String, Chat>> u : chats.entrySet()) {
                if (!u.getKey().equals(senderId) && u.getValue().containsKey(type + ":" + targetId)) receivers.add(u.getKey());
            }
            for (String receiver : receivers) {
                String conversation = direct ? senderId : targetId;
                Message m = new Message(nextId++, type, conversation, Message.MessageDirection.RECEIVE,
                        Message.SentStatus.SENT, now, RongIMClient.decode(tag.value(), data));
                Chat chat = chat(receiver, type, conversation);
                if (kept) chat.messages.add(m);
                if (tag.flag() == MessageTag.ISCOUNTED) chat.unread++;
                received.put(receiver, m);
            }
        }
        for (Map.Entry<String, Message> r : received.entrySet()) RongIMClient.deliver(r.getKey(), r.getValue());
        return sent;
    }
}
