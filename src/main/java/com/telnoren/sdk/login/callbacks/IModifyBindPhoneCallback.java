/*
 * Outcome of changing the bound phone: leaving unchanged, or success with the number.
 */
package com.telnoren.sdk.login.callbacks;


public interface IModifyBindPhoneCallback {

    void onUnModifyExit();

    void onModifySuccess(String number);
}
