/*
 * Outcome of setting a phone: success with the phone, or leaving unset.
 */
package com.telnoren.sdk.login.callbacks;


public interface ISetBindPhoneCallback {

    void onSetSuccess(String phone);

    void onUnSetExit();
}
