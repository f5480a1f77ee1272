/*
 * Lists what the new-phone screen must show: loading, code countdown, toasts, error tips, and
 * success with the new number.
 */
package com.telnoren.sdk.login.activity;

public interface SetBindPhoneActivityView {

    void showNonBlockLoading();

    void hideNonBlockLoading();

    void startTimer();

    void showToast(String info);

    void showErrCodeTip(String msg, String errCode);

    void onVerifySuccess(String newPhone);
}
