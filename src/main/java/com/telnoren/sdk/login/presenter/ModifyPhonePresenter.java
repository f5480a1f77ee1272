package com.telnoren.sdk.login.presenter;

/***
 *  调用修改或绑定手机的接口
 */

public interface ModifyPhonePresenter {

    /***
     * 获取旧手机的验证码
     */
    public void p_getVerifyCode();

    /***
     * 校验旧手机的验证码
     * @param verifyCode：验证码
     */
    public void p_modifyBindVerifyOld(String verifyCode);




}
