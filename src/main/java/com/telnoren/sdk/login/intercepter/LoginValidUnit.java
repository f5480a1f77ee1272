/*
 * Gates an action on a logged-in user: passValid needs both a non-empty session id and a non-empty
 * user id from LoginSDKUtils, and doValid otherwise opens LoginActivity, forwarding the optional
 * bundle as extras.
 */
package com.telnoren.sdk.login.intercepter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telnoren.sdk.login.activity.LoginActivity;
import com.telnoren.sdk.login.core.LoginSDKUtils;
import com.telnoren.sdk.login.core.intercepter.ValidUnit;

public class LoginValidUnit extends ValidUnit{

    private Bundle mBundle;

    private Activity mActivity;

    /**
     * Left at 0 by the one-argument constructor, which makes doValid use plain startActivity with
     * no result.
     */
    private int mRequestCode;

    public LoginValidUnit(Activity activity){
        mActivity = activity;
    }

    public LoginValidUnit(Activity activity, int requestCode){
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public LoginValidUnit(Activity activity, Bundle bundle, int requestCode){
        mActivity = activity;
        mBundle = bundle;
        mRequestCode = requestCode;
    }

    @Override
    public boolean passValid() {
        String sessionId = LoginSDKUtils.getSessionId();
        String userId = LoginSDKUtils.getUserId();
        // TextUtils.isEmpty treats null and "" alike, so a missing value of either kind fails the
        // check.
        return !TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(userId);
    }

    @Override
    public void doValid() {
        // 显示登录界面
        Intent intent = new Intent(mActivity, LoginActivity.class);
        if(mBundle != null){
            intent.putExtras(mBundle);
        }
        // A request code of 0 is treated as none; any other value, e.g. 100, launches through
        // startActivityForResult so the launching activity gets a result back.
        if(mRequestCode == 0){
            mActivity.startActivity(intent);
        }else{
            mActivity.startActivityForResult(intent, mRequestCode);
        }

    }
}
