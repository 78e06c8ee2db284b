package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for RongCloud's IM client (imlib 2.x), connected in memory to {@link RongCloudServer}: one
 * logged-in user, one receive listener, message types by wire name, history, unread counts and their
 * observers. Callbacks run on the main thread.
 */
public class RongIMClient {
    public enum ErrorCode {
        NOT_CONNECTED
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient instance = new RongIMClient();
    private static final Map<String, Constructor<? extends MessageContent>> types = new HashMap<>();
    private static final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> unreadObservers = new HashMap<>();
    private static String connectedUser;
    private static OnReceiveMessageListener listener;
    private static final List<OnReceiveMessageListener> moreListeners = new CopyOnWriteArrayList<>();

    static {
        registerMessageType(TextMessage.class);
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /** A fresh start of the app: not connected, no listener or observers. */
    public static synchronized void init() {
        connectedUser = null;
        listener = null;
        moreListeners.clear();
        unreadObservers.clear();
    }

    public static void connect(String token, ConnectCallback callback) {
        String user = RongCloudServer.userOf(token);
        synchronized (RongIMClient.class) {
            if (user != null) connectedUser = user;
        }
        post(() -> {
            if (user == null) {
                callback.onTokenIncorrect();
            } else {
                callback.onSuccess(user);
                unreadChanged();
            }
        });
    }

    public static synchronized void setOnReceiveMessageListener(OnReceiveMessageListener l) {
        listener = l;
    }

    /** A listener told of each message after the one set by {@link #setOnReceiveMessageListener} (IMKit's lists). */
    public static void addOnReceiveMessageListener(OnReceiveMessageListener l) {
        moreListeners.add(l);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageListener l) {
        moreListeners.remove(l);
    }

    public static synchronized void registerMessageType(Class<? extends MessageContent> type) {
        try {
            types.put(type.getAnnotation(MessageTag.class).value(), type.getConstructor(byte[].class));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type + " has no constructor from byte[]", e);
        }
    }

    static synchronized MessageContent decode(String objectName, byte[] data) {
        Constructor<? extends MessageContent> c = types.get(objectName);
        if (c == null) throw new IllegalStateException("message type not registered: " + objectName);
        try {
            return c.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only the user connected at the moment of sending is told, and the left count is always 0
     * because messages come one at a time. A message for a user who connects later stays in that
     * user's history and unread count, but no listener ever hears of it. RongCloud's client, by
     * contrast, hands such offline messages to the receive listener once it connects, with left
     * counting those still to come.
     */
    static void deliver(String userId, Message message) {
        if (!userId.equals(currentUser())) return;
        post(() -> {
            OnReceiveMessageListener l;
            synchronized (RongIMClient.class) {
                l = listener;
            }
            if (l != null) l.onReceived(message, 0);
            for (OnReceiveMessageListener more : moreListeners) more.onReceived(message, 0);
            unreadChanged();
        });
    }

    private static synchronized String currentUser() {
        return connectedUser;
    }

    /** Up to {@code count} messages older than {@code oldestMessageId} (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        String user = currentUser();
        if (user == null) {
            post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        List<Message> result = new ArrayList<>();
        synchronized (RongCloudServer.class) {
            List<Message> all = RongCloudServer.chat(user, type, targetId).messages;
            for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                if (oldestMessageId < 0 || all.get(i).getMessageId() < oldestMessageId) result.add(all.get(i));
            }
        }
        post(() -> callback.onSuccess(result));
    }

    /** The user's conversations, the latest message first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        String user = currentUser();
        if (user == null) {
            post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        List<Conversation> result = new ArrayList<>();
        synchronized (RongCloudServer.class) {
            for (RongCloudServer.Chat chat : RongCloudServer.chats(user)) {
                Message last = chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
                result.add(new Conversation(chat.type, chat.targetId, last == null ? null : last.getContent(),
                        chat.unread, last == null ? 0 : last.getSentTime()));
            }
        }
        result.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        post(() -> callback.onSuccess(result));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String user = currentUser();
        if (user != null) {
            synchronized (RongCloudServer.class) {
                RongCloudServer.chat(user, type, targetId).unread = 0;
            }
        }
        post(() -> {
            if (callback != null) {
                if (user == null) callback.onError(ErrorCode.NOT_CONNECTED);
                else callback.onSuccess(true);
            }
            unreadChanged();
        });
    }

    /** Leaves a chat room: its messages no longer reach this user. */
    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        String user = currentUser();
        if (user != null) RongCloudServer.leave(user, Conversation.ConversationType.CHATROOM, chatRoomId);
        if (callback != null) post(() -> {
            if (user == null) callback.onError(ErrorCode.NOT_CONNECTED);
            else callback.onSuccess();
        });
    }

    /** Told the unread count of the given conversation types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        synchronized (RongIMClient.class) {
            unreadObservers.put(observer, Arrays.asList(types));
        }
        post(RongIMClient::unreadChanged);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (RongIMClient.class) {
            unreadObservers.remove(observer);
        }
    }

    private static void unreadChanged() {
        String user = currentUser();
        Map<IUnReadMessageObserver, List<Conversation.ConversationType>> observers;
        synchronized (RongIMClient.class) {
            observers = new HashMap<>(unreadObservers);
        }
        for (Map.Entry<IUnReadMessageObserver, List<Conversation.ConversationType>> o : observers.entrySet()) {
            int count = 0;
            if (user != null) {
                for (RongCloudServer.Chat chat : RongCloudServer.chats(user)) {
                    if (o.getValue().contains(chat.type)) count += chat.unread;
                }
            }
            o.getKey().onCountChanged(count);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
