/*
 * Reloads the captcha image for a seed, the long that ImageCaptchaData keeps.
 */
package com.telnoren.sdk.login.presenter;

public interface ImageVerifyPresenter {

    void p_reFlashCaptchaImage(long seed);
}
