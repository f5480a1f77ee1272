/*
 * Request body posted to user/getUserFace, listing the numeric user ids whose name and face are
 * wanted.
 */
package com.telnoren.talentcloud.im.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

import java.util.List;

@Post("user/getUserFace")

public class GetIMUserRequest extends ZbjTinaBaseRequest {
    public List<Long> userIds;
}
