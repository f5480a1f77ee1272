/*
 * Outcome of phone binding: leaving without binding, or success with the phone and session.
 */
package com.telnoren.sdk.login.callbacks;


public interface IBindPhoneCallback {

    void onUnBindExit();

    void onBindSuccess(String bindPhone, String sessionId, String userId);
}
