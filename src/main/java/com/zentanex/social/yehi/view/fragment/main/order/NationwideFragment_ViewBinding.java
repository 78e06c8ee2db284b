/*
 * Butter Knife view binding for NationwideFragment: the constructor looks up four views in the
 * inflated layout and assigns them to the fragment's fields, and unbind sets those fields back to
 * null. The target reference is cleared on unbind, so a second unbind throws IllegalStateException
 * instead of running twice.
 */
package com.zentanex.social.yehi.view.fragment.main.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class NationwideFragment_ViewBinding implements Unbinder {
	private NationwideFragment target;

	public NationwideFragment_ViewBinding(NationwideFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing or the view has another type; the
		// quoted field name goes into that error message.
		target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
		target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
		target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
		target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		NationwideFragment target = this.target;
		// A cleared target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.firstChildRv = null;
		target.settingLayout = null;
		target.refreshFind = null;
		target.orderLayout = null;
	}
}
