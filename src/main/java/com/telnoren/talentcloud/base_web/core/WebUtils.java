/*
 * Builds the device description that BridgeWebview sends as the x-dk cookie. assemble writes
 * client and phone type, app version, SDK level and IMEI into a JSON string, and base64 encodes
 * that string onto one line.
 */
package com.telnoren.talentcloud.base_web.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

public class WebUtils {


    /**
     * 获取系统版本
     */
    private static int systemOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取当前设备IMEI
     */
    private static String imei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        try {
            // Any exception, such as a missing phone permission or no telephony service, leaves
            // the empty string.
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception ignored) {
        }
        return deviceId;
    }

    /**
     * 获取app版本号
     */
    public static String versionName(Context context) {

        PackageManager manager = context.getPackageManager();
        // Returned when the package lookup fails.
        String name = "1.0.0";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }
        return name;
    }


    /**
     * 拼装x-dk
     */
    public static String assemble(Context context) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("client_type", 1);//客户端 安卓
        jsonObject.put("phone_type", 1);//手机类型 安卓
        jsonObject.put("client_version", versionName(context));//版本号
        jsonObject.put("phone_os_version", systemOSVersion());//操作系统号
        jsonObject.put("imei", imei(context));//imei
        // Gives an object with the keys client_type, phone_type, client_version, phone_os_version
        // and imei, in whatever order the map keeps them.
        return jsonObject.toJSONString();


    }


    /**
     * base64
     */
    public static String base64(String s) {
        String encode = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline; removing them
        // keeps the value on one line so it fits in a cookie.
        return encode.replaceAll("\\n", "");
    }
}
