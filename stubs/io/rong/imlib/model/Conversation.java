/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * a conversation: the other side's id.
 */
package io.rong.imlib.model;

public class Conversation {

    private final String targetId;

    public Conversation(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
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
