/*
 * Sends signed password changes and requests for a password-protection SMS code. modifyPassword
 * builds a ModifyPsdRequest with the old and new passwords and an optional code, then runs it
 * through a LoginSdkTina chain with ModifyPsdFilter. In that chain, error code 103 in a successful
 * result goes to the caller's onHelp and every other code goes to onSuccess. modifyPsdSms sends a
 * request carrying only the session id, with no filter and no code check. In both methods,
 * transport failures reach onFailure as a code and a message.
 */
package com.telnoren.sdk.login.core.proxy;

import android.text.TextUtils;

import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaEndCallBack;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.tianpeng.client.tina.callback.TinaStartCallBack;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.ModifyPsdProtectSmsRequest;
import com.telnoren.sdk.login.core.model.ModifyPsdRequest;
import com.telnoren.sdk.login.core.model.ModifyPsdResponse;
import com.telnoren.sdk.login.core.tinaconfig.ModifyPsdFilter;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

public class ModifyPsdProxy {

    public static ModifyPsdProxy getInstance() {
        return Instance.mInstance;
    }

    private static class Instance {
        private static ModifyPsdProxy mInstance = new ModifyPsdProxy();
    }

    private ModifyPsdProxy() {
    }

    /**
     * Delegates with a null code, which the code check below treats as absent.
     */
    public void modifyPassword(String sessionId, String oldPsd, String newPsd,
                               final SimpleHelpCallBack<ModifyPsdResponse> callBack) {
        modifyPassword(sessionId, oldPsd, newPsd, null, callBack);
    }

    public void modifyPassword(String sessionId, String oldPsd, String newPsd, String code,
                               final SimpleHelpCallBack<ModifyPsdResponse> callBack) {
        ModifyPsdRequest request = new ModifyPsdRequest();
        request.setSessionId(sessionId);
        request.setOldPwd(oldPsd);
        request.setNewPwd(newPsd);
        // TextUtils.isEmpty treats null and "" alike, so in both cases setCode is never called
        // instead of an empty code being sent.
        if (!TextUtils.isEmpty(code)) {
            request.setCode(code);
        }

        // Signing happens after the optional code is set, so a code, when present, is in the
        // request that createSignature reads.
        request.setSignature(SignatureUtils.createSignature(request));

        LoginSdkTina.build()
                .filter(new ModifyPsdFilter())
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
                .callBack(new TinaSingleCallBack<ModifyPsdResponse>() {
                    @Override
                    public void onSuccess(ModifyPsdResponse response) {
                        // Example: errCode 103 leads to onHelp(103, message, response) and
                        // onSuccess is not called; any other value, such as 0, leads to onSuccess.
                        // The response is read even when callBack is null.
                        if (response.getErrCode() == 103) {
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
     * Sends a ModifyPsdProtectSmsRequest holding only the session id; its reply reaches onSuccess
     * without any error-code check, unlike modifyPassword.
     */
    public void modifyPsdSms(String sessionId, final SimpleBaseCallBack<BaseResponse> callBack) {
        ModifyPsdProtectSmsRequest request = new ModifyPsdProtectSmsRequest();
        request.setSessionId(sessionId);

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
