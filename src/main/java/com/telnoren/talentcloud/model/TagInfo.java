/*
 * Public-field data record describing one tag: its id, name, status and type.
 */
package com.telnoren.talentcloud.model;

public class TagInfo {

    /**
     *  标签Id
     */
    public int tagId;
    /**
     * 标签名称
     */
    public String tagName;
    /**
     * 标签状态
     */
    public int tagStatus;
    /**
     *标签默认为领取来源
     */
    public int type;
}
