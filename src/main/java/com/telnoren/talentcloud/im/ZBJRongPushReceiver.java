/*
 * Receives Rong push notification callbacks for message arrival and notification clicks. Both
 * overrides return false, reporting the event as not consumed to the base PushMessageReceiver.
 */
package com.telnoren.talentcloud.im;

import android.content.Context;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class ZBJRongPushReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage notificationMessage) {
        return false;
    }

    /**
     * 通知的监听
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

}
