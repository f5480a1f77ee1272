/*
 * Stand-in for Walle's WalleChannelReader (com.meituan.android.walle), which is not served:
 * reads the channel written into the APK's signing block; an app run here has no such block,
 * so there is no channel.
 */
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
