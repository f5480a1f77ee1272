/*
 * Answer to password recovery: only BaseResponse's error code and message.
 */
package com.telnoren.sdk.login.core.model;

public class FindBackResponse extends BaseResponse {
}
