/*
 * Log answer that adds nothing to BaseResponse.
 */
package com.telnoren.sdk.login.core.model;

public class SDKLogResponse extends BaseResponse {
}
