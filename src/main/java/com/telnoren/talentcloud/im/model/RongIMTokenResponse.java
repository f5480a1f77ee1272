/*
 * Response whose data holds the token fetched by ImProxy.doGetImToken.
 */
package com.telnoren.talentcloud.im.model;

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

public class RongIMTokenResponse extends ZbjTinaBaseResponse{
    public IMToken data;
}
