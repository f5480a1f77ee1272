/*
 * Empty type with no fields; an instance carries nothing but its class.
 */
package com.telnoren.talentcloud.event;

public class EndAppTaskEvent {
}
