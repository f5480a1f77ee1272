/*
 * Lists what the registration screen must show: loading, code countdown, toasts, error tips, both
 * captcha dialogs, and the new session on success.
 */
package com.telnoren.sdk.login.activity;

public interface RegisterActivityView {

    void showNonBlockLoading();

    void hideNonBlockLoading();

    void startTimer();

    void showToast(String info);

    void showErrCodeTip(String msg, String errCode);

    void showVerifyCaptchaDialog();

    void showVerifyGtCaptchaDialog();

    void onRegisterSuccess(String sessionId, String userId);
}
