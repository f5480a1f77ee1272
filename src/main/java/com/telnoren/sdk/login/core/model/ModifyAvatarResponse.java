/*
 * Avatar-change answer that adds nothing to BaseResponse.
 */
package com.telnoren.sdk.login.core.model;

public class ModifyAvatarResponse extends BaseResponse {
}
