/*
 * Fetches a device id from the server with a signed request that carries no other fields. The id
 * is stored in SDKDataManager before the response is forwarded to the caller's SimpleBaseCallBack.
 * Start, end and failure are relayed in the same way as success.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.model.SDKDeviceIdRequest;
import com.telnoren.sdk.login.core.model.SDKDeviceIdResponse;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class SDKDeviceIdProxy {

    public static SDKDeviceIdProxy getInstance() {
        return Instance.mInstance;
    }

    private static class Instance {
        private static SDKDeviceIdProxy mInstance = new SDKDeviceIdProxy();
    }

    private SDKDeviceIdProxy() {
    }

    /**
     * Takes no input besides the callback; the request has only its signature set.
     */
    public void getDeviceId(final SimpleBaseCallBack<SDKDeviceIdResponse> callBack) {
        SDKDeviceIdRequest request = new SDKDeviceIdRequest();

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
                .callBack(new TinaSingleCallBack<SDKDeviceIdResponse>() {
                    @Override
                    public void onSuccess(SDKDeviceIdResponse response) {
                        // The id is stored before the caller is notified and even when callBack is
                        // null. Code that reads SDKDataManager inside the caller's onSuccess
                        // therefore already sees the new id; getData() is used without a check.
                        SDKDataManager.setDeviceId(response.getData().getDeviceId());

                        if (callBack != null) {
                            callBack.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        // On failure nothing is stored, so any device id already held in
                        // SDKDataManager stays as it was.
                        if (callBack != null) {
                            callBack.onFailure(e.getCode(), e.getErrorMsg());
                        }
                    }
                }).request();
    }

}
