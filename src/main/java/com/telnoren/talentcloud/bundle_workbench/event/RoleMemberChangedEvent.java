package com.telnoren.talentcloud.bundle_workbench.event;

/**
 * 文件描述: 权限角色的成员设置了以后，通知权限列表刷新数据
 */
public class RoleMemberChangedEvent {
}
