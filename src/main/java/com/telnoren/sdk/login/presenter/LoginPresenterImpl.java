package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.activity.LoginActivityView;
import com.telnoren.sdk.login.config.Config;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.core.model.PsdLoginResponse;
import com.telnoren.sdk.login.core.model.QuickLoginResponse;
import com.telnoren.sdk.login.core.model.ThreeLoginResponse;
import com.telnoren.sdk.login.utils.ErrMsgUtils;
import com.telnoren.sdk.login.utils.UserUtils;

/***
 *  Android 登陆注册调用SDK接口实现类
 */
public class LoginPresenterImpl implements LoginPresenter {

    /**
     * Used here only to read string resources for toasts and default error messages.
     */
    private Context context;
    /**
     * Receives every UI effect: toasts, loading indicators, captcha dialogs, error tips and the
     * final login result.
     */
    private LoginActivityView callBackView;

    /**
     * Set only by a successful code request and never cleared here. A non-null value is what
     * p_fastLogin takes as proof that a code was sent.
     */
    private BaseResponse codeResponse;
    /**
     * Set in the same onSuccess as codeResponse, so it is non-null whenever codeResponse is
     * non-null. p_fastLogin relies on this when it compares numbers.
     */
    private String verifyPhoneNum;

    /**
     * Set by onHelp in verifyCodeCallBack and cleared only by a successful code request. If both
     * are set, the geetest one wins, because it is checked first.
     */
    private boolean verifyNeedCaptcha = false;
    private boolean verifyNeedGtCaptcha = false;
    /**
     * The password-login counterparts of the flags above, set in loginCallBack's onHelp and
     * cleared only by a successful password login.
     */
    private boolean loginNeedCaptcha = false;
    private boolean loginNeedGtCaptcha = false;


    public LoginPresenterImpl(Context context, LoginActivityView callBackView) {
        this.callBackView = callBackView;
        this.context = context;
    }

