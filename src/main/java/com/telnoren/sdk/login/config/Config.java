/*
 * Holds mutable static settings for themes and captcha requests; the int theme IDs stay 0 until
 * set, and the captcha URL suffixes are fixed constants.
 */
package com.telnoren.sdk.login.config;

public class Config {

    /**
     * 整个SDK的主题ID，所有SDK的dialog以及activity都会使用该主题
     */
    public static int SDK_THEME_ID;

    /**
     * 如果要使用各个组件使用不同的主题ID，请设置每个对应的Config.XXX_THEME_ID
     * 如果要整体都使用同一个主题ID，请设置Config.SDK_THEME_ID
     * 如果都要设置，则各个组件使用各自的主题ID
     */
    public static int ACTIVITY_THEME_ID;
    public static String GT_CAPTCHA_TYPE = "sdk";

    //极验生成验证码的URL后缀
    public static final String captchaURL = "/captcha/getcaptcha";

    //极验为新用户生成验证码的URL后缀
    public static final String validateURL = "";
}
