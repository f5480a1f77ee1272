/*
 * Request with no fields, posted to user/getUserToken to get a RongIM connection token.
 */
package com.telnoren.talentcloud.im.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

@Post("user/getUserToken")

public class RongIMTokenRequest extends ZbjTinaBaseRequest {
}
