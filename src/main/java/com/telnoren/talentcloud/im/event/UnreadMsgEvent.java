/*
 * Event object carrying an unread message count in its one public field.
 */
package com.telnoren.talentcloud.im.event;

public class UnreadMsgEvent {
    public int unreadCount;
}
