/*
 * Shows project progress steps that a caller pushes in through upDate, stacked in a scroll view;
 * initData loads nothing. upDate rebuilds the container, flagging the last step as the end. It
 * also registers one layout listener that posts the container height as a HeightRefreshEvent on
 * HermesEventBus. canScrollUp lets the enclosing HoverScrollView know whether this tab is at its
 * top.
 */
package com.telnoren.talentcloud.order.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.telnoren.talentcloud.base.BaseLazyFragment;
import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.order.event.HeightRefreshEvent;
import com.telnoren.talentcloud.order.model.WorkBenchNodeChunk;
import com.telnoren.talentcloud.order.views.ProjectProgressStepView;
import com.telnoren.talentcloud.widget.HoverScrollView;

import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class ProjectProgressTabFragment extends BaseLazyFragment implements HoverScrollView.OverScrollController {

    public static ProjectProgressTabFragment newInstance() {
        ProjectProgressTabFragment fragment = new ProjectProgressTabFragment();
        return fragment;
    }

    LinearLayout itemContainLinear;

    ScrollView rootView;

    int height = 0;

    /**
     * Kept so the next upDate can unregister it, which keeps at most one height listener attached
     * at a time.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (ScrollView) layoutInflater.inflate(R.layout.bundle_order_view_tab, viewGroup, false);
            itemContainLinear = (LinearLayout) rootView.findViewById(R.id.linear);
        }
        return rootView;
    }

    @Override
    protected void initData() {

    }

    public void upDate(List<WorkBenchNodeChunk> workBenchNodeChunks) {
        // Before initViews has run, the container is null and the data is dropped, not kept for
        // later.
        if(itemContainLinear != null) {
            // An empty list leaves the container empty with no placeholder, yet the listener below
            // still posts its height.
            itemContainLinear.removeAllViews();
            for (int i = 0; i < workBenchNodeChunks.size(); i++) {
                WorkBenchNodeChunk workBenchNodeChunk = workBenchNodeChunks.get(i);
                boolean end = false;
                // For two steps, index 1 is built with end true and index 0 with false.
                if(i == workBenchNodeChunks.size() -1){
                    end = true;
                }
                itemContainLinear.addView(new ProjectProgressStepView(mContext).buildWith(workBenchNodeChunk,end));
            }
            // report the content height once laid out
            if (layoutListener != null) {
                itemContainLinear.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    height = itemContainLinear.getHeight();
                    HeightRefreshEvent event = new HeightRefreshEvent();
                    event.setHeight(height);
                    HermesEventBus.getDefault().post(event);
                }
            };
            itemContainLinear.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public boolean canScrollUp() {
        // True while scrollY is 0 or less, that is, while this tab is scrolled to its top.
        return rootView.getScrollY() <= 0 ;
    }
}
