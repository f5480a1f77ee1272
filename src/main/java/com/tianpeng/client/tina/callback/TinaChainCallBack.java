package com.tianpeng.client.tina.callback;

import com.tianpeng.client.tina.TinaException;

/**
 * One step of a chain (Tina.build(10010)): gets what the previous step returned and its own
 * answer; what it returns goes to the next step. A failed step ends the chain.
 */
public interface TinaChainCallBack<T> {

    Object onSuccess(Object previous, T response);

    void onFail(TinaException exception);
}
