/*
 * Sends three signed requests for changing the bound phone. The first asks for an SMS code for an
 * account, the second submits a code for the current number, and the third submits a code for the
 * new number. Each method builds its own request, signs it and runs it through a LoginSdkTina
 * chain whose adapters forward start, end, success and failure to the caller's SimpleBaseCallBack.
 * The class holds no state between calls, so nothing here enforces the order of the three steps.
 * The caller must drive that sequence and carry any data from one step to the next.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.ModifyPhoneSmsRequest;
import com.telnoren.sdk.login.core.model.ModifyPhoneVerifyNewRequest;
import com.telnoren.sdk.login.core.model.ModifyPhoneVerifyNewResponse;
import com.telnoren.sdk.login.core.model.ModifyPhoneVerifyOldRequest;
import com.telnoren.sdk.login.core.model.ModifyPhoneVerifyOldResponse;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class ModifyBindPhoneProxy {

    /**
     * Single shared instance, created on first use through the holder class below.
     */
    public static ModifyBindPhoneProxy getInstance() {
        return Instance.mInstance;
    }

    private static class Instance {
        private static ModifyBindPhoneProxy mInstance = new ModifyBindPhoneProxy();
    }

    private ModifyBindPhoneProxy() {
    }

    /**
     * Requests an SMS code for the account; on success the caller receives a BaseResponse, and no
     * field of it is read here.
     */
    public void modifyBindPhoneSms(String sessionId, String account,
                                    final SimpleBaseCallBack<BaseResponse> callBack) {
        ModifyPhoneSmsRequest request = new ModifyPhoneSmsRequest();
        request.setSessionId(sessionId);
        request.setAccount(account);

        // Signing comes after the session id and account are set, so both are in the request when
        // createSignature reads it.
        request.setSignature(SignatureUtils.createSignature(request));

        LoginSdkTina.build()
                .startCallBack(new TinaStartCallBack() {
                    @Override
                    public void start() {
                        // callBack may be null; the request is still sent, and the callbacks are
                        // skipped.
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
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        if (callBack != null) {
                            // A TinaException is reduced to its code and error message; the
                            // exception object itself never reaches the caller.
                            callBack.onFailure(e.getCode(), e.getErrorMsg());
                        }
                    }
                }).request();
    }

    /**
     * Submits the code received for the current number, using the same session id and account as
     * the SMS step; the code goes into the request's code field.
     */
    public void modifyBindPhoneVerifyOld(String sessionId, String account, String verifyCode,
                                         final SimpleBaseCallBack<ModifyPhoneVerifyOldResponse> callBack) {
        ModifyPhoneVerifyOldRequest request = new ModifyPhoneVerifyOldRequest();
        request.setSessionId(sessionId);
        request.setAccount(account);
        request.setCode(verifyCode);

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
                .callBack(new TinaSingleCallBack<ModifyPhoneVerifyOldResponse>() {
                    @Override
                    public void onSuccess(ModifyPhoneVerifyOldResponse response) {
                        if (callBack != null) {
                            // The typed response is passed on unchanged and nothing is read from
                            // it here, so any value a later step needs must be taken from it by
                            // the caller.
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
     * Submits the code for the new number; it is built the same way as the old-number check but
     * uses its own request and response types.
     */
    public void modifyBindPhoneVerifyNew(String sessionId, String account, String verifyCode,
                                         final SimpleBaseCallBack<ModifyPhoneVerifyNewResponse> callBack) {
        ModifyPhoneVerifyNewRequest request = new ModifyPhoneVerifyNewRequest();
        request.setSessionId(sessionId);
        request.setAccount(account);
        request.setCode(verifyCode);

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
                .callBack(new TinaSingleCallBack<ModifyPhoneVerifyNewResponse>() {
                    @Override
                    public void onSuccess(ModifyPhoneVerifyNewResponse response) {
                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        if (callBack != null) {
                            // Failure codes are not inspected here, so every transport failure,
                            // whatever its code, reaches onFailure.
                            callBack.onFailure(e.getCode(), e.getErrorMsg());
                        }
                    }
                }).request();
    }

}
