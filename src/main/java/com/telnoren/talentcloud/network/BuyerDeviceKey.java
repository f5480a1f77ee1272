/*
 * Keeps one shared set of device and client fields and turns them into a cached JSON string used
 * as a device key. The fields are filled through init or the setters. getFinalValue serializes the
 * object with JSONHelper the first time it is called and returns the stored string after that.
 * ZbjTinaBaseRequest reads that string in its constructor and Base64-encodes it into every
 * request, so the fields should be set before the first request is built.
 */
package com.telnoren.talentcloud.network;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.tianpeng.client.tina.utils.JSONHelper;

@Keep
public class BuyerDeviceKey {
    private String phone_type;
    private int phone_os_version;
    private String client_version;
    private String imei;
    private String device_key;
    private String soft_from;
    /**
     * Defaults to 1 until init or setClient_type overwrites it.
     */
    private int client_type = 1;
    /**
     * Left out of JSON in both directions, so the cached string never contains a copy of itself.
     */
    @JSONField(serialize = false, deserialize = false)
    private String finalValue;
    private BuyerDeviceKey() {
    }

    public static BuyerDeviceKey getInstance() {
        return BuyerDeviceKeyHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization makes that happen once even across threads.
     */
    private static class BuyerDeviceKeyHolder {
        private static final BuyerDeviceKey INSTANCE = new BuyerDeviceKey();
    }

    public void init(String phone_type, int phone_os_version, String client_version,
                     String imei, String device_key, String soft_from, int client_type) {
        this.phone_type = phone_type;
        this.phone_os_version = phone_os_version;
        this.client_version = client_version;
        this.imei = imei;
        this.device_key = device_key;
        this.soft_from = soft_from;
        this.client_type = client_type;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public int getPhone_os_version() {
        return phone_os_version;
    }

    public void setPhone_os_version(int phone_os_version) {
        this.phone_os_version = phone_os_version;
    }

    public String getClient_version() {
        return client_version;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDevice_key() {
        return device_key;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public String getSoft_from() {
        return soft_from;
    }

    public void setSoft_from(String soft_from) {
        this.soft_from = soft_from;
    }

    public int getClient_type() {
        return client_type;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    /**
     * The JSON is built only while finalValue is null or empty, so later setter or init calls do
     * not change the returned string. Calling setFinalValue(null) or setFinalValue("") makes the
     * next call serialize the current fields again.
     */
    public String getFinalValue() {
        if (TextUtils.isEmpty(finalValue)) {
            finalValue = JSONHelper.objToJson(this);
        }
        return finalValue;
    }

    public void setFinalValue(String finalValue) {
        this.finalValue = finalValue;
    }

}
