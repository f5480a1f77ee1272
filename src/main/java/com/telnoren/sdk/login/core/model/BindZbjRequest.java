package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

/**
 * A POST to /openapi/bindaccount with an account and password, optional answers to either captcha
 * kind, and an expire value. It also carries BaseRequest's fields, filled when the object is
 * constructed.
 */
@Post("/openapi/bindaccount")
public class BindZbjRequest extends BaseRequest {

    private String account;
    private String password;
    private GtCaptchaData gtData;
    /**
     * Either captcha field can stay null when that kind of captcha was not asked for.
     */
    private ImageCaptchaData imageCaptchaData;
    /**
     * The field stays 0 unless set, and its unit is not fixed by this class.
     */
    private long expire;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
