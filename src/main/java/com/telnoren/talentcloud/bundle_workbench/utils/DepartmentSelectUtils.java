package com.telnoren.talentcloud.bundle_workbench.utils;

import android.content.Context;

import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache;
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo;
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO;
import com.telnoren.talentcloud.bundle_workbench.presenter.CommonPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-selection of departments, kept as the list of selected node ids it is given (so adapters
 * handed the same list share one selection). The ids are resolved against the department tree
 * cached under "EMPLOEE".
 */
public class DepartmentSelectUtils {

    private final Context context;
    private ArrayList<String> selectIdList;

    public DepartmentSelectUtils(Context context, ArrayList<String> selectIdList) {
        this.context = context;
        init(selectIdList);
    }

    public void init(ArrayList<String> selectIdList) {
        this.selectIdList = selectIdList != null ? selectIdList : new ArrayList<>();
    }

    public ArrayList<String> getSelectIdList() {
        return selectIdList;
    }

    public boolean hasDepartment(NodeWithMembersVO node) {
        return node != null && selectIdList.contains(node.getNodeId());
    }

    public void addSelectedDepartment(NodeWithMembersVO node) {
        if (node != null && node.getNodeId() != null && !selectIdList.contains(node.getNodeId())) {
            selectIdList.add(node.getNodeId());
        }
    }

    public void deleteSelectedDepartment(NodeWithMembersVO node) {
        if (node != null) {
            selectIdList.remove(node.getNodeId());
        }
    }

    /** The selected departments, one per selected id, in the order they were selected. */
    public List<NodeWithMembersVO> getDepartmentSelectList() {
        Object tree = EmployeeCache.getInstance(context).getObject("EMPLOEE", EmployeeTreeInfo.class);
        NodeWithMembersVO root = tree instanceof EmployeeTreeInfo ? ((EmployeeTreeInfo) tree).getRootNode() : null;
        List<NodeWithMembersVO> list = new ArrayList<>();
        for (String id : selectIdList) {
            NodeWithMembersVO node = root != null ? CommonPresenter.Companion.findNodeAndUpdate(id, root) : null;
            if (node == null) {
                node = new NodeWithMembersVO();
                node.setNodeId(id);
            }
            list.add(node);
        }
        return list;
    }
}
