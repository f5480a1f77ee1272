/*
 * Phone-binding client with two steps: bindPhoneSms asks the server to send a code to the mobile
 * tied to a bind token, and bindPhone sends that code to finish the bind. Each of the three SMS
 * overloads builds and signs a BindPhoneSmsRequest, optionally with captcha data, and hands it to
 * one private sender. That sender routes replies with error code 1 or 143 to onHelp instead of
 * onSuccess. On success bindPhone writes the session id, user id and mobile into SDKDataManager
 * before it notifies the caller. Every callback is optional.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.BindPhoneRequest;
import com.telnoren.sdk.login.core.model.BindPhoneResponse;
import com.telnoren.sdk.login.core.model.BindPhoneSmsRequest;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.core.tinaconfig.VerifyCodeFilter;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class BindPhoneProxy {

    private BindPhoneProxy(){}

    /**
     * Single shared instance, created by the holder class on first use.
     */
    public static BindPhoneProxy getInstance() {
        return BindPhoneProxy.Instance.mInstance;
    }

    /**
     * Plain variant with no captcha. The signature is built last, from the fully populated
     * request, and then sent by the shared private sender.
     */
    public void bindPhoneSms(String phoneNum, final String bindToken, final SimpleHelpCallBack<BaseResponse> callBack){
        BindPhoneSmsRequest request = new BindPhoneSmsRequest();
        request.setMobile(phoneNum);
        request.setBindToken(bindToken);
        request.setSignature(SignatureUtils.createSignature(request));
        bindPhoneSms(request, callBack);
    }

    /**
     * Retry variant that attaches GT captcha data, used when the first attempt came back through
     * onHelp.
     */
    public void bindPhoneSms(String phoneNum, final String bindToken, GtCaptchaData gtCaptchaData, final SimpleHelpCallBack<BaseResponse> callBack){
        BindPhoneSmsRequest request = new BindPhoneSmsRequest();
        request.setMobile(phoneNum);
        request.setBindToken(bindToken);
        request.setGtData(gtCaptchaData);
        request.setSignature(SignatureUtils.createSignature(request));
        bindPhoneSms(request, callBack);
    }

    /**
     * Retry variant that attaches image captcha data instead of GT data.
     */
    public void bindPhoneSms(String phoneNum, final String bindToken, ImageCaptchaData imageCaptchaData, final SimpleHelpCallBack<BaseResponse> callBack){
        BindPhoneSmsRequest request = new BindPhoneSmsRequest();
        request.setMobile(phoneNum);
        request.setBindToken(bindToken);
        request.setImageCaptchaData(imageCaptchaData);
        request.setSignature(SignatureUtils.createSignature(request));
        bindPhoneSms(request, callBack);
    }

    /**
     * Shared sender: it applies VerifyCodeFilter and forwards the start and end hooks to onStart
     * and onEnd, so the caller can show progress. A null callBack makes the request run silently.
     */
    private void bindPhoneSms(BindPhoneSmsRequest request, final SimpleHelpCallBack<BaseResponse> callBack){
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
     * Completes the bind with the SMS code. An expire of 0 means do not set it, so the request
     * keeps its own default; for example, 0 sends no override while 3600 calls setExpire(3600).
     * The request is final so the success handler can read its mobile back.
     */
    public void bindPhone(final String mobile, final String bindToken, final String verifyCode, long expire,  final SimpleBaseCallBack<BindPhoneResponse> callBack){
        final BindPhoneRequest request = new BindPhoneRequest();
        request.setMobile(mobile);
        request.setBindToken(bindToken);
        request.setCode(verifyCode);
        if(0 != expire){
            request.setExpire(expire);
        }
        // Signing comes after the optional expire, so the signature covers whichever value is
        // sent.
        request.setSignature(SignatureUtils.createSignature(request));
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
                .call(request)
                .callBack(new TinaSingleCallBack<BindPhoneResponse>() {
                    @Override
                    public void onSuccess(BindPhoneResponse r) {

                        // The reply must carry data, and both ids are stored before onSuccess, so
                        // the caller's handler already sees the new session in SDKDataManager.
                        String sessionId = r.getData().getSessionId();
                        String userId = r.getData().getUserId();
                        SDKDataManager.setSessionId(sessionId);
                        SDKDataManager.setUserId(userId);
                        // The last user name comes from the mobile that was sent, not from the
                        // reply.
                        SDKDataManager.setLastUserName(request.getMobile());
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
        private static BindPhoneProxy mInstance = new BindPhoneProxy();
    }
}
