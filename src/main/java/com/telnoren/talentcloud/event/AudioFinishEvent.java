/*
 * Empty type with no fields; only its class tells instances apart.
 */
package com.telnoren.talentcloud.event;

public class AudioFinishEvent {
}
