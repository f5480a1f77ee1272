/*
 * Shows one level of an organisation tree as a mixed list of department rows and employee rows,
 * and lets the user pick an employee through an EmployeeSingleSelectUtil seeded from a select id.
 * getItemViewType maps each EmployeeTreeShowInfo to type 0 for a department or type 1 for an
 * employee. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and
 * then calls dealSelectOper to wire the employee checkbox. Checked state is read from
 * employeeSelectUtil, while checkedPosition remembers the last row bound or toggled as checked so
 * that row can be redrawn when another checkbox changes. Tapping a department opens the same
 * selection page one level down; tapping an employee opens its detail page when permission allows.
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
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeShowInfo;
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeType;
import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO;
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO;
import com.telnoren.talentcloud.bundle_workbench.utils.EmployeeSingleSelectUtil;
import com.telnoren.talentcloud.cache.PermissionCache;
import com.telnoren.talentcloud.widget.CircleImageView;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

/**
 * 部门管理列表适配器
 */
public class DepartManagerAdapter extends RecyclerView.Adapter {
    /**
     * Rows to show. The list may be null, in which case getItemCount reports 0, and setNewData
     * replaces it wholesale.
     */
    private List<EmployeeTreeShowInfo> mDataList;
    private Context mContext;
    private boolean needCheck = false;//是否显示选择框
    /**
     * Holds the current employee selection: every employee row reads its checked state from it on
     * bind, and every checkbox change writes to it.
     */
    private EmployeeSingleSelectUtil employeeSelectUtil;
    /**
     * Adapter position of the row last bound or toggled as checked, or -1 until one is. The
     * checkbox handler passes it to notifyItemChanged before overwriting it, so the earlier row is
     * rebound and re-reads its state from employeeSelectUtil.
     */
    private int checkedPosition = -1;
    private OnMyCheckedChangeListener onCheckedChangeListener;

