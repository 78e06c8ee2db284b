/*
 * Binds Fragment_Warm's two RecyclerViews and its NestedScrollView from the inflated layout,
 * throwing if an id is missing or its view has another type. unbind nulls the three fields, and a
 * second call throws.
 */
package com.zentanex.social.yehi.view.fragment.main.chatchild;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentanex.social.yehi.R;

public class Fragment_Warm_ViewBinding implements Unbinder {
    private Fragment_Warm target;

    public Fragment_Warm_ViewBinding(Fragment_Warm target, View source) {
        this.target = target;

        target.aboutPlayRv = Utils.findRequiredViewAsType(source, R.id.about_play_rv, "field 'aboutPlayRv'", RecyclerView.class);
        target.about_play1_rv = Utils.findRequiredViewAsType(source, R.id.about_play1_rv, "field 'about_play1_rv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        Fragment_Warm target = this.target;
        // unbind works once; the cleared target makes any repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aboutPlayRv = null;
        target.about_play1_rv = null;
        target.refreshFind = null;
    }
}
