/*
 * Event object carrying a single message string in its public field.
 */
package com.telnoren.talentcloud.im.event;

public class UpdateStateMsgEvent {
    public String msg;
}
