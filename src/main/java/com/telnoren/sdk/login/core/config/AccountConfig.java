/*
 * Mutable static account settings shared across the SDK; unset String fields are null and int
 * fields 0, except DEVICE_ID and CLIENT_ID, which start as empty strings.
 */
package com.telnoren.sdk.login.core.config;

public class AccountConfig {
    /** 平台 */
    public static String LOGIN_PLATFORM;

    /** 应用id */
    public static String LOGIN_APP_ID;

    /** 应用secret */
    public static String LOGIN_APP_SECRET;

    /** 渠道 */
    public static String LOGIN_CHANEL;

    /** 设备 */
    public static String DEVICE_ID = "";

    /** 联盟 */
    public static String LOGIN_UNION;
    public static int LOGIN_WAY_TYPE;
    public static int LOGIN_INTENTION;
    public static String CLIENT_ID = "";

    public static int CLIENT_TYPE;
    //过期时间
    public static int LOGIN_EXPIRE;

}
