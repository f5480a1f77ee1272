/*
 * Fetches the server's time, stores its timestamp through CoreConfig.initTime, and relays the
 * call's start, end, success and failure to an optional callback. The request carries no fields
 * but its signature. The start, end and result handlers are chained on a LoginSdkTina builder, and
 * request() sends the call. Each relay checks callBack for null.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.config.CoreConfig;
import com.telnoren.sdk.login.core.model.SDKTimeRequest;
import com.telnoren.sdk.login.core.model.SDKTimeResponse;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class SDKTimeProxy {

    public static SDKTimeProxy getInstance(){
        return Instance.mInstance;
    }

    private static class Instance {
        private static SDKTimeProxy mInstance = new SDKTimeProxy();
    }

    private SDKTimeProxy(){}

    public void getServerTime(final SimpleBaseCallBack<SDKTimeResponse> callBack){

        SDKTimeRequest request = new SDKTimeRequest();
        // The request has no fields set before signing, so the signature is computed over an
        // otherwise empty request.
        String sign = SignatureUtils.createSignature(request);
        request.setSignature(sign);

        LoginSdkTina.build().startCallBack(new TinaStartCallBack() {
            @Override
            public void start() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }
        }).endCallBack(new TinaEndCallBack() {
            @Override
            public void end() {
                if (callBack != null) {
                    callBack.onEnd();
                }
            }
        }).call(request).callBack(new TinaSingleCallBack<SDKTimeResponse>() {

            @Override
            public void onSuccess(SDKTimeResponse o) {
                // The timestamp is stored before the caller's onSuccess runs, so the caller
                // already sees it in CoreConfig there. It is stored even when callBack is null.
                CoreConfig.initTime(o.getData().getTimestamp());
                if (callBack != null) {
                    callBack.onSuccess(o);
                }
            }

            @Override
            public void onFail(TinaException e) {
                if (callBack != null) {
                    // Failures reach the caller only as the exception's code and message.
                    callBack.onFailure(e.getCode(), e.getErrorMsg());
                }
            }

        }).request();
    }
}
