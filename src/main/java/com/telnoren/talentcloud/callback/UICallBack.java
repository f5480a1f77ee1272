/*
 * Receives the response of a finished request, typed as a ZbjTinaBaseResponse subtype.
 */
package com.telnoren.talentcloud.callback;

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

/**
 * <p>
 *     请求接口后回调
 * </p>
 */
public interface UICallBack<T extends ZbjTinaBaseResponse> {

    void onComplete(T t);

}
