/*
 * Runs the account login flows against the server: password login, SMS-code login that registers
 * numbers not yet known, third-party token login, and requesting the SMS code. Public overloads
 * differ only in which captcha data they attach; each fills and signs a request and hands it to a
 * private runner that sends it through LoginSdkTina, in some paths with an added filter. A
 * response that arrives successfully is still checked for particular error codes, which go to the
 * caller's onHelp with the whole response instead of onSuccess. The SMS paths first ask
 * RegisterProxy whether the number is registered and choose the next request from that answer.
 * Successful logins write session id, user id and, on the password and SMS paths, the last user
 * name into SDKDataManager.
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
import com.telnoren.sdk.login.core.config.AccountConfig;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.core.model.PsdLoginRequest;
import com.telnoren.sdk.login.core.model.PsdLoginResponse;
import com.telnoren.sdk.login.core.model.QuickLoginRequest;
import com.telnoren.sdk.login.core.model.QuickLoginResponse;
import com.telnoren.sdk.login.core.model.QuickLoginSmsRequest;
import com.telnoren.sdk.login.core.model.QuickRegisterRequest;
import com.telnoren.sdk.login.core.model.QuickRegisterSmsRequest;
import com.telnoren.sdk.login.core.model.ThreeLoginRequest;
import com.telnoren.sdk.login.core.model.ThreeLoginResponse;
import com.telnoren.sdk.login.core.tinaconfig.PsdLoginFilter;
import com.telnoren.sdk.login.core.tinaconfig.ThreeLoginFilter;
import com.telnoren.sdk.login.core.tinaconfig.VerifyCodeFilter;
import com.telnoren.sdk.login.core.utils.SignatureUtils;
import com.telnoren.temp.LoginSdkTina;

/**
 * 登录接口
 *
 */
public class LoginProxy {

    /**
     * Holder class: mInstance is created once, on the first getInstance call, with thread safety
     * coming from JVM class initialisation.
     */
    private static class Instance {
        private static LoginProxy mInstance = new LoginProxy();
    }

    public static LoginProxy getInstance() {
        return Instance.mInstance;
    }

    private LoginProxy() {
    }

    /**
     * 密码登录接口
     */
    public void psdLogin(String username, String password, long expire, final SimpleHelpCallBack<PsdLoginResponse> callBack) {
        // Plain password login with no captcha data; the captcha overloads below repeat these
        // steps and add one field.
        PsdLoginRequest request = new PsdLoginRequest();
        request.setAccount(username);
        request.setPassword(password);
        // TextUtils.isEmpty is true for both null and "", so the client id is attached only when
        // it has content; otherwise the field is left unset.
        if (!TextUtils.isEmpty(AccountConfig.CLIENT_ID)) {
            request.setClientId(AccountConfig.CLIENT_ID);
        }
        // An expire of 0 means no value from the caller: the field keeps the request's default
        // rather than being sent as 0.
        if (expire != 0) {
            request.setExpire(expire);
        }
        // Signed last so account, password, client id and expire are all in place when the
        // signature is computed.
        request.setSignature(SignatureUtils.createSignature(request));

        psdLogin(request, callBack);
    }

    /**
     * 密码登录接口
     */
    public void psdLogin(String username, String password, long expire, GtCaptchaData gtCaptchaData, final SimpleHelpCallBack<PsdLoginResponse> callBack) {
        PsdLoginRequest request = new PsdLoginRequest();
        request.setAccount(username);
        request.setPassword(password);
        if (!TextUtils.isEmpty(AccountConfig.CLIENT_ID)) {
            request.setClientId(AccountConfig.CLIENT_ID);
        }
        // The Gt captcha data is set before signing so that the signature includes it.
        request.setGtData(gtCaptchaData);
        if (expire != 0) {
            request.setExpire(expire);
        }
        request.setSignature(SignatureUtils.createSignature(request));
        psdLogin(request, callBack);
    }

    /**
     * 密码登录接口
     */
    public void psdLogin(String username, String password, long expire, ImageCaptchaData imageCaptchaData, final SimpleHelpCallBack<PsdLoginResponse> callBack) {
        PsdLoginRequest request = new PsdLoginRequest();
        request.setAccount(username);
        request.setPassword(password);
        if (!TextUtils.isEmpty(AccountConfig.CLIENT_ID)) {
            request.setClientId(AccountConfig.CLIENT_ID);
        }
        // Same as the Gt overload, but the image captcha data is attached, again before signing.
        request.setImageCaptchaData(imageCaptchaData);
        if (expire != 0) {
            request.setExpire(expire);
        }
        request.setSignature(SignatureUtils.createSignature(request));
        psdLogin(request, callBack);
    }

