/*
 * Lists what the password-change screen must show: loading, toasts, error tips, a protection
 * dialog for the bound phone, and success.
 */
package com.telnoren.sdk.login.activity;

public interface ModifyPsdActivityView {

    void showNonBlockLoading();

    void hideNonBlockLoading();

    void showToast(String info);

    void showErrCodeTip(String msg, String errCode);

    void showModifyPsdProtectDialog(String bindPhone);

    void onModifyPasswordSuccess();
}