    @Override
    public void p_getVerifyCode(String phoneNum) {
        // Checks run in order: empty first, then format. Each failure shows one toast and sends no
        // request.
        if (TextUtils.isEmpty(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_null));
        } else if (!UserUtils.isPhoneNumber(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_error));
        } else {

            // After the server has asked for a captcha, this path only reopens the dialog. The
            // request is resent through a p_do overload.
            if (verifyNeedGtCaptcha) {
                //需要极验验证码
                callBackView.showVerifyGtCaptchaDialog();
            } else if (verifyNeedCaptcha) {
                //需要图片验证码
                callBackView.showVerifyCaptchaDialog();
            } else {
                //获取验证码
                GtCaptchaData gtCaptchaData = new GtCaptchaData(Config.GT_CAPTCHA_TYPE);
                // The first attempt carries a GtCaptchaData built from the configured type alone,
                // with no captcha answer.
                LoginSDKCore.getInstance().quickLoginSms(phoneNum, gtCaptchaData, verifyCodeCallBack(phoneNum));
            }


        }
    }

    @Override
    public void p_doGetVerifyCode(String phoneNum, GtCaptchaData gtCaptchaData) {
        // Unlike p_getVerifyCode, the p_do overloads skip phone validation and the captcha flags
        // and send the request directly.
        LoginSDKCore.getInstance().quickLoginSms(phoneNum, gtCaptchaData, verifyCodeCallBack(phoneNum));
    }

    @Override
    public void p_doGetVerifyCode(String phoneNum, ImageCaptchaData imageCaptchaData) {
        LoginSDKCore.getInstance().quickLoginSms(phoneNum, imageCaptchaData, verifyCodeCallBack(phoneNum));
    }

    /**
     * Builds a new callback for each request and captures phoneNum, so success records the number
     * the code was actually sent to.
     */
    private SimpleHelpCallBack<BaseResponse> verifyCodeCallBack(final String phoneNum) {
        return new SimpleHelpCallBack<BaseResponse>() {

            @Override
            public void onStart() {
                super.onStart();
                // onStart shows the indicator and onEnd hides it, so every request, successful or
                // not, pairs the two calls.
                callBackView.showNonBlockLoading();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                callBackView.hideNonBlockLoading();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // Clearing both flags means the next p_getVerifyCode sends without a captcha
                // again.
                verifyNeedCaptcha = false;
                verifyNeedGtCaptcha = false;
                codeResponse = response;
                verifyPhoneNum = phoneNum;
                // Success starts the view's resend timer and confirms the send with a toast.
                callBackView.startTimer();
                callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_has_been_sent));
            }

            @Override
            public void onHelp(int errCode, String errMsg, BaseResponse response) {

                // The dialog opens on every 143 or 1, whatever the flag's current state.
                if (errCode == 143) {
                    //请求获取极验验证码
                    callBackView.showVerifyGtCaptchaDialog();
                } else if (errCode == 1) {
                    //请求图片验证码
                    callBackView.showVerifyCaptchaDialog();
                }

                // Example: the first 143 with the flag false sets the flag and shows no tip. A 143
                // while the flag is already true shows the dialog and an error tip. Any other code
                // shows only the tip.
                if (errCode == 143 && !verifyNeedGtCaptcha) {
                    verifyNeedGtCaptcha = true;
                } else if (errCode == 1 && !verifyNeedCaptcha) {
                    verifyNeedCaptcha = true;
                } else {
                    String defaultMag = context.getString(R.string.lib_prometheus_verification_code_not_sent);
                    ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                    callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Any failure keeps codeResponse and the flags as they were.
                String defaultMag = context.getString(R.string.lib_prometheus_verification_code_not_sent);
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                // code 12 (not registered) goes on to the screen, which offers the trial to the host app
                callBackView.showErrCodeTip(errInfo.getErrMsg(), errCode == 12 ? "12" : errInfo.getErrCode());
            }
        };
    }

    @Override
    public void p_fastLogin(final String phoneNum, final String verifyCode) {
        // The checks run in this order, each ending in a toast. A missing code request is reported
        // before an empty or malformed code.
        if (TextUtils.isEmpty(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_null));
        } else if (!UserUtils.isPhoneNumber(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_error));
        } else if (codeResponse == null) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_not_get));
        } else if (TextUtils.isEmpty(verifyCode)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_null));
        } else if (!UserUtils.isRightVerifyCode(verifyCode)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_error));
        } else if (!verifyPhoneNum.equals(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_not_mapping_phone));
        } else {
            // The plain SimpleBaseCallBack has no onHelp, so captcha codes play no part in the
            // login step itself.
            LoginSDKCore.getInstance().quickLogin(phoneNum, verifyCode, new SimpleBaseCallBack<QuickLoginResponse>() {
                @Override
                public void onStart() {
                    super.onStart();
                    callBackView.showNonBlockLoading();
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    callBackView.hideNonBlockLoading();
                }

                @Override
                public void onSuccess(QuickLoginResponse response) {
                    // getData() is assumed non-null on success.
                    final String sessionId = response.getData().getSessionId();
                    final String userId = response.getData().getUserId();
                    final boolean isNewUser = response.isNewUser();
                    // The 1 marks the SMS path to the view (password passes 2, third-party passes
                    // 3). Only this path reports isNewUser; the others pass false.
                    callBackView.onLoginSuccess(sessionId, userId, 1, isNewUser);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    String defaultMag = context.getString(R.string.lib_prometheus_login_was_error);
                    ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                    callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                }
            });
        }
    }

    @Override
    public void p_psdLogin(final String userName, final String password) {
        // Either field being empty gives the same single toast.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_login_no_user));
        } else {
            // Same priority as the verify flags: geetest, then image captcha, then a plain login
            // attempt.
            if (loginNeedGtCaptcha) {
                //需要极验验证码
                callBackView.showLoginGtCaptchaDig();
            } else if (loginNeedCaptcha) {
                //需要图片验证码
                callBackView.showLoginCaptchaDig();
            } else {
                //普通登陆
                GtCaptchaData gtCaptchaData = new GtCaptchaData(Config.GT_CAPTCHA_TYPE);
                // The plain attempt sends a GtCaptchaData holding only the configured type.
                LoginSDKCore.getInstance().psdLogin(userName, password, gtCaptchaData, loginCallBack(userName));
            }

        }
    }

    @Override
    public void p_doPsdLogin(String userName, String password, GtCaptchaData gtCaptchaData) {
        // These overloads skip the empty-field check and the flags and send the credentials with
        // the captcha data.
        LoginSDKCore.getInstance().psdLogin(userName, password, gtCaptchaData, loginCallBack(userName));
    }

    @Override
    public void p_doPsdLogin(String userName, String password, ImageCaptchaData imageCaptchaData) {
        LoginSDKCore.getInstance().psdLogin(userName, password, imageCaptchaData, loginCallBack(userName));
    }

    /**
     * A new callback for each login request, following the same flag pattern as
     * verifyCodeCallBack.
     */
    private SimpleHelpCallBack<PsdLoginResponse> loginCallBack(final String userName) {
        return new SimpleHelpCallBack<PsdLoginResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                callBackView.showNonBlockLoading();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                callBackView.hideNonBlockLoading();
            }

            @Override
            public void onSuccess(PsdLoginResponse response) {
                // A successful login clears both captcha flags, so the next p_psdLogin tries
                // without a captcha.
                loginNeedCaptcha = false;
                loginNeedGtCaptcha = false;
                final String sessionId = response.getData().getSessionId();
                final String userId = response.getData().getUserId();
                callBackView.onLoginSuccess(sessionId, userId, 2, false);
            }

            @Override
            public void onHelp(int errCode, String errMsg, PsdLoginResponse response) {
                // Opens the matching login captcha dialog on every 143 or 1 help, whatever the
                // flag holds.
                if (errCode == 143) {
                    //请求获取极验验证码
                    callBackView.showLoginGtCaptchaDig();
                } else if (errCode == 1) {
                    //请求图片验证码
                    callBackView.showLoginCaptchaDig();
                }

                // The first 143 or 1 only raises its flag. A repeat while the flag is set, or any
                // other help code, goes to dealLoginError, which may still show a tip after the
                // dialog.
                if (errCode == 143 && !loginNeedGtCaptcha) {
                    loginNeedGtCaptcha = true;
                } else if (errCode == 1 && !loginNeedCaptcha) {
                    loginNeedCaptcha = true;
                } else {
                    // Passes the help response so that code 6 can open the device-protection
                    // dialog with its data.
                    dealLoginError(errCode, response);
                }

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                String defaultMag = context.getString(R.string.lib_prometheus_login_was_error);
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
            }
        };
    }

    @Override
    public void p_threeLogin(String oauthToken, String openId, int action) {
        LoginSDKCore.getInstance().threeLogin(oauthToken, openId, action, new SimpleHelpCallBack<ThreeLoginResponse>() {

            @Override
            public void onStart() {
                super.onStart();
                callBackView.showNonBlockLoading();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                callBackView.hideNonBlockLoading();
            }

            @Override
            public void onSuccess(ThreeLoginResponse response) {
                final String sessionId = response.getData().getSessionId();
                final String userId = response.getData().getUserId();
                // The 3 marks the third-party path, and isNewUser is always false here.
                callBackView.onLoginSuccess(sessionId, userId, 3, false);
            }

            @Override
            public void onHelp(int errCode, String errMsg, ThreeLoginResponse response) {
                // Only 129 with bind data is handled, and it opens phone binding with the bind
                // token. Any other help code, or 129 without data, shows an error tip.
                if (errCode == 129
                        && response != null
                        && response.getData() != null) {
                    // The bind token from the help response is handed to the view so it can start
                    // phone binding.
                    callBackView.bindPhone(response.getData().getBindToken());
                } else {
                    String defaultMag = context.getString(R.string.lib_prometheus_login_was_error);
                    ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                    callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                String defaultMag = context.getString(R.string.lib_prometheus_login_was_error);
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
            }
        });
    }


    /**
     * Code 6 opens the login-protection dialog, but only when the response and its data exist;
     * code 6 without data shows nothing. Any other code shows an error tip.
     */
    private void dealLoginError(int errCode, PsdLoginResponse response) {
        if (errCode == 6) {
            //登陆设备验证
            if (response != null && response.getData() != null) {
                callBackView.showLoginProtectDialog(response);
            }
        } else {
            // The message comes from the response body, not from the errMsg passed to onHelp. With
            // a null response, null is passed on and the default message is supplied alongside it.
            String errMsg = null;
            if (response != null) {
                errMsg = response.getErrMsg();
            }
            String defaultMag = context.getString(R.string.lib_prometheus_login_was_error);
            ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
            callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
        }

    }
}
