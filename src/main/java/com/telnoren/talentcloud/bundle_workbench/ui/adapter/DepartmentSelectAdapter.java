/*
 * Lists department nodes with a checkbox each and keeps a selection of departments in a
 * DepartmentSelectUtils seeded from a list of selected ids. onBindViewHolder fills a row and sets
 * its checkbox from hasDepartment with the listener detached. dealSelectOper then sets the
 * checkbox's visibility and attaches a handler that adds or removes the node and reports the whole
 * selection to the outside listener. Tapping a row opens the approval department page for that
 * node, passing the current id list, the approval id and needCheck. setNewData re-seeds the
 * selection together with a new list.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO;
import com.telnoren.talentcloud.bundle_workbench.utils.DepartmentSelectUtils;
import com.telnoren.talentcloud.widget.CircleImageView;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择部门界面
 */
public class DepartmentSelectAdapter extends RecyclerView.Adapter {
    private List<NodeWithMembersVO> mDataList;
    private OnMyCheckedChangeListener onCheckedChangeListener;
    private boolean needCheck = false;//是否显示选择框
    private DepartmentSelectUtils departmentSelectUtils;
    /**
     * Passed unchanged to every child page opened from a row.
     */
    private String approvalId;

    public DepartmentSelectAdapter(Context context, String approvalId, List<NodeWithMembersVO> mDataList, ArrayList<String> selectIdList) {
        this.mDataList = mDataList;
        this.approvalId = approvalId;
        // The context is used only to build departmentSelectUtils.
        departmentSelectUtils = new DepartmentSelectUtils(context, selectIdList);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.bundle_workbench_item_department, null);
        return new DepartmentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NodeWithMembersVO department = mDataList.get(position);
        DepartmentHolder viewHolder = (DepartmentHolder) holder;
        viewHolder.tvTitle.setText(department.getNodeName());
        // This counts only direct child nodes, while tvDesc shows the head count of the whole
        // subtree.
        viewHolder.tvChildDepartment.setText(department.getChildNodes().size() + "个下级部门");
        viewHolder.tvDesc.setText(getEmployeeCount(department) + "人");
        ZbjImageCache.getInstance().downloadImage(viewHolder.imgUser, "", R.mipmap.bundle_workbench_icon_department);
        // The current selected ids are read at click time and sent along, so the page opened below
        // starts from the same selection and uses the same needCheck mode.
        viewHolder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/workbench/approval_department_select")
                    .withString("INTENT_PAGE_NODE_ID", department.getNodeId())
                    .withStringArrayList("departmentIdList", departmentSelectUtils.getSelectIdList())
                    .withString("fullName", department.getNodeFullName())
                    .withString("INTENT_APPROVAL_ID", approvalId)
                    .withBoolean("INTENT_PAGE_CAN_EDIT", needCheck)
                    .navigation();
        });
        // The listener is detached before setChecked, because setChecked fires any attached
        // listener. Without this, the bind would add or delete a department through a handler left
        // from an earlier bind.
        viewHolder.checkDepartment.setOnCheckedChangeListener(null);
        viewHolder.checkDepartment.setChecked(departmentSelectUtils.hasDepartment(department));
        // This runs after setChecked so that the new handler sees only user changes.
        dealSelectOper(holder, position);
    }

    /**
     * Recursively totals members across the node and all its descendants. For example, a node with
     * no members and two childless children having 1 and 4 members gives 5. A null node or a null
     * member list adds 0, but the child list must be non-null because it is iterated unchecked.
     */
    private int getEmployeeCount(NodeWithMembersVO nodeVo) {
        if (nodeVo == null) {
            return 0;
        } else {
            int count = 0;
            List<NodeWithMembersVO> childNodes = nodeVo.getChildNodes();
            for (NodeWithMembersVO vo : childNodes) {
                count += getEmployeeCount(vo);
            }
            if (nodeVo.getMembersInfos() != null) {
                count += nodeVo.getMembersInfos().size();
            }
            return count;
        }
    }


    public boolean isNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        // Takes effect for checkbox visibility on the next bind and for the route flag on the next
        // click. It does not refresh rows by itself.
        this.needCheck = needCheck;
    }

    /**
     * 选择操作
     */
    private void dealSelectOper(RecyclerView.ViewHolder holder, final int position) {
        final NodeWithMembersVO data = mDataList.get(position);
        DepartmentHolder viewHolder = (DepartmentHolder) holder;
        if (!isNeedCheck()) {
            viewHolder.checkDepartment.setVisibility(View.GONE);
        } else {
            viewHolder.checkDepartment.setVisibility(View.VISIBLE);
        }
        viewHolder.checkDepartment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    departmentSelectUtils.addSelectedDepartment(data);
                } else {
                    departmentSelectUtils.deleteSelectedDepartment(data);
                }
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onMyCheckedChanged(isChecked, departmentSelectUtils.getDepartmentSelectList());
                }
            }
        });
    }

    public void setOnMyCheckedChangeListener(OnMyCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Replaces the rows and re-initialises the selection from the given ids, then redraws all rows
     * so each checkbox re-reads hasDepartment.
     */
    public void setNewData(@NonNull List<NodeWithMembersVO> newData, ArrayList<String> departmentIdList) {
        this.mDataList = newData;
        departmentSelectUtils.init(departmentIdList);
        notifyDataSetChanged();
    }

    /**
     * Exposes the selected ids currently held by departmentSelectUtils.
     */
    public ArrayList<String> getSelectIdList() {
        return departmentSelectUtils.getSelectIdList();
    }

    private class DepartmentHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tvTitle, tvChildDepartment, tvDesc;
        CircleImageView imgUser;
        CheckBox checkDepartment;

        public DepartmentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvChildDepartment = itemView.findViewById(R.id.tv_child_department);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            imgUser = itemView.findViewById(R.id.img_user);
            this.checkDepartment = itemView.findViewById(R.id.check_department);
        }
    }

    public interface OnMyCheckedChangeListener {

        /**
         * departmentList is the whole selection after the change, and isChecked tells whether the
         * toggled row was checked or unchecked.
         */
        void onMyCheckedChanged(boolean isChecked, List<NodeWithMembersVO> departmentList);
    }
}
