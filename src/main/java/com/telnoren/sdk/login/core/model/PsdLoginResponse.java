/*
 * Password-login answer whose data extends UserCommonInfoVo with a secure token and a mobile
 * number, so one object holds the session and user ids plus the token that the login-protect
 * requests take.
 */
package com.telnoren.sdk.login.core.model;

public class PsdLoginResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends UserCommonInfoVo {

        /**
         * The value LoginProtectSmsRequest and LoginProtectRequest send back as secureToken.
         */
        private String secureToken;
        private String mobile;

        public String getSecureToken() {
            return secureToken;
        }

        public void setSecureToken(String secureToken) {
            this.secureToken = secureToken;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
