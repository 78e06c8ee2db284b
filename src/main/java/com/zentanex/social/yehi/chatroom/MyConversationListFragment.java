/*
 * Extends RongCloud's ConversationListFragment to keep the conversation with target id "system"
 * out of the list. Incoming messages from it are dropped before the parent handles them, and the
 * conversation itself is filtered from display.
 */
package com.zentanex.social.yehi.chatroom;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MyConversationListFragment extends ConversationListFragment {
    // 忽略来自 "system" 会话的消息
    @Override
    public void onEventMainThread(Message message) {
        if (message.getTargetId().equals("system")){
            return;
        }else {
            super.onEventMainThread(message);
        }
    }

    /**
     * 作用：开发者可重写此方法，过滤会话列表中不展示的会话
     */
    @Override
    public boolean shouldFilterConversation(Conversation.ConversationType conversationType, String targetId) {
        boolean shouldFilter = false;

        // Only the exact id "system" is hidden, whatever the conversation type.
        if (targetId.equals("system")){
            shouldFilter = true;
        }
        return shouldFilter;
    }
}
