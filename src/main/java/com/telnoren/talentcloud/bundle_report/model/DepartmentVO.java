package com.telnoren.talentcloud.bundle_report.model;

/**
 * 账单可查看的部门
 */
public class DepartmentVO {

    private long departmentId;
    private String departmentName;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
