/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * the content of a message.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
