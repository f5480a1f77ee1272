/*
 * The two steps of login protection: fetch a code, then verify the typed one.
 */
package com.telnoren.sdk.login.presenter;

public interface LoginProtectPresenter {

    void p_getLoginProtectVerifyCode();

    void p_loginProtectVerifyPhone(String verifyCode);
}
