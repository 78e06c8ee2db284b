/*
 * Fills NewFragment_Warm's two view fields by looking up their ids in the given root view, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails with the quoted field name if an
 * id is missing or points to the wrong view type.
 */
package com.zentanex.social.yehi.view.activity.newActivity;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class NewFragment_Warm_ViewBinding implements Unbinder {
    private NewFragment_Warm target;

    public NewFragment_Warm_ViewBinding(NewFragment_Warm homeFragment, View source) {
        this.target = homeFragment;
        homeFragment.aboutPlayRv = Utils.findRequiredViewAsType(source, R.id.about_play_rv, "field 'aboutPlayRv'", RecyclerView.class);
        homeFragment.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", NestedScrollView.class);
    }
    @Override
    public void unbind() {
        NewFragment_Warm homeFragment = this.target;
        if (homeFragment != null) {
            // Nulling target first means a second unbind call reaches the IllegalStateException
            // branch instead of clearing again.
            this.target = null;
            homeFragment.aboutPlayRv = null;
            homeFragment.refreshFind=null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
