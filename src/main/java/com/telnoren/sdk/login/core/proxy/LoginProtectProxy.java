/*
 * Runs the two requests of the login-protection step: one asks the server to send an SMS code for
 * a secure token, the other submits that code with the same token. Each method fills a request,
 * signs it once every field is set, and runs it through a LoginSdkTina call whose start, end,
 * success and failure hooks are passed on to the caller's SimpleBaseCallBack, each guarded against
 * a null callback. Only a successful verification writes shared state: the returned session id and
 * user id go into SDKDataManager, which the other proxies also write.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.LoginProtectRequest;
import com.telnoren.sdk.login.core.model.LoginProtectResponse;
import com.telnoren.sdk.login.core.model.LoginProtectSmsRequest;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

/**
 * 登录保护接口
 */
public class LoginProtectProxy {

    /**
     * Holder class: the JVM creates mInstance once, when getInstance first touches this class, so
     * creation is lazy and thread-safe without any locking.
     */
    private static class Instance {
        private static LoginProtectProxy mInstance = new LoginProtectProxy();
    }

    public static LoginProtectProxy getInstance() {
        return Instance.mInstance;
    }

    /**
     * Private so that getInstance is the only way to reach the shared proxy.
     */
    private LoginProtectProxy() {
    }

    /**
     * 发送短信验证码
     */
    public void loginProtectSms(String secureToken, final SimpleBaseCallBack<BaseResponse> callBack) {
        LoginProtectSmsRequest loginProtectSmsRequest = new LoginProtectSmsRequest();
        loginProtectSmsRequest.setSecureToken(secureToken);
        // The signature is computed from the request as it stands here, so every field must be set
        // before this line; a field set afterwards would not be reflected in it.
        loginProtectSmsRequest.setSignature(SignatureUtils.createSignature(loginProtectSmsRequest));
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
                .call(loginProtectSmsRequest)
                .callBack(new TinaSingleCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        if (callBack != null) {
                            // Transport failures reach the caller only as the TinaException's code
                            // and message; the exception object itself is not passed on.
                            callBack.onFailure(e.getCode(), e.getErrorMsg());
                        }
                    }
                }).request();
    }

    /**
     * 验证短信验证码
     */
    public void loginProtectVerify(String secureToken, String captcha, final SimpleBaseCallBack<LoginProtectResponse> callBack) {
        LoginProtectRequest loginProtectRequest = new LoginProtectRequest();
        loginProtectRequest.setSecureToken(secureToken);
        loginProtectRequest.setCode(captcha);
        // Signing comes after both the token and the code are set, so both are covered by the
        // signature.
        loginProtectRequest.setSignature(SignatureUtils.createSignature(loginProtectRequest));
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
                .call(loginProtectRequest)
                .callBack(new TinaSingleCallBack<LoginProtectResponse>() {
                    @Override
                    public void onSuccess(LoginProtectResponse response) {
                        // The session id and user id are stored before the caller's onSuccess
                        // runs, so code inside that callback already sees the new session in
                        // SDKDataManager.
                        final String sessionId = response.getData().getSessionId();
                        final String userId = response.getData().getUserId();
                        SDKDataManager.setSessionId(sessionId);
                        SDKDataManager.setUserId(userId);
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
}
