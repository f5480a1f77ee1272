/*
 * Fragment base that defers initData until the view exists and the page is visible.
 * onActivityCreated and setUserVisibleHint each try loadOnce, and a flag limits it to one run per
 * fragment instance.
 */
package com.telnoren.talentcloud.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page whose data loads once, when it is first shown: initData runs when its view exists and it
 * is visible (a pager shows one page at a time).
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;

    private boolean viewCreated;
    /**
     * Never reset, so a view rebuilt later does not load again.
     */
    private boolean dataLoaded;

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View view = initViews(inflater, container, savedInstanceState);
        viewCreated = true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadOnce();
    }

    /**
     * A pager may call this before the view exists; loadOnce then does nothing, and
     * onActivityCreated loads later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadOnce();
    }

    private void loadOnce() {
        if (viewCreated && getUserVisibleHint() && !dataLoaded) {
            // Set before initData, so a visibility change during loading cannot start a second
            // load.
            dataLoaded = true;
            initData();
        }
    }

    public void showLoading() {
        // Does nothing when the host is not a BaseFragmentActivity.
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).hideLoading();
        }
    }
}
