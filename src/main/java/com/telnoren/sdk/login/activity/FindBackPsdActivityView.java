/*
 * Lists what the password-recovery screen must show: loading, code countdown, toasts, error tips,
 * both captcha dialogs, and recovery success.
 */
package com.telnoren.sdk.login.activity;

public interface FindBackPsdActivityView {

    void showNonBlockLoading();

    void hideNonBlockLoading();

    void startTimer();

    void showToast(String info);

    void showErrCodeTip(String msg, String errCode);

    void showVerifyCaptchaDialog();

    void showVerifyGtCaptchaDialog();

    void onFindBackPasswordSuccess(String phoneNum);
}
