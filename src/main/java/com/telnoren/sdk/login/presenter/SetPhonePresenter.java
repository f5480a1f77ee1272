/*
 * Gets a code for a new phone and verifies it together with that phone.
 */
package com.telnoren.sdk.login.presenter;

public interface SetPhonePresenter {

    void p_getVerifyCode(String bindPhone);

    void p_modifyBindVerifyNew(String bindPhone, String verifyCode);
}