    /**
     * Shared runner for the three overloads; PsdLoginFilter is added to this call only, and the
     * request is kept so its account can be saved on success.
     */
    private void psdLogin(final PsdLoginRequest request, final SimpleHelpCallBack<PsdLoginResponse> callBack) {
        LoginSdkTina.build()
                .filter(new PsdLoginFilter())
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
                .callBack(new TinaSingleCallBack<PsdLoginResponse>() {
                    @Override
                    public void onFail(TinaException e) {
                        if (callBack != null) {
                            callBack.onFailure(e.getCode(), e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(final PsdLoginResponse response) {
                        final int erroCode = response.getErrCode();
                        // Codes 1, 6 and 143 come back as a successful response but are handed to
                        // onHelp with the full response, and nothing is stored; for example
                        // errCode 6 gives onHelp(6, errMsg, response) and SDKDataManager stays as
                        // it was.
                        if ((erroCode == 1) || (erroCode == 6) || (erroCode == 143)) {
                            if (callBack != null) {
                                callBack.onHelp(response.getErrCode(), response.getErrMsg(), response);
                            }
                        } else {
                            // Any other code is taken as a completed login, so the response's data
                            // is read here for the session and user id.
                            final String sessionId = response.getData().getSessionId();
                            final String userId = response.getData().getUserId();
                            // The last user name is the account exactly as the caller passed it,
                            // read from the request rather than from the response.
                            SDKDataManager.setLastUserName(request.getAccount());
                            SDKDataManager.setSessionId(sessionId);
                            SDKDataManager.setUserId(userId);
                            if (callBack != null) {
                                callBack.onSuccess(response);
                            }
                        }
                    }
                }).request();
    }

    /**
     * 发送短信验证码
     */
    public void quickLoginSms(String phoneNum, final SimpleHelpCallBack<BaseResponse> callBack) {

        // 发送短信验证码
        QuickLoginSmsRequest loginSmsRequest = new QuickLoginSmsRequest();
        // A login request and a register request are both built for the same mobile and signed
        // separately, then handed on together.
        loginSmsRequest.setMobile(phoneNum);
        loginSmsRequest.setSignature(SignatureUtils.createSignature(loginSmsRequest));

        QuickRegisterSmsRequest registerSmsRequest = new QuickRegisterSmsRequest();
        registerSmsRequest.setMobile(phoneNum);
        registerSmsRequest.setSignature(SignatureUtils.createSignature(registerSmsRequest));

        // Nothing is sent yet; the private overload first checks whether the number is registered.
        quickLoginSms(phoneNum, loginSmsRequest, registerSmsRequest, callBack);
    }

    /**
     * 发送短信验证码
     */
    public void quickLoginSms(String phoneNum, GtCaptchaData gtCaptchaData, final SimpleHelpCallBack<BaseResponse> callBack) {

        // 发送短信验证码
        QuickLoginSmsRequest loginSmsRequest = new QuickLoginSmsRequest();
        loginSmsRequest.setMobile(phoneNum);
        // The Gt data goes onto both requests before each is signed.
        loginSmsRequest.setGtData(gtCaptchaData);
        loginSmsRequest.setSignature(SignatureUtils.createSignature(loginSmsRequest));

        QuickRegisterSmsRequest registerSmsRequest = new QuickRegisterSmsRequest();
        registerSmsRequest.setMobile(phoneNum);
        registerSmsRequest.setGtData(gtCaptchaData);
        registerSmsRequest.setSignature(SignatureUtils.createSignature(registerSmsRequest));

        quickLoginSms(phoneNum, loginSmsRequest, registerSmsRequest, callBack);
    }

    /**
     * 发送短信验证码
     */
    public void quickLoginSms(String phoneNum, ImageCaptchaData captchaData, final SimpleHelpCallBack<BaseResponse> callBack) {

        // 发送短信验证码
        QuickLoginSmsRequest loginSmsRequest = new QuickLoginSmsRequest();
        loginSmsRequest.setMobile(phoneNum);
        // The seed and captcha are copied as separate fields onto both requests; captchaData's
        // getters are called directly, so it has to be non-null.
        loginSmsRequest.setSeed(captchaData.getSeed());
        loginSmsRequest.setCaptcha(captchaData.getCaptcha());
        loginSmsRequest.setSignature(SignatureUtils.createSignature(loginSmsRequest));

        QuickRegisterSmsRequest registerSmsRequest = new QuickRegisterSmsRequest();
        registerSmsRequest.setMobile(phoneNum);
        registerSmsRequest.setSeed(captchaData.getSeed());
        registerSmsRequest.setCaptcha(captchaData.getCaptcha());
        registerSmsRequest.setSignature(SignatureUtils.createSignature(registerSmsRequest));

        quickLoginSms(phoneNum, loginSmsRequest, registerSmsRequest, callBack);
    }

    /**
     * The registration check runs first; its onStart is passed to the caller, and only a true
     * answer leads to doQuickLoginSms. The inner callback does not override onEnd, so the caller's
     * onEnd comes either from the SMS request's end hook or from the explicit calls in the other
     * branches below.
     */
    private void quickLoginSms(final String phoneNum, final QuickLoginSmsRequest loginSmsRequest, final QuickRegisterSmsRequest registerSmsRequest, final SimpleHelpCallBack<BaseResponse> callBack) {
        RegisterProxy.getInstance().checkRegistered(phoneNum, new SimpleBaseCallBack<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (callBack != null) {
                    callBack.onStart();
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                if (response) {
                    // 若注册过，则发送登录短信验证码
                    doQuickLoginSms(loginSmsRequest, callBack);
                } else {
                    // 若未注册，则返回未注册错误
                    if (callBack != null) {
                        // An unregistered number is reported as code 12 with a fixed message,
                        // followed by onEnd to close the onStart passed on earlier; the sequence
                        // is onStart, onFailure(12, message), onEnd.
                        callBack.onFailure(12, "用户未注册");
                        callBack.onEnd();
                    }
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // A failed check is passed on with its own code and message, then onEnd, since no
                // SMS request will fire an end hook.
                if (callBack != null) {
                    callBack.onFailure(code, error);
                    callBack.onEnd();
                }
            }
        });
    }

    /**
     * No start hook is set here because the caller already received onStart from the registration
     * check; adding one would make onStart fire twice.
     */
    private void doQuickLoginSms(final QuickLoginSmsRequest loginSmsRequest, final SimpleHelpCallBack<BaseResponse> callBack) {
        LoginSdkTina.build()
                .filter(new VerifyCodeFilter())
                .endCallBack(new TinaEndCallBack() {
                    @Override
                    public void end() {
                        if (callBack != null) {
                            callBack.onEnd();
                        }
                    }
                })
                .call(loginSmsRequest)
                .callBack(new TinaSingleCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        final int response = baseResponse.getErrCode();
                        // Codes 1 and 143 go to onHelp; any other code counts as the code having
                        // been sent. No session is stored on this path.
                        if ((response == 1) || (response == 143)) {
                            if (callBack != null) {
                                callBack.onHelp(baseResponse.getErrCode(), baseResponse.getErrMsg(), baseResponse);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onSuccess(baseResponse);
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
     * Same shape as doQuickLoginSms but sends the register SMS request, routing codes 1 and 143 to
     * onHelp and everything else to onSuccess.
     */
    private void doQuickRegisterSms(QuickRegisterSmsRequest request, final SimpleHelpCallBack<BaseResponse> callBack) {
        LoginSdkTina.build()
                .filter(new VerifyCodeFilter())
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
                        final int erroCode = response.getErrCode();
                        if ((erroCode == 1) || (erroCode == 143)) {
                            if (callBack != null) {
                                callBack.onHelp(response.getErrCode(), response.getErrMsg(), response);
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
     * 免密登录
     *
     * @param phoneNum  手机号
     * @param smsCode   验证码
     * @param expire    过期时间
     */
    public void quickLogin(final String phoneNum, String smsCode, long expire, final int wayType, String union, final int intention, final SimpleBaseCallBack<QuickLoginResponse> callBack) {
        // 检查注册
        RegisterProxy.getInstance().checkRegistered(phoneNum, new SimpleBaseCallBack<Boolean>() {
            // This is the caller's only onStart on this path: neither doQuickLogin nor
            // doQuickRegister sets a start hook.
            @Override
            public void onStart() {
                super.onStart();
                if (callBack != null) {
                    callBack.onStart();
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                // true logs the existing number in with the SMS code; false registers it with the
                // same code, and only that path uses wayType, union and intention.
                if (response) {
                    // 若注册过，则免密登录
                    doQuickLogin(phoneNum, smsCode, expire, callBack);
                } else {
                    // 若未注册，则快速注册
                    doQuickRegister(phoneNum, smsCode, expire, wayType, union, intention, callBack);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // A failed check is passed on followed by onEnd, since neither follow-up request
                // runs.
                if (callBack != null) {
                    callBack.onFailure(code, error);
                    callBack.onEnd();
                }
            }
        });
    }

    /**
     * Logs in an existing number with its SMS code; its end hook ends the onStart that quickLogin
     * passed on.
     */
    private void doQuickLogin(final String phoneNum, String smsCode, long expire, final SimpleBaseCallBack<QuickLoginResponse> callBack) {
        final QuickLoginRequest request = new QuickLoginRequest();
        request.setMobile(phoneNum);
        request.setCode(smsCode);
        // As elsewhere, 0 leaves expire unset.
        if (expire != 0) {
            request.setExpire(expire);
        }
        request.setSignature(SignatureUtils.createSignature(request));
        LoginSdkTina.build()
                .endCallBack(new TinaEndCallBack() {
                    @Override
                    public void end() {
                        if (callBack != null) {
                            callBack.onEnd();
                        }
                    }
                })
                .call(request)
                .callBack(new TinaSingleCallBack<QuickLoginResponse>() {
                    @Override
                    public void onSuccess(QuickLoginResponse response) {
                        final String sessionId = response.getData().getSessionId();
                        final String userId = response.getData().getUserId();
                        SDKDataManager.setSessionId(sessionId);
                        SDKDataManager.setUserId(userId);
                        // The mobile number becomes the last user name for this path.
                        SDKDataManager.setLastUserName(request.getMobile());
                        // false marks an existing account; doQuickRegister sets true, so the
                        // caller can tell which branch ran from the same response type.
                        response.setNewUser(false);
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
     * Registers a new number with the SMS code and logs it in, returning the same response type as
     * doQuickLogin.
     */
    private void doQuickRegister(final String phoneNum, String smsCode, long expire, final int wayType, String union, final int intention, final SimpleBaseCallBack<QuickLoginResponse> callBack) {
        final QuickRegisterRequest request = new QuickRegisterRequest();
        request.setMobile(phoneNum);
        request.setCode(smsCode);
        if (expire != 0) {
            request.setExpire(expire);
        }
        // union is sent only when non-empty, as Android Base64 in URL_SAFE mode over the
        // platform-default bytes. URL_SAFE only swaps + and / for - and _, so padding and a
        // trailing line break stay; "ab" becomes "YWI=\n".
        if (!TextUtils.isEmpty(union)) {
            request.setUnion(Base64.encodeToString(union.getBytes(), Base64.URL_SAFE));
        }
        // intention and wayType are sent as given, including 0, unlike expire.
        request.setIntention(intention);
        request.setWayType(wayType);
        request.setSignature(SignatureUtils.createSignature(request));
        LoginSdkTina.build()
                .endCallBack(new TinaEndCallBack() {
                    @Override
                    public void end() {
                        if (callBack != null) {
                            callBack.onEnd();
                        }
                    }
                })
                .call(request)
                .callBack(new TinaSingleCallBack<QuickLoginResponse>() {
                    @Override
                    public void onSuccess(QuickLoginResponse response) {
                        final String sessionId = response.getData().getSessionId();
                        final String userId = response.getData().getUserId();
                        SDKDataManager.setSessionId(sessionId);
                        SDKDataManager.setUserId(userId);
                        SDKDataManager.setLastUserName(request.getMobile());
                        // true marks the account as newly created by this call.
                        response.setNewUser(true);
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
     * 三方登录
     */
    public void threeLogin(String oauthToken, String openId, int action, int clientType, long expire, final int wayType, String union, final int intention, final SimpleHelpCallBack<ThreeLoginResponse> callBack) {
        // token, openId, action, clientType, wayType and intention are copied unchanged; expire
        // and union follow the same rules as quick registration.
        ThreeLoginRequest request = new ThreeLoginRequest();
        request.setToken(oauthToken);
        request.setOpenId(openId);
        request.setAction(action);
        request.setWayType(wayType);
        request.setIntention(intention);
        request.setClientType(clientType);
        if (expire != 0) {
            request.setExpire(expire);
        }
        if (!TextUtils.isEmpty(union)) {
            // Same URL_SAFE Base64 encoding of union as in doQuickRegister.
            request.setUnion(Base64.encodeToString(union.getBytes(), Base64.URL_SAFE));
        }
        request.setSignature(SignatureUtils.createSignature(request));

        // No registration check comes first here, so this call sets both start and end hooks, and
        // ThreeLoginFilter is added to its chain.
        LoginSdkTina.build()
                .filter(new ThreeLoginFilter())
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
                .callBack(new TinaSingleCallBack<ThreeLoginResponse>() {
                    @Override
                    public void onSuccess(ThreeLoginResponse response) {
                        final int erroCode = response.getErrCode();
                        // Only code 129 goes to onHelp, with nothing stored; unlike password
                        // login, a completed third-party login does not update the last user name.
                        if (erroCode == 129) {
                            if (callBack != null) {
                                callBack.onHelp(response.getErrCode(), response.getErrMsg(), response);
                            }
                        } else {
                            final String sessionId = response.getData().getSessionId();
                            final String userId = response.getData().getUserId();
                            SDKDataManager.setSessionId(sessionId);
                            SDKDataManager.setUserId(userId);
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
