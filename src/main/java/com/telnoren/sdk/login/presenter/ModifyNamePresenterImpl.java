/*
 * Changes the brand name through LoginSDKCore and sends the results to a ModifyNameActivityView.
 * p_modifyBrandName either sends the change with no reason or, once the server has answered with
 * help code 154, opens a reason dialog instead. p_doModifyBrandName checks the name and sends it
 * with an optional reason. The needReason flag carries this state across calls and is cleared only
 * by a successful change.
 */
package com.telnoren.sdk.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.activity.ModifyNameActivityView;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.model.ModifyNameResponse;
import com.telnoren.sdk.login.utils.ErrMsgUtils;
import com.telnoren.sdk.login.utils.UserUtils;

/***
 *  调用修改品牌名接口实现类
 */
public class ModifyNamePresenterImpl implements ModifyNamePresenter {

    private Context context;
    private ModifyNameActivityView callBackView;

    /**
     * Set by the first help code 154 and cleared only in onSuccess. While it is true,
     * p_modifyBrandName opens the reason dialog instead of sending.
     */
    private boolean needReason = false;

    public ModifyNamePresenterImpl(Context context, ModifyNameActivityView callBackView) {
        this.context = context;
        this.callBackView = callBackView;
    }


    @Override
    public void p_modifyBrandName(String brandName) {
        if (needReason) {
            //需要输入修改原因
            callBackView.showReasonDialog();
        } else {
            // The first attempt sends a null reason.
            p_doModifyBrandName(brandName, null);
        }

    }

    @Override
    public void p_doModifyBrandName(final String brandName, String reason) {
        // The name is checked here, not in p_modifyBrandName, so the reason dialog can open even
        // for an empty name.
        if (TextUtils.isEmpty(brandName)) {
            callBackView.showToast(context.getString(R.string.lib_prometheus_modify_brand_name_null));
        } else {
            // Accepted lengths run from 2 to 24 inclusive, as counted by UserUtils.nameLength. For
            // example, 1 or 25 is rejected with a toast and no request.
            int length = UserUtils.nameLength(brandName);
            if (length < 2 || length > 24) {
                callBackView.showToast(context.getString(R.string.lib_prometheus_modify_brand_name_error));
            } else {
                LoginSDKCore.getInstance().modifyBrandName(brandName, reason, new SimpleHelpCallBack<ModifyNameResponse>() {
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
                    public void onSuccess(ModifyNameResponse response) {
                        // Success clears the flag, so the next change is sent without asking for a
                        // reason.
                        needReason = false;
                        callBackView.onModifySuccess(brandName);
                    }

                    @Override
                    public void onHelp(int errCode, String errMsg, ModifyNameResponse response) {
                        // The reason dialog opens on every 154, even when a reason was already
                        // given.
                        if (errCode == 154) {
                            //需要输入修改原因
                            callBackView.showReasonDialog();
                        }

                        // Example: the first 154 only sets the flag. A 154 while the flag is set
                        // shows the dialog and an error tip. Other help codes show only the tip.
                        if (errCode == 154 && !needReason) {
                            needReason = true;
                        } else {
                            String defaultMag = context.getString(R.string.lib_prometheus_modify_was_error);
                            ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                            callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        String defaultMag = context.getString(R.string.lib_prometheus_modify_was_error);
                        ErrMsgUtils.ErrMessage errInfo = ErrMsgUtils.getErrorMsg(errCode, errMsg, defaultMag);
                        callBackView.showErrCodeTip(errInfo.getErrMsg(), errInfo.getErrCode());
                    }
                });
            }
        }
    }

}
