package com.tianpeng.client.tina.callback;

/**
 * Like {@link TinaSingleCallBack}, and first given the answer of the same request that last
 * succeeded, when there is one.
 */
public interface TinaSingleCacheCallBack<T> extends TinaSingleCallBack<T> {

    void onCache(T response);
}
