/*
 * Loads captcha images for the image-verify dialog: each refresh asks LoginSDKCore for a bitmap
 * using the caller's seed, shows the dialog's loading state while the request runs, and hands the
 * bitmap to the view or toasts the failure message.
 */
package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.dialog.ImageVerifyDialogView;

public class ImageVerifyPresenterImpl implements ImageVerifyPresenter{

    private ImageVerifyDialogView callBackView;
    private Context context;

    public ImageVerifyPresenterImpl(Context context, ImageVerifyDialogView callBackView) {
        this.context = context;
        this.callBackView = callBackView;
    }

    /**
     * The seed is passed through unchanged; this presenter keeps no state between refreshes.
     */
    @Override
    public void p_reFlashCaptchaImage(long seed) {
        LoginSDKCore.getInstance().getCaptchaBitMap(seed, new SimpleBaseCallBack<Bitmap>() {
            @Override
            public void onStart() {
                super.onStart();
                callBackView.showLoading();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                callBackView.hideLoading();
            }

            @Override
            public void onSuccess(Bitmap response) {
                callBackView.onCaptchaImageLoad(response);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Shows errMsg as given, with no default text, unlike the other presenters that go
                // through ErrMsgUtils.
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
