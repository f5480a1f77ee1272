/*
 * Stand-in for Qiniu's cloud storage SDK (see storage.UploadManager): an upload's outcome.
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    public static final int INVALID_TOKEN = -5;
    public static final int INVALID_FILE = -3;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
