/*
 * Validates a password change locally and sends it to LoginSDKCore, escalating to an SMS check
 * when the server asks for one. p_modifyPassword is the first attempt and passes a null code.
 * p_doModifyPassword is the full form, which takes a code when one is available. The
 * needVerifyCode flag records that the server has already demanded verification: the first demand
 * only opens the protect dialog, while a repeat also shows an error tip. Local checks stop at the
 * first failure with a single toast, and no request is sent unless every check passes.
 */
package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.activity.ModifyPsdActivityView;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.model.ModifyPsdResponse;
import com.telnoren.sdk.login.utils.ErrMsgUtils;

public class ModifyPsdPresenterImpl implements ModifyPsdPresenter {

    private ModifyPsdActivityView callBackView;

    private Context context;

    /**
     * Becomes true on the first help reply with code 103. Nothing in this class resets it, so it
     * lasts for the presenter's lifetime.
     */
    private boolean needVerifyCode = false;

    public ModifyPsdPresenterImpl(Context context, ModifyPsdActivityView callBack) {
        this.context = context;
        callBackView = callBack;
    }


    @Override
    public void p_modifyPassword(String oldPassword, String newPassWord, String confirmPassword) {
        // The confirmation field fills the newPassword1 slot. The null code means no SMS
        // verification is attached.
        p_doModifyPassword(oldPassword, newPassWord, confirmPassword, null);
    }

    @Override
    public void p_doModifyPassword(String oldPassword, String newPassWord, String newPassword1, String verifyCode) {
        if (TextUtils.isEmpty(oldPassword)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_old_password_null));
        } else {
            if (TextUtils.isEmpty(newPassWord)) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_new_password_null));
            } else {
                if (TextUtils.isEmpty(newPassword1)) {
                    callBackView.showToast(context.getString(R.string.lib_prometheus_confirm_new_password_null));
                } else {
                    // Uses equals only after the emptiness checks above, so neither string can be
                    // null here.
                    if (!newPassWord.equals(newPassword1)) {
                        callBackView.showToast(context.getString(R.string.lib_prometheus_new_password_not_mapping_confirm_password));
                    } else {
                        // Rejects reusing the old password, for example old "abc123" with new
                        // "abc123".
                        if (oldPassword.equals(newPassWord)) {
                            callBackView.showToast(context.getString(R.string.lib_prometheus_old_password_equal_new_password));
                        } else {
                            // The length bounds are inclusive, so 6 to 16 characters pass. "abc12"
                            // (5 characters) and any 17-character password get the same error
                            // toast.
                            if (newPassWord.length() < 6 || newPassWord.length() > 16) {
                                callBackView.showToast(context.getString(R.string.lib_prometheus_password_error));
                            } else {
                                LoginSDKCore.getInstance().modifyPassword(oldPassword, newPassWord, verifyCode, new SimpleHelpCallBack<ModifyPsdResponse>() {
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
                                    public void onSuccess(ModifyPsdResponse response) {
                                        callBackView.onModifyPasswordSuccess();
                                    }

                                    @Override
                                    public void onHelp(int errCode, String errMsg, ModifyPsdResponse response) {
                                        // Code 103 opens the protect dialog, using the mobile from
                                        // the response data. This happens on the first occurrence
                                        // and on every later one.
                                        if (errCode == 103) {
                                            callBackView.showModifyPsdProtectDialog(response.getData().getMobile());
                                        }
                                        // On the first 103, only the dialog shows and the flag is
                                        // set. A later 103, or any other help code, also shows the
                                        // error tip; for example, a second 103 gives both the
                                        // dialog and the tip.
                                        if (errCode == 103 && !needVerifyCode) {
                                            needVerifyCode = true;
                                        } else {
                                            String defaultMag = context.getString(R.string.lib_prometheus_modify_psd_was_error);
                                            ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                                            callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {
                                        // Plain failures never open the dialog and leave
                                        // needVerifyCode unchanged.
                                        String defaultMag = context.getString(R.string.lib_prometheus_modify_psd_was_error);
                                        ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                                        callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }


}
