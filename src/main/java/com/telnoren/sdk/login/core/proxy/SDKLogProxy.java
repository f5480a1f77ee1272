/*
 * Sends a signed log record for a user and relays the call's start, end and result to an optional
 * callback. updateLog builds and signs the request, then chains start, end and result handlers on
 * a LoginSdkTina builder, and request() fires the call. Every relay checks callBack for null, so
 * passing null still sends the log.
 */
package com.telnoren.sdk.login.core.proxy;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.model.SDKLogRequest;
import com.telnoren.sdk.login.core.model.SDKLogResponse;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class SDKLogProxy {

    public static SDKLogProxy getInstance(){
        return Instance.mInstance;
    }

    /**
     * Holder class: the JVM creates the single instance the first time getInstance reads this
     * field, which gives lazy, thread-safe creation without locking.
     */
    private static class Instance {
        private static SDKLogProxy mInstance = new SDKLogProxy();
    }

    private SDKLogProxy(){}

    public void updateLog(int type,int userId, final SimpleBaseCallBack<SDKLogResponse> callBack){

        SDKLogRequest request = new SDKLogRequest();
        request.setType(type);
        request.setUser_id(userId);
        // Sub is fixed at 0 and set before signing along with type and user id.
        request.setSub(0);
        // Signing runs only after every field is set, so whatever fields createSignature reads
        // already hold their final values.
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
        }).call(request).callBack(new TinaSingleCallBack<SDKLogResponse>() {

            @Override
            public void onSuccess(SDKLogResponse o) {
                if (callBack != null) {
                    callBack.onSuccess(o);
                }
            }

            @Override
            public void onFail(TinaException e) {
                if (callBack != null) {
                    // The caller gets the exception's code and message, not the exception itself.
                    callBack.onFailure(e.getCode(), e.getErrorMsg());
                }
            }

        }).request();
    }
}
