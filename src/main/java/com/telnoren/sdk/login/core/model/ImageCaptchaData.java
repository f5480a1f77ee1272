package com.telnoren.sdk.login.core.model;

/**
 * What the user read off an image captcha, and the seed the image was made for.
 */
public class ImageCaptchaData {

    private long seed;
    private String captcha;

    public ImageCaptchaData(long seed, String captcha) {
        this.seed = seed;
        this.captcha = captcha;
    }

    public long getSeed() {
        return seed;
    }

    public String getCaptcha() {
        return captcha;
    }
}
