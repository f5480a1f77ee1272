/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * a push notification's message.
 */
package io.rong.push.notification;

public class PushNotificationMessage {
}
