package io.rong.imkit;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for RongCloud IMKit's context: the message templates (views) by message type. */
public class RongContext {
    private static final RongContext instance = new RongContext();
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();

    public static RongContext getInstance() {
        return instance;
    }

    public synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public synchronized IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }
}
