/*
 * Outcome of a change that either succeeds or fails, with no further data.
 */
package com.telnoren.sdk.login.callbacks;


public interface IModifyCallBack {

    void onModifySuccess();

    void onModifyFailed();
}
