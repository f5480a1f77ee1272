/*
 * A holder for one department's display name, with a plain getter and setter.
 */
package com.telnoren.talentcloud.bundle_report.model;

/**
 * 账单可查看的部门
 */
public class DepartmentVO {

    private String departmentName;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
