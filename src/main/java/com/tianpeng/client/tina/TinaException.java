package com.tianpeng.client.tina;

/**
 * Why a request failed: the server's or the filter's code and message, or a network error.
 */
public class TinaException extends Exception {

    private final int code;

    private final String errorMsg;

    public TinaException(int code, String errorMsg) {
        super(errorMsg);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
