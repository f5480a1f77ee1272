/*
 * Lists what the phone-binding screen must show: loading state, code countdown, toasts and error
 * tips, both captcha dialogs, and the bind result.
 */
package com.telnoren.sdk.login.activity;

public interface BindPhoneActivityView {

    void showNonBlockLoading();

    void hideNonBlockLoading();

    void startTimer();

    void showToast(String info);

    void showErrCodeTip(String msg, String errCode);

    void showVerifyCaptchaDialog();

    void showVerifyGtCaptchaDialog();

    void onBindSuccess(String bindPhone, String sessionId, String userId);
}
