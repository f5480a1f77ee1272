/*
 * Request posted to user/getUserSeatInfo to look up the Rong ids for one app user id.
 */
package com.telnoren.talentcloud.im.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

@Post("user/getUserSeatInfo")

public class GetRongCloudIdRequest extends ZbjTinaBaseRequest {
  public String userId;
}
