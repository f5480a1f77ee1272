/*
 * Plain model with a single public boolean field and no behavior.
 */
package com.telnoren.talentcloud.im.model;

public class IMType {
    public boolean imType;
}
