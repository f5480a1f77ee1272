/*
 * Drives the phone-binding screen: it checks input, requests an SMS code from LoginSDKCore tagged
 * with the bind token, then submits the code to bind the phone and reports the new session to the
 * view. The SMS callback shares state with the bind step: a successful send stores the response
 * and the number it went to, and p_bindPhone refuses to run until that response exists and the
 * number matches. Help codes 143 and 1 switch later requests to a captcha dialog, whose result
 * comes back through one of the two p_doGetVerifyCode overloads.
 */
package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.activity.BindPhoneActivityView;
import com.telnoren.sdk.login.config.Config;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.BindPhoneResponse;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.utils.ErrMsgUtils;
import com.telnoren.sdk.login.utils.UserUtils;

public class BindPhonePresenterImpl implements BindPhonePresenter{

    private BindPhoneActivityView callBackView;
    /**
     * Set only by a successful SMS send; null means no code has been requested yet, which blocks
     * p_bindPhone.
     */
    private BaseResponse codeResponse;
    private String bindToken;
    /**
     * Phone number the last successful code went to; p_bindPhone compares the entered number
     * against it.
     */
    private String verifyPhoneNum;
    /**
     * Set after a help response with code 1 and cleared on a successful send; while true,
     * p_getVerifyCode shows the image captcha dialog instead of calling the server.
     */
    private boolean verifyNeedCaptcha = false;
    /**
     * Same role as verifyNeedCaptcha but for code 143 and the Gt captcha dialog; it is tested
     * first, so it wins when both are set.
     */
    private boolean verifyNeedGtCaptcha = false;
    private Context context;

    public BindPhonePresenterImpl(Context context, String bindToken, BindPhoneActivityView callBackView) {
        this.callBackView = callBackView;
        this.context = context;
        this.bindToken = bindToken;
    }

    /**
     * Checks the number, then either asks the view for a captcha, if an earlier help response
     * required one, or sends the request with a GtCaptchaData built only from
     * Config.GT_CAPTCHA_TYPE.
     */
    @Override
    public void p_getVerifyCode(String phoneNum) {
        //手机号为空
        if(TextUtils.isEmpty(phoneNum)){
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_null));
            return;
        }
        //手机号不正确
        if(!UserUtils.isPhoneNumber(phoneNum)){
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_error));
            return;
        }

        if(verifyNeedGtCaptcha){
            //验证gtcaptcha
            callBackView.showVerifyGtCaptchaDialog();
        }else if(verifyNeedCaptcha){
            //验证captcha
            callBackView.showVerifyCaptchaDialog();
        }else{
            GtCaptchaData gtCaptchaData = new GtCaptchaData(Config.GT_CAPTCHA_TYPE);
            LoginSDKCore.getInstance().bindPhoneSms(phoneNum,bindToken, gtCaptchaData, verifyCodeCallBack(phoneNum));
        }
    }

    /**
     * Called with the captcha the user solved; it skips phone checks and the captcha flags and
     * sends straight to the server.
     */
    @Override
    public void p_doGetVerifyCode(String phoneNum, GtCaptchaData gtCaptchaData) {
        LoginSDKCore.getInstance().bindPhoneSms(phoneNum,bindToken, gtCaptchaData, verifyCodeCallBack(phoneNum));
    }

    /**
     * Image captcha form of the overload above, using the same callback.
     */
    @Override
    public void p_doGetVerifyCode(String phoneNum, ImageCaptchaData imageCaptchaData) {
        LoginSDKCore.getInstance().bindPhoneSms(phoneNum,bindToken, imageCaptchaData, verifyCodeCallBack(phoneNum));
    }

    /**
     * Builds a fresh callback per request that captures phoneNum, so the number stored on success
     * is the one actually sent.
     */
    private SimpleHelpCallBack<BaseResponse> verifyCodeCallBack(final String phoneNum){
        return new SimpleHelpCallBack<BaseResponse>(){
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
                // A successful send resets both captcha flags, so the next p_getVerifyCode goes
                // straight to the server again.
                verifyNeedCaptcha = false;
                verifyNeedGtCaptcha = false;
                codeResponse = response;
                verifyPhoneNum = phoneNum;
                callBackView.startTimer();
                callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_has_been_sent));
            }

            @Override
            public void onHelp(int errCode, String errMsg, BaseResponse response) {
                //errCode = 143 ，需要GTCaptch验证码
                if(errCode == 143){
                    callBackView.showVerifyGtCaptchaDialog();
                }else if(errCode == 1){
                    callBackView.showVerifyCaptchaDialog();
                }

                // The dialog opens on every 143 or 1, but the error tip shows only when the
                // matching flag was already set: a first 143 sets verifyNeedGtCaptcha silently, a
                // second 143 after a captcha attempt shows the tip, and any other code always
                // shows it.
                if(errCode == 143 && !verifyNeedGtCaptcha){
                    verifyNeedGtCaptcha = true;
                }else if(errCode == 1 && !verifyNeedCaptcha){
                    verifyNeedCaptcha = true;
                }else{
                    String defaultMag = context.getString(R.string.lib_prometheus_verification_code_not_sent);
                    ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                    callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                String defaultMag = context.getString(R.string.lib_prometheus_verification_code_not_sent);
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
            }
        };
    }

    /**
     * Runs the local checks in order and stops at the first failure with a toast; the server is
     * called only when all pass.
     */
    @Override
    public void p_bindPhone(final String phoneNum, String verifyCode) {
        //手机号为空
        if(TextUtils.isEmpty(phoneNum)){
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_null));
            return;
        }
        //手机号不正确
        if(!UserUtils.isPhoneNumber(phoneNum)){
            callBackView.showToast(context.getString(R.string.lib_prometheus_phone_number_error));
            return;
        }

        //验证码没有获取
        if(codeResponse == null){
            // Checked before the phone match below; codeResponse and verifyPhoneNum are set
            // together on success, so verifyPhoneNum is non-null by the time it is compared.
            callBackView.showToast(context.getString(R.string.lib_prometheus_verification_code_not_get));
            return;
        }

        //验证码为空
        if(TextUtils.isEmpty(verifyCode)){
            callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_null));
            return;
        }

        //验证码不正确
        if(!UserUtils.isRightVerifyCode(verifyCode)){
            callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_error));
            return;
        }

        //验证码对应手机号
        if(!verifyPhoneNum.equals(phoneNum)){
            callBackView.showToast(context.getString(R.string.lib_prometheus_verify_code_not_mapping_phone));
            return;
        }

        // The bind token from the constructor ties this request to the pending bind; on success
        // the view gets the phone plus the session id and user id from the response data.
        LoginSDKCore.getInstance().bindPhone(phoneNum, bindToken, verifyCode, new SimpleBaseCallBack<BindPhoneResponse>() {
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
            public void onSuccess(BindPhoneResponse response) {
                //绑定成功
                String sessionId = response.getData().getSessionId();
                String userId = response.getData().getUserId();
                callBackView.onBindSuccess(phoneNum,sessionId,userId);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // ErrMsgUtils gets the server code and message with this text as the default, and
                // the view shows the resulting message and code.
                String defaultMag = context.getString(R.string.lib_prometheus_modify_was_error);
                ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
            }
        });
    }
}
