/*
 * Sends a signed brand-name change, with or without a reason, and splits a result that arrives as
 * success into a normal success or a help case. Both public overloads build and sign a
 * ModifyNameRequest and pass it to doModifyBrandName. That method attaches ModifyNameFilter to the
 * LoginSdkTina chain and forwards start, end and failure to the caller's SimpleHelpCallBack. A
 * response whose error code is 154 goes to onHelp with that code, its message and the full
 * response; a response with any other code goes to onSuccess.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.model.ModifyNameRequest;
import com.telnoren.sdk.login.core.model.ModifyNameResponse;
import com.telnoren.sdk.login.core.tinaconfig.ModifyNameFilter;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class ModifyNameProxy {

    public static ModifyNameProxy getInstance() {
        return Instance.mInstance;
    }

    private static class Instance {
        private static ModifyNameProxy mInstance = new ModifyNameProxy();
    }

    private ModifyNameProxy() {
    }

    /**
     * 修改品牌名称，不传reason
     */
    public void modifyBrandName(String sessionId, String brandName,
                                final SimpleHelpCallBack<ModifyNameResponse> callBack) {
        ModifyNameRequest request = new ModifyNameRequest();
        request.setSessionId(sessionId);
        request.setBrandName(brandName);
        // The reason is set to null explicitly, so this overload sends the same request as the
        // four-argument one called with a null reason.
        request.setReason(null);

        request.setSignature(SignatureUtils.createSignature(request));

        doModifyBrandName(request, callBack);
    }

    /**
     * 修改品牌名称，附带reason
     */
    public void modifyBrandName(String sessionId, String brandName, String reason,
                                final SimpleHelpCallBack<ModifyNameResponse> callBack) {
        ModifyNameRequest request = new ModifyNameRequest();
        request.setSessionId(sessionId);
        request.setBrandName(brandName);
        request.setReason(reason);

        request.setSignature(SignatureUtils.createSignature(request));

        doModifyBrandName(request, callBack);
    }

    /**
     * Expects a request that has already been signed and leaves it unchanged; only the filter and
     * the result routing are added here.
     */
    private void doModifyBrandName(ModifyNameRequest request, final SimpleHelpCallBack<ModifyNameResponse> callBack) {
        LoginSdkTina.build()
                .filter(new ModifyNameFilter())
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
                .callBack(new TinaSingleCallBack<ModifyNameResponse>() {
                    @Override
                    public void onSuccess(ModifyNameResponse response) {
                        // Example: errCode 154 leads to onHelp(154, message, response) and
                        // onSuccess is not called; errCode 0 leads to onSuccess(response). The
                        // code is read before the null check, so the response is examined even
                        // when no callback was given.
                        if (response.getErrCode() == 154) {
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

}
