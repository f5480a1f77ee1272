/*
 * Stand-in for Getui's PushManager (com.igexin.sdk), the push service SDK, which is not
 * served: no push service is reached, so binding an alias just succeeds.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }
}
