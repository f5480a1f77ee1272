/*
 * Logout answer that adds nothing to BaseResponse.
 */
package com.telnoren.sdk.login.core.model;

public class LogoutResponse extends BaseResponse {
}
