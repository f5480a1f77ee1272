/*
 * Handles registration: sending the SMS code, creating the account and checking whether an account
 * already exists. Three public registerSms overloads differ only in whether gt-captcha or
 * image-captcha data is attached. All three sign the request and share one private sender, which
 * adds VerifyCodeFilter and routes error codes 1 and 143 to onHelp. register builds a signed
 * RegisterRequest and, on success, stores the returned session id, the user id and the account in
 * SDKDataManager before notifying the caller. checkRegistered turns the server's answer into a
 * Boolean: a success means false and one failure code means true.
 */
package com.telnoren.sdk.login.core.proxy;

import android.text.TextUtils;
import android.util.Base64;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.CheckRegisteredRequest;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.core.model.RegisterRequest;
import com.telnoren.sdk.login.core.model.RegisterResponse;
import com.telnoren.sdk.login.core.model.RegisterSmsRequest;
import com.telnoren.sdk.login.core.tinaconfig.VerifyCodeFilter;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class RegisterProxy {

    /**
     * Single shared instance, created on first use through the holder class below.
     */
    public static RegisterProxy getInstance() {
        return Instance.mInstance;
    }

    private static class Instance {
        private static RegisterProxy mInstance = new RegisterProxy();
    }

    private RegisterProxy() {
    }

    /**
     * 注册短信入口
     */
    public void registerSms(String account, final SimpleHelpCallBack<BaseResponse> callBack) {
        RegisterSmsRequest request = new RegisterSmsRequest();
        request.setAccount(account);

        request.setSignature(SignatureUtils.createSignature(request));

        // Resolves to the private overload because the argument is a RegisterSmsRequest; every
        // public overload takes a String first, so the calls are never ambiguous.
        registerSms(request, callBack);
    }

    /**
     * 附带gt-captcha数据的注册短信入口
     */
    public void registerSms(String account, GtCaptchaData gtData,
                            final SimpleHelpCallBack<BaseResponse> callBack) {
        RegisterSmsRequest request = new RegisterSmsRequest();
        request.setAccount(account);
        // Each overload attaches at most one kind of captcha data; none sets both gtData and image
        // captcha data.
        request.setGtData(gtData);

        request.setSignature(SignatureUtils.createSignature(request));

        registerSms(request, callBack);
    }

    /**
     * 附带图片验证码的注册短信入口
     */
    public void registerSms(String account, ImageCaptchaData imageCaptchaData,
                            final SimpleHelpCallBack<BaseResponse> callBack) {
        RegisterSmsRequest request = new RegisterSmsRequest();
        request.setAccount(account);
        request.setImageCaptchaData(imageCaptchaData);

        request.setSignature(SignatureUtils.createSignature(request));

        registerSms(request, callBack);
    }

    /**
     * Shared sender for the three overloads; the request must already be signed, because nothing
     * here changes it.
     */
    private void registerSms(RegisterSmsRequest request,
                             final SimpleHelpCallBack<BaseResponse> callBack) {
        LoginSdkTina.build()
                .filter(new VerifyCodeFilter())
                .startCallBack(new TinaStartCallBack() {
                    @Override
                    public void start() {
                        if (callBack != null) {
                            callBack.onStart();
                        }
                    }
                })
                .endCallBack(new TinaEndCallBack() {
                    @Override
                    public void end() {
                        if (callBack != null) {
                            callBack.onEnd();
                        }
                    }
                })
                .call(request)
                .callBack(new TinaSingleCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Example: errCode 1 or 143 leads to onHelp(code, message, response);
                        // errCode 0 leads to onSuccess(response). The check runs even when
                        // callBack is null.
                        if (response.getErrCode() == 1
                                || response.getErrCode() == 143) {
                            if (callBack != null) {
                                callBack.onHelp(response.getErrCode(), response.getErrMsg(),
                                        response);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onSuccess(response);
                            }
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        if (callBack != null) {
                            callBack.onFailure(e.getCode(), e.getErrorMsg());
                        }
                    }
                }).request();
    }

    /**
     * 注册
     */
    public void register(String account, String code, String password, long cid, int category,
                         String info, int intention, final SimpleBaseCallBack<RegisterResponse> callBack) {
        // Declared final because the success adapter below reads its account once the call
        // completes.
        final RegisterRequest request = new RegisterRequest();
        request.setAccount(account);
        request.setCode(code);
        request.setPassword(password);
        // A cid of 0 leaves expire unset; any other value, including a negative one, is sent as
        // the expire field.
        if (cid != 0) {
            request.setExpire(cid);
        }
        if (!TextUtils.isEmpty(info)) {
            // getBytes uses the platform default charset, and URL_SAFE swaps + and / for - and _
            // but keeps = padding. So "ab" becomes "YWI=" followed by the line break Android
            // appends when NO_WRAP is not passed. A null or empty info sends no union field.
            request.setUnion(Base64.encodeToString(info.getBytes(), Base64.URL_SAFE));
        }
        // The category and intention are always set, even when they are zero.
        request.setWayType(category);
        request.setIntention(intention);

        request.setSignature(SignatureUtils.createSignature(request));

        LoginSdkTina.build()
                .startCallBack(new TinaStartCallBack() {
                    @Override
                    public void start() {
                        if (callBack != null) {
                            callBack.onStart();
                        }
                    }
                })
                .endCallBack(new TinaEndCallBack() {
                    @Override
                    public void end() {
                        if (callBack != null) {
                            callBack.onEnd();
                        }
                    }
                })
                .call(request)
                .callBack(new TinaSingleCallBack<RegisterResponse>() {
                    @Override
                    public void onSuccess(RegisterResponse response) {
                        // getData() is used without a check, so this path depends on a successful
                        // response carrying a data object.
                        String sessionId = response.getData().getSessionId();
                        String userId = response.getData().getUserId();
                        // The session state is written before callBack.onSuccess, so the caller
                        // already sees the new session id, user id and last user name. This
                        // happens even when callBack is null.
                        SDKDataManager.setSessionId(sessionId);
                        SDKDataManager.setUserId(userId);
                        // The last user name comes from the account the caller sent, not from
                        // anything in the response.
                        SDKDataManager.setLastUserName(request.getAccount());

                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        if (callBack != null) {
                            callBack.onFailure(e.getCode(), e.getErrorMsg());
                        }
                    }
                }).request();
    }

    /**
     * 查询是否已注册
     */
    public void checkRegistered(String account, final SimpleBaseCallBack<Boolean> callBack) {
        CheckRegisteredRequest request = new CheckRegisteredRequest();
        request.setAccount(account);

        request.setSignature(SignatureUtils.createSignature(request));

        LoginSdkTina.build()
                .startCallBack(new TinaStartCallBack() {
                    @Override
                    public void start() {
                        if (callBack != null) {
                            callBack.onStart();
                        }
                    }
                })
                .endCallBack(new TinaEndCallBack() {
                    @Override
                    public void end() {
                        if (callBack != null) {
                            callBack.onEnd();
                        }
                    }
                })
                .call(request)
                .callBack(new TinaSingleCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (callBack != null) {
                            // A normal response is reported as false, meaning not registered, and
                            // the response body is not read.
                            callBack.onSuccess(false);
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        if (callBack != null) {
                            // 错误码14表示账号已注册
                            if (e.getCode() == 14) {
                                callBack.onSuccess(true);
                            } else {
                                // Every other failure code is passed on as a real failure, so true
                                // or false reaches the caller only for a definite answer.
                                callBack.onFailure(e.getCode(), e.getErrorMsg());
                            }
                        }
                    }
                }).request();
    }
}
