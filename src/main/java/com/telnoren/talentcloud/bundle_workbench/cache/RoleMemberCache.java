/*
 * Holds one process-wide list of member strings, created lazily. getMemberList returns the live
 * list, so a change by one caller is seen by all.
 */
package com.telnoren.talentcloud.bundle_workbench.cache;

import java.util.ArrayList;

public class RoleMemberCache {
    private static RoleMemberCache roleMemberCache;

    private ArrayList<String> memberList = new ArrayList<>();

    private RoleMemberCache() {
    }

    public static RoleMemberCache getInstance() {
        if (roleMemberCache == null) {
            synchronized (RoleMemberCache.class) {
                if (roleMemberCache == null) {
                    roleMemberCache = new RoleMemberCache();
                }
            }
        }

        return roleMemberCache;
    }

    public ArrayList<String> getMemberList() {
        return memberList;
    }

    public void setMemberList(ArrayList<String> memberList) {
        // The caller's list itself is stored, not a copy, so later changes to it show up here.
        this.memberList = memberList;
    }
}
