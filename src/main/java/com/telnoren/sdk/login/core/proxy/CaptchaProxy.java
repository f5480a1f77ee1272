/*
 * Image-captcha client: getCaptchaBitMap asks for a captcha image for a seed, and BitmapFilter
 * turns the reply into an android Bitmap. Unlike the login proxies, it adds no signature to the
 * request. Results pass straight to the optional callback with no error-code branching.
 */
package com.telnoren.sdk.login.core.proxy;

import android.graphics.Bitmap;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.model.ImageCaptchaRequest;
import com.telnoren.sdk.login.core.tinaconfig.BitmapFilter;
import com.telnoren.temp.LoginSdkTina;

public class CaptchaProxy {

    private CaptchaProxy(){}

    public static CaptchaProxy getInstance(){
        return CaptchaProxy.Instance.mInstance;
    }

    /**
     * The seed goes into the request as the only parameter, and the same seed is expected to match
     * the ImageCaptchaData sent in a later retry.
     */
    public void getCaptchaBitMap(long seed, final SimpleBaseCallBack<Bitmap> callBack){
        ImageCaptchaRequest request = new ImageCaptchaRequest();
        request.setSeed(seed);
        // Here call(request) comes before the start and end hooks, while the other proxies set the
        // hooks first; the chain is only started by the closing request().
        LoginSdkTina.build()
                .filter(new BitmapFilter())
                .call(request)
                .startCallBack(new TinaStartCallBack() {
                    @Override
                    public void start() {
                        if(null != callBack){
                            callBack.onStart();
                        }
                    }
                })
                .endCallBack(new TinaEndCallBack() {
                    @Override
                    public void end() {
                        if(null != callBack){
                            callBack.onEnd();
                        }
                    }
                })
                .callBack(new TinaSingleCallBack<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if(null != callBack){
                            callBack.onSuccess(bitmap);
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        if(null != callBack){
                            callBack.onFailure(e.getCode(), e.getErrorMsg());
                        }
                    }
                })
                .request();
    }

    /**
     * Holder idiom for lazy, once-only construction of the shared proxy.
     */
    private static class Instance{

        private static CaptchaProxy mInstance = new CaptchaProxy();

    }
}
