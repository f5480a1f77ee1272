/*
 * A process-wide singleton front end to the login module. Its chainable setters return this and
 * either write static Config fields or forward to LoginSDKCore. Each open*Page method stores the
 * caller's callback in a static field of the target activity and then starts that activity.
 * doAuditModifyAvatar and doLoginOut run LoginSDKCore requests and relay the outcome to a
 * listener, and the avatar path also shows a toast. Because getInstance() resets the activity
 * theme, theme() must come after getInstance() in the same call chain.
 */
package com.telnoren.sdk.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telnoren.sdk.login.activity.FindBackPsdActivity;
import com.telnoren.sdk.login.activity.LoginActivity;
import com.telnoren.sdk.login.activity.ModifyBindPhoneActivity;
import com.telnoren.sdk.login.activity.ModifyNameActivity;
import com.telnoren.sdk.login.activity.ModifyPsdActivity;
import com.telnoren.sdk.login.activity.RegisterActivity;
import com.telnoren.sdk.login.activity.SetBindPhoneActivity;
import com.telnoren.sdk.login.callbacks.IFindBackPsdCallBack;
import com.telnoren.sdk.login.callbacks.ILoginCallback;
import com.telnoren.sdk.login.callbacks.ILogoutCallback;
import com.telnoren.sdk.login.callbacks.IModifyBindPhoneCallback;
import com.telnoren.sdk.login.callbacks.IModifyCallBack;
import com.telnoren.sdk.login.callbacks.IModifyNameCallBack;
import com.telnoren.sdk.login.callbacks.IModifyPsdCallBack;
import com.telnoren.sdk.login.callbacks.IRegisterCallBack;
import com.telnoren.sdk.login.callbacks.ISetBindPhoneCallback;
import com.telnoren.sdk.login.config.Config;
import com.telnoren.sdk.login.core.HostType;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.callback.SimpleInitCallBack;
import com.telnoren.sdk.login.core.model.LogoutResponse;
import com.telnoren.sdk.login.core.model.ModifyAvatarResponse;
import com.telnoren.sdk.login.utils.ErrMsgUtils;

public class LoginSDK {

    /**
     * Holder idiom: the instance is built when getInstance() first touches this class, and JVM
     * class initialisation guarantees that only one is created.
     */
    private static class LoginSdkInstance {
        private static LoginSDK mInstance = new LoginSDK();
    }

    public static LoginSDK getInstance() {
        // Every call resets the activity theme to -1, so a theme set by theme() lasts only until
        // the next getInstance(). For example, getInstance().theme(id).openLoginPage(...) keeps
        // id, while calling theme(id) and then a fresh getInstance().openLoginPage(...) loses it.
        Config.ACTIVITY_THEME_ID = -1;
        return LoginSdkInstance.mInstance;
    }

    private LoginSDK() {

    }

    /**
     * Writes the SDK-wide theme id, which is kept apart from ACTIVITY_THEME_ID and so survives the
     * reset in getInstance().
     */
    public LoginSDK initSDK(Application app, @StyleRes int themId) {
        Config.SDK_THEME_ID = themId;
        return this;
    }

    /**
     * This and the following init methods return this, so configuration can be chained on a single
     * getInstance() call.
     */
    public LoginSDK initHost(Application app, HostType host) {
        LoginSDKCore.getInstance().initHost(app, host);
        return this;
    }

    public LoginSDK initAcountConfig(Application mApplication, int mGrantType, int gt_challenge) {
        LoginSDKCore.getInstance().initAcountConfig(mApplication, mGrantType, gt_challenge);
        return this;
    }

    public LoginSDK initDeviceId(String deviceId) {
        LoginSDKCore.getInstance().initDeviceId(deviceId);
        return this;
    }

    public LoginSDK initClientId(String mClientId) {
        LoginSDKCore.getInstance().initClientId(mClientId);
        return this;
    }

    public LoginSDK setGtType(String mGtCaptchaType) {
        Config.GT_CAPTCHA_TYPE = mGtCaptchaType;
        return this;
    }

    public LoginSDK setDebug(boolean debug) {
        LoginSDKCore.getInstance().setDebug(debug);
        return this;
    }

    /**
     * Returns nothing; the outcome of this initialisation arrives only through simpleInitCallBack.
     */
    public void advanceInit(SimpleInitCallBack simpleInitCallBack) {
        LoginSDKCore.getInstance().advanceInit(simpleInitCallBack);
    }


    /**
     * Unlike the init methods, this setter and setUserId return void, so they end a chain.
     */
    public void setSessionId(String sessionId) {
        LoginSDKCore.getInstance().setSessionId(sessionId);
    }

    public void setUserId(String userId) {
        LoginSDKCore.getInstance().setUserId(userId);
    }

    // theme

    public LoginSDK theme(@StyleRes int themeId) {
        Config.ACTIVITY_THEME_ID = themeId;
        return this;
    }

    //action

