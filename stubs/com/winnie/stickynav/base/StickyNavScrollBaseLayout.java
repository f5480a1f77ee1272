/*
 * Stand-in for StickyNav's StickyNavScrollBaseLayout (com.winnie.stickynav), which has no
 * public artifact: a vertical scroll view holding its header views, then the tab bar, then the
 * tab view. The tab view is as tall as the viewport less the tab bar, so once scrolled to the
 * end the tab bar stays at the top ("sticky") above the tab view.
 */
package com.winnie.stickynav.base;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class StickyNavScrollBaseLayout extends NestedScrollView {

    private final LinearLayout content;
    private View tabBar;
    private View tabView;
    private ScrollViewListener scrollViewListener;

    public StickyNavScrollBaseLayout(Context context) {
        super(context);
        setFillViewport(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds a header view above the tab bar. */
    void addHeader(View view, ViewGroup.LayoutParams params) {
        int index = tabBar == null ? content.getChildCount() : content.indexOfChild(tabBar);
        content.addView(view, index, params instanceof MarginLayoutParams
                ? new LinearLayout.LayoutParams((MarginLayoutParams) params) : new LinearLayout.LayoutParams(params));
    }

    public void setTabBar(View tabBar) {
        if (this.tabBar != null) {
            content.removeView(this.tabBar);
        }
        this.tabBar = tabBar;
        int index = tabView == null ? content.getChildCount() : content.indexOfChild(tabView);
        content.addView(tabBar, index);
    }

    public void setTabView(View tabView) {
        if (this.tabView != null) {
            content.removeView(this.tabView);
        }
        this.tabView = tabView;
        content.addView(tabView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    public boolean isNavSticky() {
        return tabBar != null && getScrollY() >= tabBar.getTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tabView != null) {
            if (tabBar != null) {
                tabBar.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int height = MeasureSpec.getSize(heightMeasureSpec) - (tabBar == null ? 0 : tabBar.getMeasuredHeight());
            if (tabView.getLayoutParams().height != height && height > 0) {
                tabView.getLayoutParams().height = height;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }
}
