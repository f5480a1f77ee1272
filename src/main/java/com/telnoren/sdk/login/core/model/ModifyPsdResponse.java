/*
 * Password-change answer carrying a phone number in data.mobile; data is a plain field with no
 * default, so callers check it for null first.
 */
package com.telnoren.sdk.login.core.model;

public class ModifyPsdResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
