/*
 * One entry of the face lookup; user_id is matched as text against parts of conversation ids.
 */
package com.telnoren.talentcloud.im.model;

public class IMUserInfo{
    public String user_id;
    public String bigface;
    public String face;
    public String brandName;
}
