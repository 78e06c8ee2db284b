package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): holds its content; pulling
 * down where the content is at its top refreshes, pulling up where it is at its end loads more. Each
 * stays on until its finish call. As in the library, {@link #autoRefresh()} calls the listener a moment later.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        post(() -> {
            if (onRefreshListener != null) onRefreshListener.onRefresh(this);
        });
        return true;
    }

    public boolean autoLoadMore() {
        if (refreshing || loading) return false;
        loading = true;
        if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev.getY() - downY);
            if (pull > 0) autoRefresh();
            else if (pull < 0) autoLoadMore();
        }
        return true;
    }

    /** 1: a pull down at the top, -1: a pull up at the end, 0: neither. */
    private int pull(float dy) {
        float slop = 48 * getResources().getDisplayMetrics().density;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > slop && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -slop && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }
}
