/*
 * Asks for the registration SMS code for an account, with a solved captcha held as GtCaptchaData
 * or ImageCaptchaData objects, the same pair PsdLoginRequest uses.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/registersms")
public class RegisterSmsRequest extends BaseRequest {

    private String account;
    private GtCaptchaData gtData;
    /**
     * An object, so it is sent as JSON text holding seed and captcha, not as the two flat fields
     * QuickRegisterSmsRequest uses.
     */
    private ImageCaptchaData imageCaptchaData;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
