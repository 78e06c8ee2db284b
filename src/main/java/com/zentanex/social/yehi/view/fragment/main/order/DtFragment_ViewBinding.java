/*
 * Binds DtFragment's three view fields by looking up their ids in the source view on construction,
 * and clears them on unbind.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class DtFragment_ViewBinding implements Unbinder {
    private DtFragment target;

    /**
     * Utils.findRequiredViewAsType fails if a view is missing or of another type, with the field
     * name in the message.
     */
    public DtFragment_ViewBinding(DtFragment target, View source) {
        this.target = target;
        target.dyRv = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'dyRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refreshFind, "field 'refreshFind'", SmartRefreshLayout.class);
        target.dy_layout = Utils.findRequiredViewAsType(source, R.id.dy_layout, "field 'dy_layout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        DtFragment dtFragment = this.target;
        // target is nulled below, so a second unbind throws here.
        if (dtFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        dtFragment.dyRv = null;
        dtFragment.refreshFind = null;
        dtFragment.dy_layout = null;
    }
}
