/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * a message of a conversation.
 */
package io.rong.imlib.model;

public class Message {

    private MessageContent content;

    public MessageContent getContent() {
        return content;
    }
}
