package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;
import com.tianpeng.client.tina.model.TinaBaseRequest;

/**
 * The picture of an image captcha for a seed; sent unsigned.
 */
@Post("/openapi/imagecaptcha")
public class ImageCaptchaRequest extends TinaBaseRequest {

    private long seed;

    public long getSeed() {
        return seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }
}
