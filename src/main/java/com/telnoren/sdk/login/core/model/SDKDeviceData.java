/*
 * Process-wide description of the device, built once from android.os.Build and serialized to JSON
 * on demand. Its holder class creates the single instance on first getInstance, and the
 * constructor fills the phone type, the model string and the SDK level. getFinalValue turns the
 * fields into JSON and caches the result, so later setter calls leave the cached text unchanged.
 */
package com.telnoren.sdk.login.core.model;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.tianpeng.client.tina.utils.JSONHelper;

import java.net.URLEncoder;

public class SDKDeviceData {

    private String phone_type;

    private String phone_model;

    private int phone_os_version;

    /**
     * Excluded from JSON both ways, so the cached string never ends up nested inside itself.
     */
    @JSONField(serialize = false, deserialize = false)
    private String finalValue;

    public static SDKDeviceData getInstance() {
        return SDKDeviceData.Instance.mInstance;
    }

    private SDKDeviceData() {
        init();
    }

    public void init(){
        this.phone_type = "1";
        // Encoding keeps spaces and symbols in the model out of the slash-joined string, so a
        // release of "13" with a model of "A B" gives "Android13/A+B".
        String phoneName = URLEncoder.encode(Build.MODEL);
        this.phone_model = "Android" + Build.VERSION.RELEASE + "/" + phoneName;
        this.phone_os_version = Build.VERSION.SDK_INT;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public int getPhone_os_version() {
        return phone_os_version;
    }

    public void setPhone_os_version(int phone_os_version) {
        this.phone_os_version = phone_os_version;
    }

    /**
     * Serializes only while the cache is null or empty; once it is filled, setter changes do not
     * show until setFinalValue clears or replaces it.
     */
    public String getFinalValue() {
        if(TextUtils.isEmpty(finalValue)){
            finalValue = JSONHelper.objToJson(this);
        }
        return finalValue;
    }

    public void setFinalValue(String finalValue) {
        this.finalValue = finalValue;
    }

    /**
     * Holder idiom: the JVM builds mInstance lazily and only once, the first time getInstance
     * touches this class.
     */
    private static class Instance{
        private static SDKDeviceData mInstance = new SDKDeviceData();
    }
}
