/*
 * Keeps one process-wide list of selected department nodes, created lazily with double-checked
 * locking. replaceSelectedDepartment leaves exactly the given node selected.
 * deleteSelectedDepartment removes a node and then, by recursion, any selected ancestor chain
 * above it. Membership is decided by node id, compared without case.
 */
package com.telnoren.talentcloud.bundle_workbench.cache;

import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSelectCache {
    private static DepartmentSelectCache departmentSelectCache;
    private List<NodeWithMembersVO> departmentSelectList = new ArrayList<>();

    private DepartmentSelectCache() {
    }

    public static DepartmentSelectCache getInstance() {
        if (departmentSelectCache == null) {
            synchronized (DepartmentSelectCache.class) {
                if (departmentSelectCache == null) {
                    departmentSelectCache = new DepartmentSelectCache();
                }
            }
        }
        return departmentSelectCache;
    }

    private void deleteParentNode(NodeWithMembersVO node) {
        if (departmentSelectList != null) {
            // The loop walks a copy, because deleteSelectedDepartment changes departmentSelectList
            // while this loop runs.
            for (NodeWithMembersVO node2 : new ArrayList<>(departmentSelectList)) {
                if (node2 != null && node2.getNodeId().equalsIgnoreCase(node.getParentNodeId())) {// 判断当前list中有没有parentId一样的
                    // Deleting the parent recurses upward. For example, with A, B (parent A) and C
                    // (parent B) selected, deleting C removes C, then B, then A.
                    deleteSelectedDepartment(node2);
                }
            }
        }
    }

    /**
     * 替换当前节点
     */
    public void replaceSelectedDepartment(NodeWithMembersVO node) {
        departmentSelectList.clear();
        departmentSelectList.add(node);
    }

    /**
     * 删除当前节点
     */
    public void deleteSelectedDepartment(NodeWithMembersVO node) {
        // Deletion does nothing for null or for a node whose id is not in the list, so the parent
        // cascade stops there.
        if (node != null && hasDepartment(node)) {
            departmentSelectList.remove(node);
            deleteParentNode(node);
        }
    }

    /**
     * This returns false for a null node. The first entry whose id matches ends the search.
     */
    public boolean hasDepartment(NodeWithMembersVO node) {
        boolean hasDepartment = false;
        if (departmentSelectList != null && node != null) {
            for (NodeWithMembersVO node2 : departmentSelectList) {
                if (node2 != null && node2.getNodeId().equalsIgnoreCase(node.getNodeId())) {
                    hasDepartment = true;
                    break;
                }
            }
        }
        return hasDepartment;
    }

}
