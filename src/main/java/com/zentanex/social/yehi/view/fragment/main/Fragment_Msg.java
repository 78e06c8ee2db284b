/*
 * Hosts the IM conversation list as a child fragment inside this tab's layout, and passes the
 * caller's "from" value in its arguments.
 */
package com.zentanex.social.yehi.view.fragment.main;

import android.os.Bundle;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.chatroom.MyConversationListFragment;
import com.zentanex.social.yehi.common.base.BaseFragment;

/** The "消息" tab: the IM conversation list. */
public class Fragment_Msg extends BaseFragment {
    public static Fragment_Msg newInstance(String from) {
        Fragment_Msg fragment = new Fragment_Msg();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Adds the list only when the container is empty, because after recreation the child
        // FragmentManager has already restored it and a second add would stack a duplicate.
        if (getChildFragmentManager().findFragmentById(R.id.msg_list_layout) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.msg_list_layout, new MyConversationListFragment()).commit();
        }
    }
}
