/*
 * Sends one log event as three ints, type, user_id and sub, each 0 when unset.
 */
package com.telnoren.sdk.login.core.model;

import com.tianpeng.client.tina.annotation.Post;

@Post("/openapi/sdklog")
public class SDKLogRequest extends BaseRequest {

    private int type;
    /**
     * The snake_case name carries through the getter getUser_id, so the form key reads user_id; an
     * int, unlike the String user ids elsewhere.
     */
    private int user_id;
    private int sub;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSub() {
        return sub;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }
}
