/*
 * Fragment base that ignores the inflater, the container and the saved state and uses the view its
 * subclass builds with the no-argument onCreateView.
 */
package com.telnoren.talentcloud.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose view is what onCreateView() builds.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }
}
