/*
 * Keeps parallel lists of fragment classes and argument bundles, both indexed by tab position,
 * plus the index of the tab now shown. setup must run before the first addTabItem, because adding
 * the first tab switches to it at once through the FragmentManager and container id given there.
 * Each fragment is found again by a tag built from its tab index, and a switch detaches the old
 * one and attaches or creates the new one in a single transaction.
 */
package com.zentanex.social.yehi.view.custom.tabhost;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentanex.social.yehi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar whose tabs switch fragments in a container outside it: each tab has an icon, a
 * title and a badge ({@link #getMsgNum}). A tab's fragment is made from its class with its
 * arguments when first shown, and detached while another tab is shown. The first tab added is shown.
 */
public class XFragmentTabHost extends LinearLayout {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<Bundle> args = new ArrayList<>();
    private FragmentManager manager;
    private int containerId;
    private int current = -1;

    public XFragmentTabHost(Context context) {
        super(context);
    }

    public XFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void addTabItem(TabItem item, Class<?> fragmentClass, Bundle bundle) {
        View tab = LayoutInflater.from(getContext()).inflate(R.layout.main_tab_item, this, false);
        ((ImageView) tab.findViewById(R.id.tab_icon_iv)).setImageResource(item.imageResId);
        ((TextView) tab.findViewById(R.id.tab_title_tv)).setText(item.title);
        // Read before the lists grow, so it is this tab's position; tabs map to child views by
        // position, and getMsgNum and the selected state rely on that.
        int index = classes.size();
        tab.setOnClickListener(v -> setCurrentTab(index));
        addView(tab);
        classes.add(fragmentClass);
        args.add(bundle);
        // Runs after the lists are appended, because setCurrentTab ignores any index not below
        // classes.size().
        if (index == 0) setCurrentTab(0);
    }

    public TextView getMsgNum(int index) {
        return getChildAt(index).findViewById(R.id.tab_msg_num_tv);
    }

    public void setCurrentTab(int index) {
        // Clicking the tab already shown, or passing an out-of-range index, changes nothing.
        if (index == current || index < 0 || index >= classes.size()) return;
        FragmentTransaction ft = manager.beginTransaction();
        if (current >= 0) {
            Fragment shown = manager.findFragmentByTag(tag(current));
            if (shown != null) ft.detach(shown);
        }
        Fragment fragment = manager.findFragmentByTag(tag(index));
        if (fragment == null) {
            // Created by class name through the FragmentFactory the first time the tab is shown;
            // after that the tag lookup finds the detached instance.
            fragment = manager.getFragmentFactory().instantiate(getContext().getClassLoader(), classes.get(index).getName());
            fragment.setArguments(args.get(index));
            ft.add(containerId, fragment, tag(index));
        } else {
            ft.attach(fragment);
        }
        // Allowing state loss lets a switch go through after the host's state is saved, but such a
        // switch may be missing after a restore.
        ft.commitAllowingStateLoss();
        // Marks only the new tab selected, which picks the selected image from each icon's state
        // list.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
        current = index;
    }

    private static String tag(int index) {
        return "tab" + index;
    }
}
