/*
 * Static entry point for the rest of the SDK. The cache getters and setters pass straight through
 * to SDKDataManager, while time, host and signature lookups go to CoreConfig, LoginSdkTina and
 * BaseTinaInterceptor. SDKDataManager creates its cache only in init, so these cache methods need
 * that init to have run first.
 */
package com.telnoren.sdk.login.core;

import android.app.Application;

import com.telnoren.sdk.login.core.config.CoreConfig;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.tinaconfig.BaseTinaInterceptor;
import com.telnoren.temp.LoginSdkTina;

public class LoginSDKUtils {
    /*登陆流程各环节的编号*/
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
     * 缓存最近登录用户名
     * @param username
     */
    public static void setLastUserName(String username){
        // The name is stored as given, unlike the session, user and device IDs below.
        SDKDataManager.setLastUserName(username);
    }

    /**
     * 获取最近登录用户名
     * @return username
     */
    public static String getLastUserName(){
        return SDKDataManager.getLastUserName();
    }

    /**
     * 缓存sessionId
     * @param sessionId
     */
    public static void setSessionId(String sessionId){
        // SDKDataManager encrypts the value before storing it and getSessionId decrypts it, both
        // using the files directory recorded at init.
        SDKDataManager.setSessionId(sessionId);
    }

    /**
     * 获取sessionId
     */
    public static String getSessionId(){
        return SDKDataManager.getSessionId();
    }

    /**
     * 缓存userId
     * @param userId
     */
    public static void setUserId(String userId){
        SDKDataManager.setUserId(userId);
    }

    /**
     * 获取userId
     */
    public static String getUserId(){
        return SDKDataManager.getUserId();
    }

    /**
     * 缓存DeviceId
     * @param deviceId
     */
    public static void setDeviceId(String deviceId){
        // Like the session and user IDs, the device ID is encrypted under its own field name.
        SDKDataManager.setDeviceId(deviceId);
    }

    /**
     * 获取DeviceId
     */
    public static String getDeviceId(){
        return SDKDataManager.getDeviceId();
    }

    /**
     * 获取同步的系统时间
     */
    public static long getSystemTime(){
        // Returns the server time recorded at the last CoreConfig.initTime, not advanced since,
        // and 0 before any sync; CoreConfig.getCurrentTime gives the advancing value.
        return CoreConfig.getSystemTime();
    }

    /**
     *
     * @return 返回使用Tina时，实际的host地址
     */
    public static String getHostUrl(){
        // Calls LoginSdkTina.build() on every call rather than keeping a result here.
        return LoginSdkTina.build().getHostUrl();
    }

    /**
     * 获取MD5签名
     * @param context
     */
    public static String getMD5Signature(Application context){
        return BaseTinaInterceptor.getMD5Signature(context);
    }

}
