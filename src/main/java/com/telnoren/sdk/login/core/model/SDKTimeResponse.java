/*
 * Server time as a long in data.timestamp; data is a plain field, so check it for null before
 * reading the timestamp.
 */
package com.telnoren.sdk.login.core.model;

public class SDKTimeResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
