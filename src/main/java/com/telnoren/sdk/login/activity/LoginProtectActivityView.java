package com.telnoren.sdk.login.activity;

import com.telnoren.sdk.login.dialog.LoginProjectDialogView;

/**
 * The screen form of the login-protection dialog: its presenter drives either one.
 */
public interface LoginProtectActivityView extends LoginProjectDialogView {
}
