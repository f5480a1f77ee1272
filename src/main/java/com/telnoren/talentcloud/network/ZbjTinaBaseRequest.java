/*
 * Base request that stamps each new request with the Base64 device key and the identity and token
 * strings from UserCache.
 */
package com.telnoren.talentcloud.network;

import com.tianpeng.client.tina.model.TinaBaseRequest;
import com.telnoren.talentcloud.base.BaseApplication;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.toolkit.Base64;

public class ZbjTinaBaseRequest extends TinaBaseRequest {

    public String dk;

    public String identityKey;

    public String userKey;

    public ZbjTinaBaseRequest() {
        // These values are read once, when the request object is constructed, so later changes to
        // the cache or the device key do not reach an existing request. dk is the Base64 of the
        // device-key JSON bytes in the platform default charset.
        BuyerDeviceKey buyerDeviceKey = BuyerDeviceKey.getInstance();
        String s = buyerDeviceKey.getFinalValue();
        dk = Base64.encodeBytes(s.getBytes());
        identityKey = UserCache.getInstance(BaseApplication.instance).getString("IDENTITY");
        userKey = UserCache.getInstance(BaseApplication.instance).getString("TOKEN");
    }
}
