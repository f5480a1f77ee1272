/*
 * Abstract base for one deferred action, run through call().
 */
package com.telnoren.sdk.login.core.intercepter;

public abstract class ActionUnit {

    public abstract void call();
}
