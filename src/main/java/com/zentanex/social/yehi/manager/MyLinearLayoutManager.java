/*
 * A LinearLayoutManager with the default vertical orientation and no added behaviour, built from a
 * Context only.
 */
package com.zentanex.social.yehi.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The app's vertical list layout. */
public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
