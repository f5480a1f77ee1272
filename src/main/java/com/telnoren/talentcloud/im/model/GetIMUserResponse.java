/*
 * Response to the face lookup; data holds one IMUserInfo per returned user.
 */
package com.telnoren.talentcloud.im.model;

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.util.List;

public class GetIMUserResponse extends ZbjTinaBaseResponse {
    public List<IMUserInfo> data;
}
