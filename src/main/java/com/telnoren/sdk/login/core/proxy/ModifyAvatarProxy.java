/*
 * Sends one signed avatar-change request built from just a session id and passes the outcome back
 * to the caller. modifyAvatar fills and signs the request, then hands it to a LoginSdkTina chain.
 * That chain's start, end, success and fail adapters each forward to the matching method of the
 * caller's SimpleBaseCallBack. A failure arrives as a TinaException and is handed on as its code
 * and message only.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.model.ModifyAvatarRequest;
import com.telnoren.sdk.login.core.model.ModifyAvatarResponse;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class ModifyAvatarProxy {

    /**
     * Returns the one shared instance; the holder class is initialized on the first call, and JVM
     * class initialization creates the instance exactly once.
     */
    public static ModifyAvatarProxy getInstance() {
        return Instance.mInstance;
    }

    private static class Instance {
        private static ModifyAvatarProxy mInstance = new ModifyAvatarProxy();
    }

    private ModifyAvatarProxy() {
    }

    /**
     * 修改头像
     */
    public void modifyAvatar(String sessionId,
                             final SimpleBaseCallBack<ModifyAvatarResponse> callBack) {
        final ModifyAvatarRequest request = new ModifyAvatarRequest();
        request.setSessionId(sessionId);

        // The signature is computed from the request as it stands here, so any field added to the
        // request later must be set before this line.
        request.setSignature(SignatureUtils.createSignature(request));

        LoginSdkTina.build()
                .startCallBack(new TinaStartCallBack() {
                    @Override
                    public void start() {
                        // Each adapter checks for null, so callBack may be null: the request is
                        // still sent and its outcome is dropped.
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
                .callBack(new TinaSingleCallBack<ModifyAvatarResponse>() {
                    @Override
                    public void onSuccess(ModifyAvatarResponse response) {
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
