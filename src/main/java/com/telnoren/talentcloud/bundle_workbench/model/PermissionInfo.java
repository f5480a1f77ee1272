/*
 * Plain holder for one permission's id, name, code, parent id and status, all strings.
 */
package com.telnoren.talentcloud.bundle_workbench.model;

/**
 * 功能:权限信息
 */
public class PermissionInfo {

    private String authId;
    private String authName;
    private String authCode;
    private String parentId;
    private String status;

}
