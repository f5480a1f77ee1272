package com.telnoren.sdk.login.core.intercepter;

/**
 * A condition an action waits for: doValid starts making it true, and on success calls
 * SimpleCall.getInstance().doCall() again (on failure clearCallUnit()).
 */
public abstract class ValidUnit {

    public abstract boolean passValid();

    public abstract void doValid();
}
