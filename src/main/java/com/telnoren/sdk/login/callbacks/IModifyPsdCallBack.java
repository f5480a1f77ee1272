/*
 * Outcome of changing the password: leaving unchanged, or success.
 */
package com.telnoren.sdk.login.callbacks;


public interface IModifyPsdCallBack {

    void onUnModifyExit();

    void onModifySuccess();
}
