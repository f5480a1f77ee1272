/*
 * Backs the SMS check in the password-protect dialog. p_getVerifyCode asks LoginSDKCore to send a
 * code and stores the response on success. p_verify only checks locally that a code was requested
 * and that something was typed, then hands the code to the dialog view's onSuccess. The code is
 * not sent to the server here; the caller decides what to do with it.
 */
package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.dialog.ModifyPsdProjectDialogView;
import com.telnoren.sdk.login.utils.ErrMsgUtils;

public class ModifyPsdProtectPresenterImpl implements ModifyPsdProtectPresenter {


    private ModifyPsdProjectDialogView callBackView;

    /**
     * Non-null only after a successful send; p_verify treats null as "no code requested yet".
     */
    private BaseResponse codeResponse;

    private Context context;

    public ModifyPsdProtectPresenterImpl(Context context, ModifyPsdProjectDialogView callBack) {
        this.context = context;
        callBackView = callBack;
    }


    @Override
    public void p_getVerifyCode() {
        // No phone number is passed; this presenter supplies no target for the SMS.
        LoginSDKCore.getInstance().modifyPsdSms(new SimpleBaseCallBack<BaseResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                callBackView.showGetVerifyLoading();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                callBackView.hideGetVerifyLoading();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                codeResponse = response;
                callBackView.startTimer();
                callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_has_been_sent));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                String defaultMag = context.getString(R.string.lib_prometheus_verification_code_not_sent);
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
            }
        });
    }

    @Override
    public void p_verify(String verifyCode) {
        // Unlike the other flows, no format check runs on the code here. Any non-empty text is
        // accepted.
        if (codeResponse == null) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_not_get));
        } else {
            if (TextUtils.isEmpty(verifyCode)) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_null));
            } else {
                callBackView.onSuccess(verifyCode);
            }
        }
    }
}
