/*
 * Drives the change-bound-phone screen: it requests an SMS code for a new number, then submits the
 * number and the code for verification, and reports loading, success and errors back to the view.
 * The two steps share codeResponse, which is set when a code request succeeds; the submit step
 * refuses to run until it is set, so calls must go request first, submit second. Both steps do
 * nothing, with no message, when the number is empty or fails UserUtils.isPhoneNumber. Failures
 * from either request are turned into text through ErrMsgUtils.getErrorMsg, with a step-specific
 * default message.
 */
package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.activity.SetBindPhoneActivityView;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.ModifyPhoneVerifyNewResponse;
import com.telnoren.sdk.login.utils.ErrMsgUtils;
import com.telnoren.sdk.login.utils.UserUtils;

public class SetPhonePresenterImpl implements SetPhonePresenter {

    private SetBindPhoneActivityView callBackView;
    /**
     * Set only in the success callback of p_getVerifyCode and never reset in this class, so one
     * successful request unlocks every later submit.
     */
    private BaseResponse codeResponse;
    private Context context;

    public SetPhonePresenterImpl(Context context, SetBindPhoneActivityView callBackView) {
        this.callBackView = callBackView;
        this.context = context;
    }

    @Override
    public void p_getVerifyCode(final String bindPhone) {
        // There is no else branch, so a bad number gives no toast and the view gets no callback.
        if (!TextUtils.isEmpty(bindPhone) && UserUtils.isPhoneNumber(bindPhone)) {
            LoginSDKCore.getInstance().modifyPhoneSms(bindPhone, new SimpleBaseCallBack<BaseResponse>() {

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
                public void onSuccess(BaseResponse response) {
                    codeResponse = response;
                    // The view's countdown starts only after the server has accepted the request,
                    // not when the user taps.
                    callBackView.startTimer();
                    callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_has_been_sent));
                }

                @Override
                public void onFailure(int errCode, String errMessage) {
                    // This default is shown only when ErrMsgConfig has no entry for errCode, or
                    // when that entry and the server message are all empty.
                    String defaultMag = context.getString(R.string.lib_prometheus_verification_code_not_sent);
                    ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode,errMessage,defaultMag);
                    callBackView.showErrCodeTip(errInfo.getErrMsg(),errInfo.getErrCode());

                }
            });
        }
    }

    @Override
    public void p_modifyBindVerifyNew(final String bindPhone, final String verifyCode) {
        if (!TextUtils.isEmpty(bindPhone) && UserUtils.isPhoneNumber(bindPhone)) {
            // The checks run in order (no code requested yet, empty code, code failing
            // UserUtils.isRightVerifyCode), and each one shows its own toast and stops before any
            // network call.
            if (codeResponse == null) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_not_get));
                return;
            } else if (TextUtils.isEmpty(verifyCode)) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_null));
                return;
            } else if (!UserUtils.isRightVerifyCode(verifyCode)) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_error));
                return;
            }

            LoginSDKCore.getInstance().modifyPhoneVerifyNew(bindPhone, verifyCode, new SimpleBaseCallBack<ModifyPhoneVerifyNewResponse>() {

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
                public void onSuccess(ModifyPhoneVerifyNewResponse response) {
                    // The view receives the number that was verified, taken from the method
                    // argument rather than from the response.
                    callBackView.onVerifySuccess(bindPhone);
                }

                @Override
                public void onFailure(int errCode, String errMessage) {
                    String defaultMag = context.getString(R.string.lib_prometheus_verify_was_error);
                    ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode,errMessage,defaultMag);
                    callBackView.showErrCodeTip(errInfo.getErrMsg(),errInfo.getErrCode());
                    callBackView.hideNonBlockLoading();
                }
            });
        }
    }

}
