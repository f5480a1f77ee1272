package com.telnoren.sdk.login.presenter;

import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;

/**
 * p_getVerifyCode validates the number and makes the first request. The p_doGetVerifyCode
 * overloads resend with results from the captcha dialogs.
 */
public interface RegisterPresenter {

    /**
     * 校验手机号，获取短信验证码
     *
     * @param phoneNum 手机号码
     */
    void p_getVerifyCode(String phoneNum);

    /**
     * 获取短信验证码
     *
     * @param phoneNum      手机号码
     * @param gtCaptchaData 极验验证成功返回结果
     */
    void p_doGetVerifyCode(String phoneNum, GtCaptchaData gtCaptchaData);

    /**
     * 获取短信验证码
     *
     * @param phoneNum         手机号码
     * @param imageCaptchaData 图形验证成功返回结果
     */
    void p_doGetVerifyCode(String phoneNum, ImageCaptchaData imageCaptchaData);

    /**
     * 提交注册
     *
     * @param phoneNum     手机号
     * @param verifyCode   验证码
     * @param passWord     密码
     */
    void p_registerPhone(String phoneNum, String verifyCode, String passWord);
}
