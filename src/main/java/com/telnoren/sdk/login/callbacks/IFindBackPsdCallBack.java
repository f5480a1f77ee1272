/*
 * Outcome of password recovery: leaving before finishing, or success.
 */
package com.telnoren.sdk.login.callbacks;


public interface IFindBackPsdCallBack {

    void onUnFindBackExit();

    void onFindBackSuccess();
}
