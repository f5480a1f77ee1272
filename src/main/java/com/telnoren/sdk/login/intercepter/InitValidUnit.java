/*
 * Gates an action on SDK initialization: passValid counts a nonzero system time from LoginSDKUtils
 * as initialized, and doValid otherwise shows the activity's blocking loading indicator.
 */
package com.telnoren.sdk.login.intercepter;

import com.telnoren.sdk.login.base.BaseActivity;
import com.telnoren.sdk.login.core.LoginSDKUtils;
import com.telnoren.sdk.login.core.intercepter.ValidUnit;

public class InitValidUnit extends ValidUnit{

    private BaseActivity activity;

    public InitValidUnit(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean passValid() {
        //判断是否初始化了
        long time = LoginSDKUtils.getSystemTime();
        return time != 0L;
    }

    @Override
    public void doValid() {
        //正在初始化
        activity.showBlockLoading();
    }
}
