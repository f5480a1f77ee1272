package com.telnoren.sdk.login.callbacks;

/**
 * The host app implements this to learn how a login flow ended, one method per outcome.
 */
public interface ILoginCallback {
    /**
     * 登陆成功回调
     *
     * @param userId     用户id
     * @param userBase64 用户base64
     * @param userName   登陆名字，手机号或用户名
     * @param type       登陆类型
     */
    void onLoginSuccess(String userId, String userBase64, String userName, int type, boolean isRegisterUser);

    /**
     * 登陆不成功回调
     */
    void onUnLoginExit();

    void onTrail();

    /**
     * QQ微信没有相关权利
     */
    void onTpPrivilege();

    /**
     * 第三方登陆未注册用户
     */
    void onUnRegister(String tpname);
}
