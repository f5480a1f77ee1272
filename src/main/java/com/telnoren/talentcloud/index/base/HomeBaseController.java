package com.telnoren.talentcloud.index.base;

import android.content.Context;
import android.widget.FrameLayout;

import com.telnoren.talentcloud.index.HomeFragment;

/**
 * A page of the main screen's pager: it inflates into itself, loads its data when its tab is
 * first shown (initData, once it has set initData to true) and follows login and logout.
 */
public abstract class HomeBaseController extends FrameLayout {

    private boolean initData;

    private HomeFragment.HomeControlListener homeControlListener;

    public HomeBaseController(Context context) {
        super(context);
    }

    public abstract void initData();

    public abstract void onLogin();

    public abstract void onLogout();

    public void setHomeControlListener(HomeFragment.HomeControlListener listener) {
        homeControlListener = listener;
    }

    public boolean getInitData() {
        return initData;
    }

    public void setInitData(boolean initData) {
        this.initData = initData;
    }
}
