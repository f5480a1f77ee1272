/*
 * Holds the token that ImProxy caches and passes to RongIM.connect.
 */
package com.telnoren.talentcloud.im.model;

public class IMToken{
    public String token;

}
