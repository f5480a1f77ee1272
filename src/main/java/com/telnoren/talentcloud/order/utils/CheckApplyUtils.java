/*
 * Runs a server-side check before an order application goes ahead and turns the answer into calls
 * on an OnCheckApplyListener. checkApply sends the request through Tina and shows the activity's
 * loading indicator for the length of the call. On success the response goes to checkApplyDeal. On
 * failure the error message is shown as a toast and no listener method runs. checkApplyDeal looks
 * at the approval flag first and then at the excessive code; codes 1 to 4 open an
 * OrderApplyDialog, and the button the user presses decides which listener methods fire.
 */
package com.telnoren.talentcloud.order.utils;

import android.text.TextUtils;

import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.order.model.NeedApplyRequest;
import com.telnoren.talentcloud.order.model.NeedApplyResponse;
import com.telnoren.talentcloud.order.views.OrderApplyDialog;
import com.telnoren.toolkit.ZbjToast;

public class CheckApplyUtils {
    /**
     * Nothing is returned; the caller learns the result only through the listener methods that
     * checkApplyDeal or the dialogs call later.
     */
    public static void checkApply(BaseFragmentActivity activity, NeedApplyRequest baseRequest, OnCheckApplyListener listener) {
        Tina.build().startCallBack(() -> activity.showLoading())
                .endCallBack(() -> activity.hideLoading())
                .call(baseRequest)
                .deamon(activity)
                .callBack(new TinaSingleCallBack<NeedApplyResponse>() {
                    @Override
                    public void onSuccess(NeedApplyResponse checkUserPubResponse) {
                        checkApplyDeal(activity, checkUserPubResponse, listener);
                    }

                    @Override
                    public void onFail(TinaException e) {
                        // A failed request ends here with a toast, so the caller gets no listener
                        // callback and stays where it was.
                        ZbjToast.show(activity, e.getErrorMsg());
                    }
                }).request();
    }

    /**
     * Any excessive value outside 0 to 4 falls through every branch, so no dialog opens and no
     * listener method runs for that response.
     */
    private static void checkApplyDeal(BaseFragmentActivity activity, NeedApplyResponse checkUserPubResponse, OnCheckApplyListener listener) {
        // A hasApproval value of 1 takes precedence over the excessive code: the full response
        // goes straight to onJumpApply and no dialog is shown.
        if (checkUserPubResponse.getData().getHasApproval()==1) {
            listener.onJumpApply(checkUserPubResponse);
        } else {
            // the excessive code decides which limit dialog, if any, is shown
            if (checkUserPubResponse.getData().getExcessive() == 0) {
                // With code 0 no dialog is shown and the caller continues through onPass.
                listener.onPass();
            } else if (checkUserPubResponse.getData().getExcessive() == 1) {
                OrderApplyDialog orderApplyDialog = new OrderApplyDialog(activity);
                orderApplyDialog.setTitle("超出限额");
                orderApplyDialog.setMessage(checkUserPubResponse.getData().getText());
                // Code 1 gets a single button, with no cancel action; pressing it closes the
                // dialog and reports onForbid.
                orderApplyDialog.setAction(null, "返回", null, v -> {
                    orderApplyDialog.dismiss();
                    listener.onForbid();
                });
                orderApplyDialog.show();
            } else if (checkUserPubResponse.getData().getExcessive() == 2) {
                OrderApplyDialog orderApplyDialog = new OrderApplyDialog(activity);
                orderApplyDialog.setTitle("超出限额");
                orderApplyDialog.setMessage(checkUserPubResponse.getData().getText());
                orderApplyDialog.setAction(null, "提交协议", null, v -> {
                    orderApplyDialog.dismiss();
                    // The order is fixed: onSelfSupport fires first, then onApply with an empty
                    // reason, because this code collects no text.
                    listener.onSelfSupport();
                    listener.onApply("");
                });
                orderApplyDialog.show();

            } else if (checkUserPubResponse.getData().getExcessive() == 3) {
                OrderApplyDialog orderApplyDialog = new OrderApplyDialog(activity);
                orderApplyDialog.setTitle("超出限额");
                orderApplyDialog.setMessage(checkUserPubResponse.getData().getText());
                // Code 3 adds an input field. Cancel only dismisses and fires no callback.
                orderApplyDialog.setCanInput(true);
                orderApplyDialog.setAction("取消", "提交协议", v -> orderApplyDialog.dismiss(), v -> {
                    // The confirm button leaves the dialog open while the input is empty and shows
                    // a toast instead, so onReason and onApply run only with a non-empty reason.
                    if (!TextUtils.isEmpty(orderApplyDialog.getInputContent())) {
                        orderApplyDialog.dismiss();
                        listener.onReason();
                        listener.onApply(orderApplyDialog.getInputContent());
                    } else {
                        ZbjToast.show(activity, "请填写超额理由");
                    }
                });
                orderApplyDialog.show();

            } else if (checkUserPubResponse.getData().getExcessive() == 4) {
                OrderApplyDialog orderApplyDialog = new OrderApplyDialog(activity);
                orderApplyDialog.setTitle("超出限额");
                orderApplyDialog.setMessage(checkUserPubResponse.getData().getText());
                // Code 4 confirms into onJumpApply, the same callback the hasApproval path uses;
                // cancel only dismisses.
                orderApplyDialog.setAction("取消", "提交审批", v -> orderApplyDialog.dismiss(), v -> {
                    orderApplyDialog.dismiss();
                    listener.onJumpApply(checkUserPubResponse);
                });
                orderApplyDialog.show();
            }
        }

    }


    /**
     * One check can fire more than one method in sequence: onSelfSupport then onApply, or onReason
     * then onApply.
     */
    public interface OnCheckApplyListener {
        void onPass();

        void onForbid();

        void onSelfSupport();

        void onReason();

        void onJumpApply(NeedApplyResponse checkUserPubResponse);

        void onApply(String reason);
    }
}
