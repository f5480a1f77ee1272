/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * the receiver of push notifications. No push service runs here, so no notification arrives
 * and the callbacks are never called.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
