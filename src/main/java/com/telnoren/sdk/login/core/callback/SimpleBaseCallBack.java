package com.telnoren.sdk.login.core.callback;

/**
 * The outcome of one SDK call: onStart and onEnd around it, then success or the error code and text.
 */
public abstract class SimpleBaseCallBack<T> extends BaseCallBack {

    public abstract void onSuccess(T response);

    public abstract void onFailure(int errCode, String errMsg);
}
