/*
 * Lists what the screen that verifies the bound phone before a change must show: loading,
 * countdown, toasts, error tips, success.
 */
package com.telnoren.sdk.login.activity;

public interface ModifyBindPhoneActivityView {

    void showNonBlockLoading();

    void hideNonBlockLoading();

    void startTimer();

    void showToast(String info);

    void showErrCodeTip(String msg, String errCode);

    void onVerifySuccess();
}
