package com.telnoren.talentcloud.network;

import com.telnoren.sdk.login.core.tinaconfig.BaseTinaConvert;

/**
 * Sends a request's fields form-encoded, as the sign-in service takes them.
 */
public class FormUrlEncodeConvert extends BaseTinaConvert {
}
