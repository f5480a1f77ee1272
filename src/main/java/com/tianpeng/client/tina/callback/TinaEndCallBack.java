package com.tianpeng.client.tina.callback;

/**
 * Runs on the main thread once every request has been answered, after the callbacks.
 */
public interface TinaEndCallBack {
    void end();
}
