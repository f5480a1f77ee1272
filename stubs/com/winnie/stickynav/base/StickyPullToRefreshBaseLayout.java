/*
 * Stand-in for StickyNav's StickyPullToRefreshBaseLayout (com.winnie.stickynav), which has no
 * public artifact: wraps a StickyNavScrollBaseLayout (the refreshable view; the children given
 * in the layout become its header views) and calls its refresh listener when the user drags
 * down while the scroll view is at its top, or when setRefreshing is called. It draws no
 * refresh header and stays refreshing until onRefreshComplete.
 */
package com.winnie.stickynav.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class StickyPullToRefreshBaseLayout extends FrameLayout {

    private final StickyNavScrollBaseLayout refreshableView;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public StickyPullToRefreshBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = new StickyNavScrollBaseLayout(context);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        refreshableView.addHeader(child, params);
    }

    public StickyNavScrollBaseLayout getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && !refreshableView.canScrollVertically(-1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && dragging) {
            setRefreshing();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return dragging;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
