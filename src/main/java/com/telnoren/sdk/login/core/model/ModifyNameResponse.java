/*
 * Name-change answer that adds nothing to BaseResponse.
 */
package com.telnoren.sdk.login.core.model;

public class ModifyNameResponse extends BaseResponse {
}
