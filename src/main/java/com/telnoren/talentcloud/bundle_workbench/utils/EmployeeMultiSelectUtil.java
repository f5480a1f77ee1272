/*
 * Keeps the picked employees in pick order, with at most one entry per userId. Adding skips a
 * userId already present, and removing finds the entry by userId.
 */
package com.telnoren.talentcloud.bundle_workbench.utils;

import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-selection of employees, matched by userId.
 */
public class EmployeeMultiSelectUtil {

    private final List<MembersInfoVO> employeeSelectList = new ArrayList<>();

    public boolean hasEmployee(MembersInfoVO employee) {
        return indexOf(employee) >= 0;
    }

    public void addSelectedEmployee(MembersInfoVO employee) {
        if (employee != null && !hasEmployee(employee)) {
            employeeSelectList.add(employee);
        }
    }

    public void deleteSelectedEmployee(MembersInfoVO employee) {
        int index = indexOf(employee);
        if (index >= 0) {
            employeeSelectList.remove(index);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter the selection.
     */
    public List<MembersInfoVO> getEmployeeSelectList() {
        return employeeSelectList;
    }

    /**
     * A null employee gives -1, and entries or employees without a userId never match. Such an
     * employee can be added repeatedly but is never found or removed.
     */
    private int indexOf(MembersInfoVO employee) {
        for (int i = 0; employee != null && i < employeeSelectList.size(); i++) {
            String userId = employeeSelectList.get(i).getUserId();
            if (userId != null && userId.equals(employee.getUserId())) {
                return i;
            }
        }
        return -1;
    }
}
