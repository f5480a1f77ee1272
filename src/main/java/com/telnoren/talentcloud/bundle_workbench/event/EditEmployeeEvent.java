package com.telnoren.talentcloud.bundle_workbench.event;

/**
 * 功能:修改部门成员时，跟部门成员列表通信的event事件
 */
public class EditEmployeeEvent {
}
