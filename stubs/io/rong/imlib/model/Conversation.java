/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * a conversation: the other side's id, its last message and the count of its unread messages.
 */
package io.rong.imlib.model;

public class Conversation {

    private final String targetId;
    private final Message latestMessage;
    private int unreadMessageCount;

    public Conversation(String targetId, Message latestMessage, int unreadMessageCount) {
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getTargetId() {
        return targetId;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
