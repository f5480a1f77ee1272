/*
 * Outcome of registration: leaving before finishing, or success with session and user ids.
 */
package com.telnoren.sdk.login.callbacks;


public interface IRegisterCallBack {

    void onUnRegisterExit();

    void onRegisterSuccess(String sessionId, String userId);
}
