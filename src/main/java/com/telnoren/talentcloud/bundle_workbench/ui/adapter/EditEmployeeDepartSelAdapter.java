/*
 * Lists department nodes for choosing an employee's department. Checked state is kept in the
 * DepartmentSelectCache singleton rather than in the adapter. Each bind reads hasDepartment from
 * the cache with the listener detached. dealSelectOper then attaches a handler that calls
 * replaceSelectedDepartment on check or deleteSelectedDepartment on uncheck, redraws the
 * previously checked row through checkedPosition, and reports checks to the outside listener.
 * Tapping a row opens the department select page for that node with needCheck; the route carries
 * no selection ids.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.cache.DepartmentSelectCache;
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO;
import com.telnoren.talentcloud.widget.CircleImageView;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

/**
 * 编辑员工部门列表选择适配器
 */
public class EditEmployeeDepartSelAdapter extends RecyclerView.Adapter {
    private List<NodeWithMembersVO> mDataList;
    private boolean needCheck = false;//是否显示选择框
    /**
     * Position of the row last bound or toggled as checked, or -1 until one is. It is passed to
     * notifyItemChanged before being overwritten, so that row rebinds and re-reads the cache.
     */
    private int checkedPosition = -1;
    private OnMyCheckedChangeListener onCheckedChangeListener;

    public EditEmployeeDepartSelAdapter(List<NodeWithMembersVO> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.bundle_workbench_item_department, null);
        return new DepartmentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        NodeWithMembersVO department = mDataList.get(position);
        DepartmentHolder viewHolder = (DepartmentHolder) holder;
        viewHolder.tvTitle.setText(department.getNodeName());
        viewHolder.tvChildDepartment.setText(department.getChildNodes().size() + "个下级部门");
        viewHolder.tvDesc.setText(getEmployeeCount(department) + "人");
        ZbjImageCache.getInstance().downloadImage(viewHolder.imgUser, "", R.mipmap.bundle_workbench_icon_department);
        // The route carries only the node id, full name and needCheck, which is read at click
        // time. Selection stays in DepartmentSelectCache.
        viewHolder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/workbench/department_select")
                    .withString("INTENT_PAGE_NODE_ID", department.getNodeId())
                    .withString("fullName", department.getNodeFullName())
                    .withBoolean("INTENT_PAGE_CAN_EDIT", needCheck)
                    .navigation();
        });
        // The listener is removed first, because setChecked fires any attached listener and would
        // otherwise change the shared cache during binding.
        viewHolder.checkDepartment.setOnCheckedChangeListener(null);
        boolean isChecked = DepartmentSelectCache.getInstance().hasDepartment(department);
        viewHolder.checkDepartment.setChecked(isChecked);
        if (isChecked) {
            this.checkedPosition = position;
        }
        // This runs after setChecked, so the new handler sees only user changes.
        dealSelectOper(holder, position);
    }

    /**
     * Recursively counts members in the node and its whole subtree. For example, 1 member on the
     * node plus a childless child holding 2 gives 3. A null node or member list adds 0, and the
     * child list must be non-null.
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
                    DepartmentSelectCache.getInstance().replaceSelectedDepartment(data);
                } else {
                    DepartmentSelectCache.getInstance().deleteSelectedDepartment(data);
                }
                notifyItemChanged(checkedPosition);
                checkedPosition = position;
                if (onCheckedChangeListener != null && isChecked) {
                    onCheckedChangeListener.onMyCheckedChanged(isChecked, data);
                }
            }
        });
    }

    public void setOnMyCheckedChangeListener(OnMyCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Replaces the list and redraws all rows. Selection lives in DepartmentSelectCache, so this
     * method does not touch it.
     */
    public void setNewData(@NonNull List<NodeWithMembersVO> newData) {
        this.mDataList = newData;
        notifyDataSetChanged();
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
         * Called only when a checkbox is checked, with the department that row shows.
         */
        void onMyCheckedChanged(boolean isChecked, NodeWithMembersVO department);
    }
}
