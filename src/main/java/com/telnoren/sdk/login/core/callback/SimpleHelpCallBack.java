package com.telnoren.sdk.login.core.callback;

/**
 * Like SimpleBaseCallBack, plus onHelp: the service asks for more (a captcha, a protection code)
 * before the call can succeed.
 */
public abstract class SimpleHelpCallBack<T> extends SimpleBaseCallBack<T> {

    public abstract void onHelp(int errCode, String errMsg, T response);
}
