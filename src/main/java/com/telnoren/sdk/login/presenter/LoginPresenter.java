/*
 * Declares the login screen's actions: SMS code fetch with Gt and image captcha retry overloads,
 * code-based and password login, password login retried with either captcha kind, and third-party
 * login by open id, access token and login type.
 */
package com.telnoren.sdk.login.presenter;

import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;

public interface LoginPresenter {

    void p_getVerifyCode(String phoneNum);

    void p_doGetVerifyCode(String phoneNum, GtCaptchaData gtCaptchaData);

    void p_doGetVerifyCode(String phoneNum, ImageCaptchaData imageCaptchaData);

    void p_fastLogin(String phoneNum, String verifyCode);

    void p_psdLogin(String phoneNum, String password);

    void p_doPsdLogin(String phoneNum, String password, GtCaptchaData gtCaptchaData);

    void p_doPsdLogin(String phoneNum, String password, ImageCaptchaData imageCaptchaData);

    void p_threeLogin(String openId, String accessToken, int loginType);

}
