/*
 * Asks for the server's time; adds no fields to BaseRequest.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/getservertime")
public class SDKTimeRequest extends BaseRequest {
}
