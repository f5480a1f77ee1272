/*
 * Account-binding client that sends an account and password, with optional expiry and GT or image
 * captcha data, as a signed BindZbjRequest through PsdLoginFilter. All three public overloads
 * build the request and then share one private sender. That sender turns replies with error code
 * 1, 6 or 143 into onHelp, so the caller can collect a captcha and retry with the matching
 * overload. Other successful replies go to onSuccess, and transport errors go to onFailure.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.model.BindZbjRequest;
import com.telnoren.sdk.login.core.model.BindZbjResponse;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.core.tinaconfig.PsdLoginFilter;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class BindZbjProxy {

    private BindZbjProxy(){}

    public static BindZbjProxy getInstance(){
        return BindZbjProxy.Instance.mInstance;
    }

    /**
     * No-captcha variant. An expire of 0 leaves the request default untouched, and signing happens
     * last so it covers every field that was set.
     */
    public void bindZbjAccount(String account, String password, long expire, final SimpleHelpCallBack<BindZbjResponse> callBack){
        BindZbjRequest request = new BindZbjRequest();
        request.setAccount(account);
        request.setPassword(password);
        if(expire != 0){
            request.setExpire(expire);
        }
        request.setSignature(SignatureUtils.createSignature(request));
        bindZbjAccount(request, callBack);
    }

    /**
     * GT captcha retry variant; its expire handling matches the plain overload.
     */
    public void bindZbjAccount(String account, String password, long expire, GtCaptchaData gtCaptchaData, final SimpleHelpCallBack<BindZbjResponse> callBack){
        BindZbjRequest request = new BindZbjRequest();
        request.setAccount(account);
        request.setPassword(password);
        request.setGtData(gtCaptchaData);
        if(expire != 0){
            request.setExpire(expire);
        }
        request.setSignature(SignatureUtils.createSignature(request));
        bindZbjAccount(request, callBack);
    }

    /**
     * Image captcha retry variant, the same as the others apart from the captcha field.
     */
    public void bindZbjAccount(String account, String password, long expire, ImageCaptchaData imageCaptchaData, final SimpleHelpCallBack<BindZbjResponse> callBack){
        BindZbjRequest request = new BindZbjRequest();
        request.setAccount(account);
        request.setPassword(password);
        request.setImageCaptchaData(imageCaptchaData);
        if(expire != 0){
            request.setExpire(expire);
        }
        request.setSignature(SignatureUtils.createSignature(request));
        bindZbjAccount(request, callBack);
    }

    /**
     * Uses PsdLoginFilter rather than the VerifyCodeFilter of the SMS flows, and maps start and
     * end hooks to onStart and onEnd when a callback exists.
     */
    private void bindZbjAccount(BindZbjRequest request, final SimpleHelpCallBack<BindZbjResponse> callBack){
        LoginSdkTina.build().filter(new PsdLoginFilter())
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
                .call(request)
                .callBack(new TinaSingleCallBack<BindZbjResponse>() {

                    @Override
                    public void onSuccess(BindZbjResponse response) {
                        int errCode = response.getErrCode();
                        // 1, 6 and 143 ask for captcha help instead of success
                        if(1 == errCode
                                ||6 == errCode
                                ||143 == errCode) {
                            if(null != callBack){
                                // The full response goes along with its code and message, so the
                                // caller can read any captcha details it carries.
                                callBack.onHelp(response.getErrCode(), response.getErrMsg(), response);
                            }
                        } else {
                            if(null != callBack){
                                callBack.onSuccess(response);
                            }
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
        private static BindZbjProxy mInstance = new BindZbjProxy();
    }
}
