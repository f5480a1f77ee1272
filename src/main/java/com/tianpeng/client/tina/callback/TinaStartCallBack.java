package com.tianpeng.client.tina.callback;

/**
 * Runs before the first request is sent.
 */
public interface TinaStartCallBack {
    void start();
}
