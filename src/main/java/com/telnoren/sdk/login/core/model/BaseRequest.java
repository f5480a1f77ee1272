package com.telnoren.sdk.login.core.model;

import com.telnoren.sdk.login.core.config.AccountConfig;
import com.tianpeng.client.tina.model.TinaBaseRequest;

/**
 * Fields every signed request of the sign-in service carries: the app's account settings, the
 * device and the signature of the request's fields.
 */
public class BaseRequest extends TinaBaseRequest {

    private String appId = AccountConfig.LOGIN_APP_ID;
    private String platform = AccountConfig.LOGIN_PLATFORM;
    private String channel = AccountConfig.LOGIN_CHANEL;
    private String deviceId = AccountConfig.DEVICE_ID;
    private String deviceData = SDKDeviceData.getInstance().getFinalValue();
    private String signature;

    public String getAppId() {
        return appId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
