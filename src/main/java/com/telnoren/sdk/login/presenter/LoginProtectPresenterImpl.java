/*
 * Runs the device login-protection step. p_getLoginProtectVerifyCode asks LoginSDKCore to send an
 * SMS code for the secureToken given at construction, and p_loginProtectVerifyPhone sends the
 * user's code with that same token to finish login. The calls must come in that order, because
 * only a successful send sets codeResponse, which the verify step requires. Results go to a
 * LoginProjectDialogView, which has separate loading indicators for the send and confirm actions.
 */
package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.LoginProtectResponse;
import com.telnoren.sdk.login.dialog.LoginProjectDialogView;
import com.telnoren.sdk.login.utils.ErrMsgUtils;
import com.telnoren.sdk.login.utils.UserUtils;

/***
 *  调用登陆保护实现类
 */
public class LoginProtectPresenterImpl implements LoginProtectPresenter {

    /**
     * Used here only for string resources.
     */
    protected Context context;
    private LoginProjectDialogView callBackView;

    /**
     * Null until a code has been sent successfully, and never cleared. It works only as a "code
     * was sent" gate.
     */
    private BaseResponse codeResponse;
    /**
     * Fixed for this presenter's lifetime. Every send and verify request carries it.
     */
    private String secureToken;

    public LoginProtectPresenterImpl(Context context, LoginProjectDialogView callBackView, String secureToken) {
        this.context = context;
        this.callBackView = callBackView;
        this.secureToken = secureToken;
    }


    @Override
    public void p_getLoginProtectVerifyCode() {
        // With an empty token no request is made. The user sees the "not sent" toast.
        if (TextUtils.isEmpty(secureToken)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_not_sent));
        } else {
            LoginSDKCore.getInstance().loginProtectSms(secureToken, new SimpleBaseCallBack<BaseResponse>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The send action has its own loading pair, separate from the confirm button's
                    // showSureLoading/hideSureLoading.
                    callBackView.showGetVerifyLoading();
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    callBackView.hideGetVerifyLoading();
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    // Storing the response unlocks p_loginProtectVerifyPhone.
                    codeResponse = response;
                    callBackView.startTimer();
                    callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_has_been_sent));
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    String defaultMag = context.getString(R.string.lib_prometheus_verification_code_not_sent);
                    ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                    // On failure codeResponse keeps its previous value, so a code sent earlier
                    // still allows verification.
                    callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                }
            });
        }
    }

    @Override
    public void p_loginProtectVerifyPhone(String verifyCode) {
        // With an empty token this method returns without a request or any feedback.
        if (!TextUtils.isEmpty(secureToken)) {
            // The order of checks is: code sent, then code not empty, then code well-formed. Each
            // failure shows one toast.
            if (codeResponse == null) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_not_get));
            } else if (TextUtils.isEmpty(verifyCode)) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_null));
            } else if (!UserUtils.isRightVerifyCode(verifyCode)) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_error));
            } else {
                LoginSDKCore.getInstance().loginProtectVerify(secureToken, verifyCode, new SimpleBaseCallBack<LoginProtectResponse>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        callBackView.showSureLoading();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        callBackView.hideSureLoading();
                    }

                    @Override
                    public void onSuccess(LoginProtectResponse response) {
                        // getData() is assumed non-null on success. Only the session and user ids
                        // go to the view.
                        final String sessionId = response.getData().getSessionId();
                        final String userId = response.getData().getUserId();
                        callBackView.onLoginSuccess(sessionId, userId);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // Verification failures use the generic login-error text as their default
                        // message.
                        String defaultMag = context.getString(R.string.lib_prometheus_login_was_error);
                        ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                        callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                    }
                });

            }
        }
    }

}
