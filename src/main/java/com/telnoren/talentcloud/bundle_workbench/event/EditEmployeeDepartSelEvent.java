/*
 * Event object wrapping the NodeWithMembersVO picked as an employee's department. The constructor
 * stores it and getDepartment returns it unchanged.
 */
package com.telnoren.talentcloud.bundle_workbench.event;

import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO;

public class EditEmployeeDepartSelEvent {
    NodeWithMembersVO department;

    public EditEmployeeDepartSelEvent(NodeWithMembersVO department) {
        this.department = department;
    }

    public NodeWithMembersVO getDepartment() {
        return department;
    }
}
