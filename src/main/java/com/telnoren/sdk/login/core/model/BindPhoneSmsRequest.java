package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

/**
 * A POST to /openapi/bindphonesms asking for a code to the mobile number of a bind token. It also
 * carries BaseRequest's account, device and signature fields.
 */
@Post("/openapi/bindphonesms")
public class BindPhoneSmsRequest extends BaseRequest {

    private String mobile;
    private String bindToken;
    /**
     * The two captcha answers are separate fields, one per captcha kind; a field left unset stays
     * null.
     */
    private GtCaptchaData gtData;
    private ImageCaptchaData imageCaptchaData;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBindToken() {
        return bindToken;
    }

    public void setBindToken(String bindToken) {
        this.bindToken = bindToken;
    }

    public GtCaptchaData getGtData() {
        return gtData;
    }

    public void setGtData(GtCaptchaData gtData) {
        this.gtData = gtData;
    }

    public ImageCaptchaData getImageCaptchaData() {
        return imageCaptchaData;
    }

    public void setImageCaptchaData(ImageCaptchaData imageCaptchaData) {
        this.imageCaptchaData = imageCaptchaData;
    }
}
