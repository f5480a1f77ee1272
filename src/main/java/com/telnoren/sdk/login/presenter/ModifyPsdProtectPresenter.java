/*
 * Fetches and checks the SMS code that guards a password change.
 */
package com.telnoren.sdk.login.presenter;

public interface ModifyPsdProtectPresenter {

    void p_getVerifyCode();

    void p_verify(String verifyCode);
}
