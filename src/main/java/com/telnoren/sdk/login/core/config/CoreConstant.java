/*
 * Core-module copy of the flow step numbers and NEED_* codes, with the same values as in
 * LoginSDKUtils, plus a paired exception code and message.
 */
package com.telnoren.sdk.login.core.config;

public class CoreConstant {

    public static final int LoginPage = 1;
    public static final int LoginAPI = 2;
    public static final int RegisterPage = 3;
    public static final int RegisterAPI = 4;
    public static final int ForgetPasswordPage = 5;
    public static final int ForgetPasswordAPI = 6;
    public static final int LOGIN_PROTECT = 6;
    public static final int ModifyBindPhonePage = 7;
    public static final int ModifyBindPhoneAPI = 8;
    public static final int ModifyBrandNamePage = 9;
    public static final int ModifyBrandNameAPI = 10;
    public static final int ModifyPasswordPage = 11;
    public static final int ModifyPasswordAPI = 12;
    public static final int AuditModifyAvatar = 13;
    public static final int REGISTERED = 14;

    /**
     * 需要显示验证码
     * */
    public static final int NEED_CAPTCHA = 1;
    /**
     *　极验验证码
     */
    public static final int NEED_GT_CAPTCHA =  0x8F ;
    /**
     *　旧版本验证码验证手机
     */
    public static final int NEED_VERIFY_CODE =  0x67;

    /**
     * 验证操作码
     * */
    public static final int NEED_BIND =  0x81 ;

    /**
     * 需要填写理由
     * */
    public static final int NEED_REASON =  0x9A ;


    /**
     * TINA_EXCEPTION_CODE pairs with TINA_EXCEPTION_MSG so a failure can be reported with both a
     * number and text.
     */
    public static final int TINA_EXCEPTION_CODE = 0x10002;
    public static final String TINA_EXCEPTION_MSG = "数据格式错误";

}
