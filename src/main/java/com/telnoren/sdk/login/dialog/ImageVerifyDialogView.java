/*
 * View side of the image captcha: shows the loaded bitmap and a loading state around each fetch.
 */
package com.telnoren.sdk.login.dialog;

import android.graphics.Bitmap;

public interface ImageVerifyDialogView {

    void onCaptchaImageLoad(Bitmap bitmap);

    void showLoading();

    void hideLoading();
}
