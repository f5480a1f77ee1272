/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * a user's id, name and portrait; the stand-in shows no names or portraits, so it keeps the id.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    private final String userId;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
