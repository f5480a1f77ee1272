package com.telnoren.talentcloud.callback;

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

/**
 * <p>
 *     请求接口后回调
 * </p>
 */
public abstract class UICallBack<T extends ZbjTinaBaseResponse> {

    /**
     * Receives the parsed response of type T once the request finishes.
     */
    public abstract void onComplete(T t);

}
