/*
 * Lists what the name-change screen must show: loading, toasts, error tips, the new name on
 * success, and a reason dialog.
 */
package com.telnoren.sdk.login.activity;

public interface ModifyNameActivityView {

    void showNonBlockLoading();

    void hideNonBlockLoading();

    void showToast(String info);

    void showErrCodeTip(String msg, String errCode);

    void onModifySuccess(String brandName);

    void showReasonDialog();
}
