/*
 * Lists what the login screen must show: loading, countdown, toasts and error tips. It has
 * separate captcha dialogs for sending a code (showVerify…) and for logging in (showLogin…), a
 * protection dialog built from the password-login answer, success, and a hand-off to phone binding
 * with a token.
 */
package com.telnoren.sdk.login.activity;

import com.telnoren.sdk.login.core.model.PsdLoginResponse;

public interface LoginActivityView {

    void showNonBlockLoading();

    void hideNonBlockLoading();

    void startTimer();

    void showToast(String info);

    void showErrCodeTip(String msg, String errCode);

    void showVerifyCaptchaDialog();

    void showVerifyGtCaptchaDialog();

    void showLoginCaptchaDig();

    void showLoginGtCaptchaDig();

    void showLoginProtectDialog(PsdLoginResponse response);

    void onLoginSuccess(String sessionId, String userId, int from, boolean isNewUser);

    void bindPhone(String bindToken);
}
