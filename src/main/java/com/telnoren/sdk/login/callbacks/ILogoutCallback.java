/*
 * Outcome of logout: success, or failure with an error code and message.
 */
package com.telnoren.sdk.login.callbacks;


public interface ILogoutCallback {

    void onLogoutSuccess();

    void onLogoutError(int code, String message);
}
