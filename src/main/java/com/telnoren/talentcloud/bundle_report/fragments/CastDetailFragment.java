/*
 * Shows the monthly bill layout, inflating it once and returning the same view afterwards; it
 * loads no data.
 */
package com.telnoren.talentcloud.bundle_report.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnoren.talentcloud.base.BaseLazyFragment;
import com.telnoren.talentcloud.bundle_report.R;

public class CastDetailFragment extends BaseLazyFragment {
    /**
     * Empty, so lazy loading performs no work for this page.
     */
    @Override
    protected void initData() {

    }

    View rootView;
    @Override protected View initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if(rootView==null) {
            rootView = layoutInflater.inflate(R.layout.bundle_report_mouth_bill, viewGroup, false);
        }
        return rootView;
    }

}
