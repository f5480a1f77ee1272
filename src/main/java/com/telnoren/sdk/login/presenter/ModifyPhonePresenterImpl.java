/*
 * Drives the first step of changing a bound phone number. It requests an SMS code for the number
 * already bound, then submits the entered code to verify that old number. The phone given to the
 * constructor stays fixed for the presenter's life, and both calls silently do nothing if it is
 * empty or fails UserUtils.isPhoneNumber. A successful code request stores its response in
 * codeResponse, and p_modifyBindVerifyOld will not submit until that is set, so p_getVerifyCode
 * must succeed first. All feedback goes through the ModifyBindPhoneActivityView.
 */
package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.activity.ModifyBindPhoneActivityView;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.ModifyPhoneVerifyOldResponse;
import com.telnoren.sdk.login.utils.ErrMsgUtils;
import com.telnoren.sdk.login.utils.UserUtils;

/**
 * 修改绑定手机号导航页面逻辑层
 */

public class ModifyPhonePresenterImpl implements ModifyPhonePresenter {

    private ModifyBindPhoneActivityView callBackView;
    private Context context;
    /**
     * Set only by a successful SMS request. While it is null, no code has been sent and
     * verification is blocked.
     */
    private BaseResponse codeResponse;
    /**
     * The currently bound number, fixed at construction. It is both where the SMS goes and the
     * number being verified.
     */
    private String bindPhone;

    public ModifyPhonePresenterImpl(Context context, ModifyBindPhoneActivityView callBack,String phone) {
        callBackView = callBack;
        this.context = context;
        bindPhone = phone;
    }


    @Override
    public void p_getVerifyCode(){
        // Unlike the register flow, no toast is shown here; an unusable bound number ends the call
        // silently.
        if (TextUtils.isEmpty(bindPhone)) {
            return;
        }

        if (!UserUtils.isPhoneNumber(bindPhone)) {
            return;
        }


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
                // Storing the response is what unlocks p_modifyBindVerifyOld. A later failed
                // request does not clear a response stored earlier.
                codeResponse = response;
                // The view starts its resend countdown only after the server has accepted the
                // request.
                callBackView.startTimer();
                callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_has_been_sent));
            }
            @Override
            public void onFailure(int errCode, String errMsg) {
                // This string is passed to ErrMsgUtils as the default message, together with the
                // server's code and text.
                String defaultMag = context.getString(R.string.lib_prometheus_verification_code_not_sent);
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());

            }
        });
    }

    @Override
    public void p_modifyBindVerifyOld(String verifyCode) {

        if (TextUtils.isEmpty(bindPhone)) {
            return;
        }

        if (!UserUtils.isPhoneNumber(bindPhone)) {
            return;
        }

        // Checks run in order: a code must have been requested, the entry must be non-empty, then
        // it must pass UserUtils.isRightVerifyCode. Only the first failing check is reported.
        if (codeResponse == null) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_not_get));
        } else {

            if (TextUtils.isEmpty(verifyCode)) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_null));
            } else {
                if (!UserUtils.isRightVerifyCode(verifyCode)) {
                    callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_error));
                } else {
                    LoginSDKCore.getInstance().modifyPhoneVerifyOld(bindPhone, verifyCode,
                            new SimpleBaseCallBack<ModifyPhoneVerifyOldResponse>() {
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
                                public void onSuccess(ModifyPhoneVerifyOldResponse response) {
                                    // On success the view moves on; the response body is not read.
                                    callBackView.onVerifySuccess();
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    String defaultMag = context.getString(R.string.lib_prometheus_verify_was_error);
                                    ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                                    callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                                    // Hides the loading indicator here directly, as well as in
                                    // onEnd.
                                    callBackView.hideNonBlockLoading();

                                }
                            });
                }
            }
        }
    }

}
