/*
 * Result of the seat lookup; customerId is used as the private chat target.
 */
package com.telnoren.talentcloud.im.model;

public class RongCloudId {
    public String customerId;
    public String seatId;
}