    /**
     * The select id seeds employeeSelectUtil, which decides which employee rows start out checked.
     */
    public DepartManagerAdapter(Context context, List<EmployeeTreeShowInfo> mDataList, String selectId) {
        this.mContext = context;
        this.mDataList = mDataList;
        employeeSelectUtil = new EmployeeSingleSelectUtil(selectId);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 comes from getItemViewType for DEVELOPMENT entries; every other entry gets the
        // employee layout and holder.
        if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.bundle_workbench_item_department, null);
            holder = new DepartmentHolder(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.bundle_workbench_item_employee, null);
            holder = new EmployeeHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        EmployeeTreeShowInfo data = mDataList.get(position);
        if (holder.getItemViewType() == 0) {
            DepartmentHolder viewHolder = (DepartmentHolder) holder;
            NodeWithMembersVO department = data.getDepartment();
            viewHolder.tvTitle.setText(department.getNodeName());
            // This counts only direct child nodes, while the head count on the next line covers
            // the whole subtree.
            viewHolder.tvChildDepartment.setText(department.getChildNodes().size() + "个下级部门");
            viewHolder.tvDesc.setText(getEmployeeCount(department) + "人");
            ZbjImageCache.getInstance().downloadImage(viewHolder.imgUser, "", R.mipmap.bundle_workbench_icon_department);
            // The click opens the selection page for this node. It carries the current select id
            // and reads needCheck at click time, so the page opened below uses the same selection
            // and checkbox mode.
            viewHolder.itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/workbench/department_manager_select")
                        .withString("INTENT_PAGE_NODE_ID", department.getNodeId())
                        .withString("fullName", department.getNodeFullName())
                        .withString("employeeSelectId", employeeSelectUtil.getSelectId())
                        .withBoolean("INTENT_PAGE_CAN_EDIT", needCheck)
                        .navigation();
            });
        } else {
            EmployeeHolder viewHolder = (EmployeeHolder) holder;
            MembersInfoVO employeeInfo = data.getEmployee();
            viewHolder.tvTitle.setText(employeeInfo.getMemberName());
            viewHolder.tvDesc.setText(employeeInfo.getTagDesc());
            String userId = employeeInfo.getUserId();
            //点击查看员工详情
            viewHolder.itemView.setOnClickListener(v -> jumpToEmployee(userId));
            boolean isChecked = employeeSelectUtil.isEmployeeSelect(employeeInfo);
            // The old listener is removed before setChecked, because setChecked fires any attached
            // OnCheckedChangeListener. Without this, binding would run a handler left from an
            // earlier bind and change the selection. dealSelectOper attaches the new handler
            // afterwards.
            viewHolder.checkEmployee.setOnCheckedChangeListener(null);
            viewHolder.checkEmployee.setChecked(isChecked);
            if (isChecked) {
                this.checkedPosition = position;
            }
        }
        // This runs last so the handler is attached only after the checked state has been set
        // silently. It does nothing for department holders.
        dealSelectOper(holder, position);
    }

    /**
     * 点击查看员工详情
     */
    private void jumpToEmployee(String userId) {
        // canManageEmployee is asked with 3. Without that permission only a toast is shown and no
        // page opens.
        if (!PermissionCache.getInstance(mContext).canManageEmployee(3)) {
            Toast.makeText(mContext, mContext.getString(R.string.bundle_workbench_can_not_see), Toast.LENGTH_LONG).show();
        } else {
            ARouter.getInstance().build("/workbench/employee_detail_info")
                    .withString("INTENT_USER_ID", userId)
                    .navigation();
        }
    }

    /**
     * Recursively sums the member counts of the node and all of its descendants. For example, a
     * node with 2 members and one childless child with 3 members gives 3 + 2 = 5. A null node or a
     * null member list counts as 0. The child list is iterated without a check, so it must be
     * non-null.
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

    /**
     * needCheck is read on each bind for checkbox visibility and at click time for the department
     * route. Setting it does not refresh rows on its own.
     */
    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    /**
     * 选择操作
     */
    private void dealSelectOper(RecyclerView.ViewHolder holder, final int position) {
        EmployeeTreeShowInfo data = mDataList.get(position);
        if (holder instanceof EmployeeHolder) {
            EmployeeHolder viewHolder = (EmployeeHolder) holder;
            final MembersInfoVO employeeInfo = data.getEmployee();
            if (!isNeedCheck()) {
                viewHolder.checkEmployee.setVisibility(View.GONE);
            } else {
                viewHolder.checkEmployee.setVisibility(View.VISIBLE);
            }
            // Checking a box stores this employee in employeeSelectUtil, and unchecking clears it
            // to null. Either way, the row at the old checkedPosition is redrawn and this position
            // becomes checkedPosition. For example, with row 2 checked, checking row 5 stores row
            // 5's employee, rebinds row 2 and sets checkedPosition to 5. The outside listener is
            // told only about checks.
            viewHolder.checkEmployee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        employeeSelectUtil.setEmployeeInfo(employeeInfo);
                    } else {
                        employeeSelectUtil.setEmployeeInfo(null);
                    }
                    notifyItemChanged(checkedPosition);
                    checkedPosition = position;
                    if (onCheckedChangeListener != null && isChecked) {
                        onCheckedChangeListener.onMyCheckedChanged(isChecked, employeeSelectUtil.getEmployeeInfo());
                    }
                }
            });
        }
    }

    public void setOnMyCheckedChangeListener(OnMyCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        EmployeeTreeShowInfo data = mDataList.get(position);
        // DEVELOPMENT entries render as departments (type 0) and all others as employees (type 1).
        return data.getType() == EmployeeType.DEVELOPMENT ? 0 : 1;
    }

    /**
     * Swaps in a new list and select id, then redraws every row so checked state is read again
     * from employeeSelectUtil.
     */
    public void setNewData(@NonNull List<EmployeeTreeShowInfo> newData, String selectId) {
        this.mDataList = newData;
        this.employeeSelectUtil.setSelectId(selectId);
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

    private class EmployeeHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tvTitle, tvDesc;
        CheckBox checkEmployee;

        public EmployeeHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            this.checkEmployee = itemView.findViewById(R.id.check_employee);
        }
    }

    /**
     * Called after a checkbox is checked, with isChecked true and the employee now held by
     * employeeSelectUtil.
     */
    public interface OnMyCheckedChangeListener {
        void onMyCheckedChanged(boolean isChecked, MembersInfoVO members);
    }
}
