/*
 * Same loading, timer and toast calls as LoginProjectDialogView, but success hands back a verify
 * code rather than a login.
 */
package com.telnoren.sdk.login.dialog;

public interface ModifyPsdProjectDialogView {

    void showNonBlockLoading();

    void hideNonBlockLoading();

    void showGetVerifyLoading();

    void hideGetVerifyLoading();

    void showSureLoading();

    void hideSureLoading();

    void startTimer();

    void showToast(String info);

    void showErrCodeTip(String msg, String errCode);

    void onSuccess(String verifyCode);
}
