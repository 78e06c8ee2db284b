/*
 * Connects a Crunchies_Fragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each required view by id, casts it and stores it in the matching fragment
 * field. Six of those views also get a debouncing click listener, and every one of them forwards
 * to the fragment's single onViewClicked method. Those six views are also kept in this binding's
 * own fields, so unbind can detach their listeners after it has nulled the fragment's references.
 * The binding works once: a second unbind throws.
 */
package com.zentanex.social.yehi.view.fragment.main.chatchild;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zentanex.social.yehi.R;

public class Crunchies_Fragment_ViewBinding implements Unbinder {
    private Crunchies_Fragment target;
    /**
     * Only views that received a click listener are remembered here; unbind needs them to clear
     * the listener once the fragment's own fields are already null.
     */
    private View dataTvView;
    private View weekTvView;
    private View allTvView;
    private View crunHead2View;
    private View crunHead1View;
    private View crunHead3View;

    public Crunchies_Fragment_ViewBinding(Crunchies_Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string is what names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.data_tv, "field 'dataTv' and method 'onViewClicked'");
        target.dataTv = Utils.castView(view, R.id.data_tv, "field 'dataTv'", TextView.class);
        dataTvView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, which lets one handler on the fragment serve
                // all six clickable views.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_tv, "field 'weekTv' and method 'onViewClicked'");
        target.weekTv = Utils.castView(view, R.id.week_tv, "field 'weekTv'", TextView.class);
        weekTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
        target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
        allTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views have no click binding, so only the fragment's field is set and nothing
        // extra is kept for unbind.
        target.crunRv = Utils.findRequiredViewAsType(source, R.id.crun_rv, "field 'crunRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.crun_head_2_iv, "field 'crun_head_2_iv' and method 'onViewClicked'");
        target.crun_head_2_iv = Utils.castView(view, R.id.crun_head_2_iv, "field 'crun_head_2_iv'", ImageView.class);
        crunHead2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType finds the view and casts it in one step; a missing id or a view
        // of another type throws rather than leaving the field null.
        target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.m_mun_tv = Utils.findRequiredViewAsType(source, R.id.m_mun_tv, "field 'm_mun_tv'", TextView.class);
        target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
        target.sex_iv1 = Utils.findRequiredViewAsType(source, R.id.sex_iv1, "field 'sex_iv1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.crun_head_1_iv, "field 'crun_head_1_iv' and method 'onViewClicked'");
        target.crun_head_1_iv = Utils.castView(view, R.id.crun_head_1_iv, "field 'crun_head_1_iv'", ImageView.class);
        crunHead1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.level_tv1 = Utils.findRequiredViewAsType(source, R.id.level_tv1, "field 'level_tv1'", TextView.class);
        target.name_tv1 = Utils.findRequiredViewAsType(source, R.id.name_tv1, "field 'name_tv1'", TextView.class);
        target.m_mun_tv1 = Utils.findRequiredViewAsType(source, R.id.m_mun_tv1, "field 'm_mun_tv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.crun_head_3_iv, "field 'crun_head_3_iv' and method 'onViewClicked'");
        target.crun_head_3_iv = Utils.castView(view, R.id.crun_head_3_iv, "field 'crun_head_3_iv'", ImageView.class);
        crunHead3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sex_iv2 = Utils.findRequiredViewAsType(source, R.id.sex_iv2, "field 'sex_iv2'", ImageView.class);
        target.level_tv2 = Utils.findRequiredViewAsType(source, R.id.level_tv2, "field 'level_tv2'", TextView.class);
        target.name_tv2 = Utils.findRequiredViewAsType(source, R.id.name_tv2, "field 'name_tv2'", TextView.class);
        target.m_mun_tv2 = Utils.findRequiredViewAsType(source, R.id.m_mun_tv2, "field 'm_mun_tv2'", TextView.class);
    }

    /**
     * Nulls every fragment field set in the constructor, then detaches the six click listeners.
     */
    @Override
    public void unbind() {
        Crunchies_Fragment target = this.target;
        // A second unbind finds target already null and fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before doing any other work means even a partly failed unbind
        // cannot be repeated.
        this.target = null;

        target.dataTv = null;
        target.weekTv = null;
        target.allTv = null;
        target.crunRv = null;
        target.refreshFind = null;
        target.crun_head_2_iv = null;
        target.level_tv = null;
        target.name_tv = null;
        target.m_mun_tv = null;
        target.sex_iv = null;
        target.sex_iv1 = null;
        target.crun_head_1_iv = null;
        target.level_tv1 = null;
        target.name_tv1 = null;
        target.m_mun_tv1 = null;
        target.crun_head_3_iv = null;
        target.sex_iv2 = null;
        target.level_tv2 = null;
        target.name_tv2 = null;
        target.m_mun_tv2 = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // callback into the fragment.
        dataTvView.setOnClickListener(null);
        dataTvView = null;
        weekTvView.setOnClickListener(null);
        weekTvView = null;
        allTvView.setOnClickListener(null);
        allTvView = null;
        crunHead2View.setOnClickListener(null);
        crunHead2View = null;
        crunHead1View.setOnClickListener(null);
        crunHead1View = null;
        crunHead3View.setOnClickListener(null);
        crunHead3View = null;
    }
}
