package com.tianpeng.client.tina.callback;

import com.tianpeng.client.tina.TinaException;

/**
 * The answer of one request, parsed into T, on the main thread.
 */
public interface TinaSingleCallBack<T> {

    void onSuccess(T response);

    void onFail(TinaException exception);
}
