/*
 * A filter's verdict on one answer: success with the parsed data, or failure with the code and
 * message that Tina puts into a TinaException.
 */
package com.tianpeng.client.tina;

import com.tianpeng.client.tina.enu.FilterCode;

public class TinaFilterResult {

    public final FilterCode code;

    public final int errorCode;

    public final String errorMsg;

    /**
     * The parsed answer handed to onSuccess.
     */
    public final Object data;

    public TinaFilterResult(FilterCode code, Object data) {
        this(code, 0, null, data);
    }

    public TinaFilterResult(FilterCode code, int errorCode, String errorMsg, Object data) {
        this.code = code;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = data;
    }
}
