/*
 * Runs phone-number registration in two stages: requesting an SMS code, possibly behind a captcha,
 * then submitting the number, code and password. The first code request carries a GtCaptchaData of
 * Config.GT_CAPTCHA_TYPE. A help reply of 143 or 1 makes the view show the gt or image captcha
 * dialog, and the matching flag makes later p_getVerifyCode calls open that dialog instead of
 * sending. The p_doGetVerifyCode overloads send with captcha results, and all three send paths
 * share one callback factory. A successful send records the response and the phone it went to, and
 * p_registerPhone requires both before registering.
 */
package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.activity.RegisterActivityView;
import com.telnoren.sdk.login.config.Config;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.core.model.RegisterResponse;
import com.telnoren.sdk.login.utils.ErrMsgUtils;
import com.telnoren.sdk.login.utils.UserUtils;

public class RegisterPresenterImpl implements RegisterPresenter {

    private RegisterActivityView callBackView;
    private Context context;

    private boolean verifyNeedCaptcha = false;//记录image验证码验证是否需要验证码
    private boolean verifyNeedGtCaptcha = false;//记录gt验证码验证是否需要验证码


    /**
     * Set together with verifyPhoneNum in onSuccess, so whenever this is non-null the phone is set
     * too.
     */
    private BaseResponse codeResponse;

    /**
     * The number the last successful code was sent to. Registration is refused for any other
     * number.
     */
    private String verifyPhoneNum;





    public RegisterPresenterImpl(Context context, RegisterActivityView callBack) {
        callBackView = callBack;
        this.context = context;
    }


    @Override
    public void p_getVerifyCode(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_null));
        } else if (!UserUtils.isPhoneNumber(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_error));

        } else if (verifyNeedGtCaptcha) {
            callBackView.showVerifyGtCaptchaDialog();
        } else if (verifyNeedCaptcha) {
            callBackView.showVerifyCaptchaDialog();
        } else {
            // 先询问有没有gt
            GtCaptchaData gtCaptchaData = new GtCaptchaData(Config.GT_CAPTCHA_TYPE);
            // This request goes out with no captcha result; a help reply from it is what switches
            // the flow to a captcha dialog.
            LoginSDKCore.getInstance().registerSms(phoneNum, gtCaptchaData, verifyCodeCallBack(phoneNum));
        }
    }

    @Override
    public void p_doGetVerifyCode(String phoneNum, GtCaptchaData gtCaptchaData) {
        // Sends the number as given, without the empty and format checks that p_getVerifyCode
        // applies.
        LoginSDKCore.getInstance().registerSms(phoneNum, gtCaptchaData, verifyCodeCallBack(phoneNum));
    }

    @Override
    public void p_doGetVerifyCode(String phoneNum, ImageCaptchaData imageCaptchaData) {
        LoginSDKCore.getInstance().registerSms(phoneNum, imageCaptchaData, verifyCodeCallBack(phoneNum));

    }


    /**
     * Builds a fresh callback for each request, capturing phoneNum. onSuccess therefore records
     * the number that this request used, not whatever is typed later.
     */
    private SimpleHelpCallBack<BaseResponse> verifyCodeCallBack(final String phoneNum) {
        return new SimpleHelpCallBack<BaseResponse>() {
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
                // Success clears both captcha flags, so the next p_getVerifyCode starts again with
                // a plain gt request.
                verifyNeedCaptcha = false;
                verifyNeedGtCaptcha = false;
                codeResponse = response;
                verifyPhoneNum = phoneNum;
                callBackView.startTimer();
                callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_has_been_sent));
            }
            @Override
            public void onHelp(int errCode, String errMsg, BaseResponse response) {
                // The dialog shows on every 143 or 1, repeats included.
                if (errCode == 143) {
                    callBackView.showVerifyGtCaptchaDialog();
                } else if (errCode == 1) {
                    callBackView.showVerifyCaptchaDialog();
                }
                // Only a first demand is silent apart from the dialog. For example, 143 while the
                // gt flag is false sets the flag and shows no tip. A second 143 while the flag is
                // set shows the dialog and the error tip. Any other code shows only the tip.
                if (errCode == 143 && !verifyNeedGtCaptcha) {
                    //请求的第一步的http请求要求输入验证信息,进行如下操作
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
                // Failures leave the flags, the stored response and the recorded phone untouched.
                String defaultMag = context.getString(R.string.lib_prometheus_verification_code_not_sent);
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
            }
        };
    }






    @Override
    public void p_registerPhone(String phoneNum, String verifyCode, String psd) {
        // Checks run in order and stop at the first failure with a single toast: phone present and
        // well-formed, code requested, code present and well-formed, password present and 6 to 16
        // characters inclusive, and finally the phone matching the one the code went to.
        if (TextUtils.isEmpty(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_null));
            return;
        }
        if (!UserUtils.isPhoneNumber(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_error));
            return;
        }
        if (codeResponse == null) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_not_get));
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_null));
            return;
        }
        if (!UserUtils.isRightVerifyCode(verifyCode)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_error));
            return;
        }

        if (TextUtils.isEmpty(psd)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_password_null));
            return;
        }
        if (psd.length() < 6 || psd.length() > 16) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_password_error));
            return;
        }
        // verifyPhoneNum is non-null here because codeResponse passed its null check above. If the
        // code went to one number and the user then edits the field to another, this toast appears
        // and no request is made.
        if (!verifyPhoneNum.equals(phoneNum)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_not_mapping_phone));
            return;
        }
        LoginSDKCore.getInstance().register(phoneNum, verifyCode, psd, new SimpleBaseCallBack<RegisterResponse>() {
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
            public void onSuccess(RegisterResponse response) {
                // Session and user ids are read from the response data and handed to the view
                // together.
                String sessionId = response.getData().getSessionId();
                String userId = response.getData().getUserId();
                callBackView.onRegisterSuccess(sessionId, userId);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                String defaultMag = context.getString(R.string.lib_prometheus_register_was_error);
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
            }
        });




    }


}
