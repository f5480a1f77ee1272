/*
 * Asks for a quick-login SMS code for a mobile number, with a solved captcha; unlike
 * RegisterSmsRequest, it carries the image captcha flat, as seed and captcha, instead of as an
 * ImageCaptchaData.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/quickloginsms")
public class QuickLoginSmsRequest extends BaseRequest {

    private String mobile;
    private GtCaptchaData gtData;
    /**
     * The seed the captcha image was drawn for; 0 when unset, since a long cannot be null.
     */
    private long seed;
    private String captcha;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public GtCaptchaData getGtData() {
        return gtData;
    }

    public void setGtData(GtCaptchaData gtData) {
        this.gtData = gtData;
    }

    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
