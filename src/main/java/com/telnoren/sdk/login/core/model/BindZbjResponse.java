/*
 * Answer to an account bind, with only the error code and message of BaseResponse.
 */
package com.telnoren.sdk.login.core.model;

public class BindZbjResponse extends BaseResponse {
}
