/*
 * Single-method callback: subclasses must implement onSuccess, and it offers no failure hook.
 */
package com.telnoren.sdk.login.core.callback;

public abstract class SimpleInitCallBack {

    public abstract void onSuccess();

}
