/*
 * Password-change contract: a plain attempt, and an attempt that carries an SMS verification code.
 */
package com.telnoren.sdk.login.presenter;

public interface ModifyPsdPresenter {

    void p_modifyPassword(String oldPassword, String newPassWord, String confirmPassword);

    void p_doModifyPassword(String oldPassword, String newPassWord, String newPassword1, String verifyCode);

}
