/*
 * Plain holder for a permission's name, parent and content; note the constructor takes name before
 * parent.
 */
package com.telnoren.talentcloud.model;

public class Permission {
    public String parent;
    public String name;
    public String content;

    public Permission(String name, String parent, String content) {
        this.parent = parent;
        this.name = name;
        this.content = content;
    }
}
