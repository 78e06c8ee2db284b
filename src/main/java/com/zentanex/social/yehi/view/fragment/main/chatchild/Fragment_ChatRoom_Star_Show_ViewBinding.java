/*
 * Binds the tab strip and view pager of Fragment_ChatRoom_Star_Show from the inflated layout,
 * failing if either id is missing or has the wrong view type. unbind clears both fields, and a
 * second call throws.
 */
package com.zentanex.social.yehi.view.fragment.main.chatchild;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.widget.CustomViewPager;

public class Fragment_ChatRoom_Star_Show_ViewBinding implements Unbinder {
    private Fragment_ChatRoom_Star_Show target;

    public Fragment_ChatRoom_Star_Show_ViewBinding(Fragment_ChatRoom_Star_Show target, View source) {
        this.target = target;

        target.chatRoomStartTl = Utils.findRequiredViewAsType(source, R.id.chat_room_start_tl, "field 'chatRoomStartTl'", SlidingTabLayout.class);
        target.chatroomVp = Utils.findRequiredViewAsType(source, R.id.chat_room_vp, "field 'chatroomVp'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        Fragment_ChatRoom_Star_Show target = this.target;
        // A repeated unbind is rejected here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatRoomStartTl = null;
        target.chatroomVp = null;
    }
}
