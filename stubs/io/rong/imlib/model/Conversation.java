/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * a conversation; here only its types.
 */
package io.rong.imlib.model;

public class Conversation {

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
