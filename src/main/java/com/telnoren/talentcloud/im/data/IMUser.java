/*
 * Serializable value holding one IM user's id, name and face, each stored as passed to the
 * constructor.
 */
package com.telnoren.talentcloud.im.data;

import java.io.Serializable;

public class IMUser implements Serializable{
    private static final long serialVersionUID = 7953777612157323857L;
    public String id;
    public String name;
    public String face;

    public IMUser(String id, String name, String face){
        this.id = id;
        this.name = name;
        this.face = face;
    }
}
