/*
 * Ends sessions on the server. logout signs the given session and user id, clears the SDK's stored
 * session and user before the request is sent, then passes the request's start, end, success and
 * failure on to the caller. subLogout sends a similar signed request with a numeric user id and
 * leaves SDKDataManager as it is. Both guard every callback against null.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.model.LogoutRequest;
import com.telnoren.sdk.login.core.model.LogoutResponse;
import com.telnoren.sdk.login.core.model.SubLogoutRequest;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

/**
 * 登出接口
 *
 */
public class LogoutProxy {

    /**
     * Holder class: the single instance is created on the first getInstance call, made thread-safe
     * by JVM class initialisation.
     */
    private static class Instance {
        private static LogoutProxy mInstance = new LogoutProxy();
    }

    public static LogoutProxy getInstance() {
        return Instance.mInstance;
    }

    private LogoutProxy() {
    }

    /**
     * 登出接口
     */
    public void logout(String sessionId, String userId, final SimpleBaseCallBack<LogoutResponse> callBack) {
        // The ids to end come from the parameters, not from SDKDataManager, which is cleared two
        // lines below.
        LogoutRequest request = new LogoutRequest();
        request.setSessionId(sessionId);
        request.setUserId(userId);
        request.setSignature(SignatureUtils.createSignature(request));
        // Local state is cleared before the request is sent and is not restored on failure, so the
        // SDK ends up without a stored session whatever the server answers.
        SDKDataManager.setSessionId("");
        SDKDataManager.setUserId("");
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
                .callBack(new TinaSingleCallBack<LogoutResponse>() {
                    @Override
                    public void onSuccess(LogoutResponse response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        if (callBack != null) {
                            // Only the exception's code and message reach the caller.
                            callBack.onFailure(e.getCode(), e.getErrorMsg());
                        }
                    }
                }).request();
    }

    /**
     * userId is a long here, unlike logout's String, and the stored session and user id are not
     * cleared, so the current login stays in SDKDataManager.
     */
    public void subLogout(String sessionId, long userId, final SimpleBaseCallBack<LogoutResponse> callBack) {
        SubLogoutRequest request = new SubLogoutRequest();
        request.setSessionId(sessionId);
        request.setUserId(userId);
        // Signed after both fields are set so the signature covers them.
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
                .callBack(new TinaSingleCallBack<LogoutResponse>() {
                    @Override
                    public void onSuccess(LogoutResponse response) {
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
