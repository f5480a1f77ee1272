/*
 * Keeps one selected employee as an id and an optional record, and keeps the two consistent.
 * Setting a record takes its userId as the id. Setting an id that differs from the held record's
 * userId drops the record. isEmployeeSelect compares ids only, so it works before any record is
 * set.
 */
package com.telnoren.talentcloud.bundle_workbench.utils;

import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO;

/**
 * Single selection of an employee: at first the one whose userId is selectId, then the one last
 * set (none after setEmployeeInfo(null)).
 */
public class EmployeeSingleSelectUtil {

    private String selectId;
    private MembersInfoVO employeeInfo;

    public EmployeeSingleSelectUtil(String selectId) {
        this.selectId = selectId;
    }

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        // For example, a held record with userId "7" followed by setSelectId("8") or
        // setSelectId(null) leaves getEmployeeInfo() returning null.
        if (employeeInfo != null && (selectId == null || !selectId.equals(employeeInfo.getUserId()))) {
            employeeInfo = null;
        }
    }

    public boolean isEmployeeSelect(MembersInfoVO employee) {
        return employee != null && selectId != null && selectId.equals(employee.getUserId());
    }

    public void setEmployeeInfo(MembersInfoVO employee) {
        employeeInfo = employee;
        selectId = employee != null ? employee.getUserId() : null;
    }

    public MembersInfoVO getEmployeeInfo() {
        return employeeInfo;
    }
}
