package com.zentanex.social.yehi.view.custom.tabhost;

/** One tab of {@link XFragmentTabHost}: its title and its icon (a state list: selected or not). */
public class TabItem {
    final String title;
    final int imageResId;

    public TabItem(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
    }
}