    /**
     * 打开登录页面
     */
    public void openLoginPage(final Context context, ILoginCallback iLoginCallback) {
        // The callback travels through a static field rather than the Intent. Opening the page
        // again before it reports overwrites the earlier caller's callback.
        LoginActivity.iLoginCallback = iLoginCallback;
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    /**
     * 打开注册页面
     */

    public void openRegisterPage(Context mContext, IRegisterCallBack iRegisterCallBack) {
        RegisterActivity.iRegisterCallBack = iRegisterCallBack;
        Intent intent = new Intent(mContext, RegisterActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 打开找回密码页面
     */

    public void openForgetPasswordPage(Context mContext, IFindBackPsdCallBack iForgetPasswordCallBack) {
        FindBackPsdActivity.iForgetPasswordCallBack = iForgetPasswordCallBack;
        Intent intent = new Intent(mContext, FindBackPsdActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 打开修改密码页面
     */

    public void openModifyPasswordPage(Context mContext,
                                       IModifyPsdCallBack iModifyPasswordCallBack, String bindPhone) {
        ModifyPsdActivity.iModifyPasswordCallBack = iModifyPasswordCallBack;
        Intent intent = new Intent(mContext, ModifyPsdActivity.class);
        Bundle bundle = new Bundle();
        // The target activity reads the number under the key "bindPhone"; a null value is stored
        // as-is.
        bundle.putString("bindPhone", bindPhone);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 打开修改品牌名称页面
     */
    public void openModifyBrandNamePage(Context mContext,
                                        IModifyNameCallBack iModifyCallBack) {
        ModifyNameActivity.iModifyCallBack = iModifyCallBack;
        Intent intent = new Intent(mContext, ModifyNameActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 打开设置绑定手机页面
     */
    public void openSetBindPhonePage(final Context context, ISetBindPhoneCallback iBindPhoneCallback) {
        SetBindPhoneActivity.iBindPhoneCallback = iBindPhoneCallback;
        Intent intent = new Intent(context, SetBindPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开修改绑定手机页面
     */

    public void openModifyBindPhonePage(Context context,
                                        IModifyBindPhoneCallback iModifyCallBack, String bindPhone) {
        // A null or empty number only shows a toast. No callback is stored and no page opens, so
        // whatever callback ModifyBindPhoneActivity held before is left in place.
        if (TextUtils.isEmpty(bindPhone)) {
            showToast(context, context.getString(R.string.lib_prometheus_please__bind_phone));
        } else {
            ModifyBindPhoneActivity.iModifyCallBack = iModifyCallBack;
            Intent intent = new Intent(context, ModifyBindPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("bindPhone", bindPhone);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public void doAuditModifyAvatar(final Context context, final IModifyCallBack iModifyCallBack) {
        // The request completes asynchronously; exactly one of the two overrides runs, and each
        // shows feedback before notifying iModifyCallBack, which must be non-null.
        LoginSDKCore.getInstance().modifyAvatar(new SimpleBaseCallBack<ModifyAvatarResponse>() {
            @Override
            public void onSuccess(ModifyAvatarResponse data) {
                showToast(context, context.getString(R.string.lib_prometheus_modify_was_successful));
                iModifyCallBack.onModifySuccess();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                String defaultMag = context.getString(R.string.lib_prometheus_modify_was_error);
                // ErrMsgUtils derives the message and code to show from errCode and msg, using the
                // generic "modify failed" string as the fallback text.
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, msg, defaultMag);
                showTip(context, errInfo.getErrMsg(), errInfo.getErrCode());
                iModifyCallBack.onModifyFailed();
            }
        });
    }

    public void doLoginOut(Context context, final ILogoutCallback iLogoutCallback) {
        // Both outcomes are passed straight through with no toast, so any user-facing message is
        // left to iLogoutCallback.
        LoginSDKCore.getInstance().logout(new SimpleBaseCallBack<LogoutResponse>() {
            @Override
            public void onSuccess(LogoutResponse data) {
                iLogoutCallback.onLogoutSuccess();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                iLogoutCallback.onLogoutError(errCode, msg);
            }
        });
    }


    /**
     * Uses the application context so the toast does not keep a reference to the calling activity;
     * empty or null text shows nothing.
     */
    private void showToast(Context mContext, String info) {
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(mContext.getApplicationContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a toast from a custom layout so the message and an optional error code appear on
     * separate lines.
     */
    protected void showTip(Context mContext, String info, String errCode) {

        if (!TextUtils.isEmpty(info)) {
            Toast toast = new Toast(mContext);
            // Inflated with a null parent because the view is handed to the Toast rather than
            // attached to a hierarchy.
            View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.lib_prometheus_view_toast, null);
            TextView msg = (TextView) toastRoot.findViewById(R.id.err_msg);
            msg.setText(info);
            TextView code = (TextView) toastRoot.findViewById(R.id.err_code);
            // The code line is filled in and made visible only when errCode is non-empty;
            // otherwise it keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(errCode)) {
                code.setText(mContext.getString(R.string.lib_prometheus_toast_err_code) + errCode);
                code.setVisibility(View.VISIBLE);
            }

            toast.setView(toastRoot);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }


}
