/*
 * Verify-old answer that adds nothing to BaseResponse.
 */
package com.telnoren.sdk.login.core.model;

public class ModifyPhoneVerifyOldResponse extends BaseResponse {
}
