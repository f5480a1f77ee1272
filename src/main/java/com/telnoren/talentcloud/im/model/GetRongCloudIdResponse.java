/*
 * Response carrying the RongCloudId found for one user.
 */
package com.telnoren.talentcloud.im.model;

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

public class GetRongCloudIdResponse extends ZbjTinaBaseResponse {
    public RongCloudId data;
}
