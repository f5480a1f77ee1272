/*
 * Carries the MembersInfoVO chosen as a department's manager. The constructor sets it once and
 * subscribers read it back through getEmployee.
 */
package com.telnoren.talentcloud.bundle_workbench.event;

import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO;

/**
 * 功能:设置部门负责人Activity中,部门选择了负责人后，通知之前Activity更新数据
 */
public class DepartManagerSelectEvent {

    private MembersInfoVO employee;

    public DepartManagerSelectEvent(MembersInfoVO employee) {
        this.employee = employee;
    }

    public MembersInfoVO getEmployee() {
        return employee;
    }
}
