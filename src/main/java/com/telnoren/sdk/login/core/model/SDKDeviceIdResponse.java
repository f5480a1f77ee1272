/*
 * Server-issued device id, read as data.deviceId; data stays null unless the answer fills it, so
 * callers check it before reading.
 */
package com.telnoren.sdk.login.core.model;

public class SDKDeviceIdResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
