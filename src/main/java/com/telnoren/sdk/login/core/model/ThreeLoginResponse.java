/*
 * Third-party login answer: data extends UserCommonInfoVo with a bindToken String next to the
 * session and user ids, so a single object holds all three.
 */
package com.telnoren.sdk.login.core.model;

public class ThreeLoginResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends UserCommonInfoVo {

        private String bindToken;

        public String getBindToken() {
            return bindToken;
        }

        public void setBindToken(String bindToken) {
            this.bindToken = bindToken;
        }
    }
}
