/*
 * Password-recovery client with two steps: findBackPsdSms requests a code for an account, and
 * findBackPassword sends that code with the new password. The three SMS overloads differ only in
 * optional GT or image captcha data; each signs a FindBackSmsRequest and passes it to one private
 * sender with VerifyCodeFilter. That sender turns replies with error code 1 or 143 into onHelp.
 * Unlike phone binding, the reset step stores nothing in SDKDataManager and only relays the
 * response.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.FindBackRequest;
import com.telnoren.sdk.login.core.model.FindBackResponse;
import com.telnoren.sdk.login.core.model.FindBackSmsRequest;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.core.tinaconfig.VerifyCodeFilter;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class FindBackPsdProxy {

    private FindBackPsdProxy(){}

    public static FindBackPsdProxy getInstance(){
        return FindBackPsdProxy.Instance.mInstance;
    }

    /**
     * The phone number is sent as the account field. Signing happens after it is set, so the
     * signature reflects it.
     */
    public void findBackPsdSms(String phoneNum, final SimpleHelpCallBack<BaseResponse> callBack){
        FindBackSmsRequest request = new FindBackSmsRequest();
        request.setAccount(phoneNum);
        request.setSignature(SignatureUtils.createSignature(request));
        findBackPsdSms(request, callBack);
    }

    /**
     * GT captcha retry after an onHelp reply.
     */
    public void findBackPsdSms(String phoneNum, GtCaptchaData gtCaptchaData, final SimpleHelpCallBack<BaseResponse> callBack){
        FindBackSmsRequest request = new FindBackSmsRequest();
        request.setAccount(phoneNum);
        request.setGtData(gtCaptchaData);
        request.setSignature(SignatureUtils.createSignature(request));
        findBackPsdSms(request, callBack);
    }

    /**
     * Image captcha retry after an onHelp reply.
     */
    public void findBackPsdSms(String phoneNum, ImageCaptchaData imageCaptchaData, final SimpleHelpCallBack<BaseResponse> callBack){
        FindBackSmsRequest request = new FindBackSmsRequest();
        request.setAccount(phoneNum);
        request.setImageCaptchaData(imageCaptchaData);
        request.setSignature(SignatureUtils.createSignature(request));
        findBackPsdSms(request, callBack);
    }

    /**
     * Shared sender: VerifyCodeFilter runs on the reply, and start and end hooks reach onStart and
     * onEnd. Every branch checks callBack for null, so callers may pass null.
     */
    private void findBackPsdSms(FindBackSmsRequest request, final SimpleHelpCallBack<BaseResponse> callBack){
        LoginSdkTina.build()
                .filter(new VerifyCodeFilter())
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
                .callBack(new TinaSingleCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // 1 and 143 ask for captcha help instead of success
                        if(baseResponse.getErrCode() == 1 || baseResponse.getErrCode() == 143){
                            if(null != callBack){
                                // The whole response goes along so the caller can pick the captcha
                                // type to retry with.
                                callBack.onHelp(baseResponse.getErrCode(), baseResponse.getErrMsg(), baseResponse);
                            }
                        } else{
                            if(null != callBack){
                                callBack.onSuccess(baseResponse);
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
     * Final reset step: it builds and signs a FindBackRequest from account, code and new password,
     * and sends it without a filter, so, unlike the SMS step, no reply is redirected to onHelp.
     * The caller gets onSuccess or onFailure only.
     */
    public void findBackPassword(String phoneNum, String verifyCode, String password, final SimpleBaseCallBack<FindBackResponse> callBack){
        FindBackRequest psdRequest = new FindBackRequest();
        psdRequest.setAccount(phoneNum);
        psdRequest.setCode(verifyCode);
        psdRequest.setPassword(password);
        // The signature is created after all three fields are set.
        psdRequest.setSignature(SignatureUtils.createSignature(psdRequest));
        LoginSdkTina.build()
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
                .call(psdRequest)
                .callBack(new TinaSingleCallBack<FindBackResponse>() {
                    @Override
                    public void onSuccess(FindBackResponse r) {
                        if(null != callBack){
                            callBack.onSuccess(r);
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
        private static FindBackPsdProxy mInstance = new FindBackPsdProxy();
    }
}
