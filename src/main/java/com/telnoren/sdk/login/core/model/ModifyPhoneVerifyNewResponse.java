/*
 * Verify-new answer that adds nothing to BaseResponse.
 */
package com.telnoren.sdk.login.core.model;

public class ModifyPhoneVerifyNewResponse extends BaseResponse {
}
