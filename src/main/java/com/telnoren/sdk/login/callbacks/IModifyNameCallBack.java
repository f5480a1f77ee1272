/*
 * Outcome of renaming: leaving unchanged, or success with the new name.
 */
package com.telnoren.sdk.login.callbacks;


public interface IModifyNameCallBack {

    void onUnModifyExit();

    void onModifySuccess(String brandName);
}
