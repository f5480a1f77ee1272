/*
 * Presenter for binding a phone: p_doGetVerifyCode is overloaded for the two captcha kinds,
 * GtCaptchaData and ImageCaptchaData, and p_bindPhone takes the number with its SMS code.
 */
package com.telnoren.sdk.login.presenter;

import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;

public interface BindPhonePresenter {

    void p_getVerifyCode(String phoneNum);

    void p_doGetVerifyCode(String phoneNum, GtCaptchaData gtCaptchaData);

    void p_doGetVerifyCode(String phoneNum, ImageCaptchaData imageCaptchaData);

    void p_bindPhone(String phoneNum, String verifyCode);
}
