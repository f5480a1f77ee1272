/*
 * Shows a flat list of department rows and employee rows in a RecyclerView, lets the user tick
 * employees, and opens pages for a department or an employee when a row is tapped. getItemViewType
 * chooses the row layout, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * fills it and then calls dealSelectOper to attach the checkbox listener. Ticked employees are
 * kept in an EmployeeMultiSelectUtil that this adapter creates. Each change is reported with the
 * full current selection to the optional OnMyCheckedChangeListener. needCheck decides whether
 * checkboxes show and is passed on as the edit flag when a department is opened.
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
import com.telnoren.talentcloud.bundle_workbench.utils.EmployeeMultiSelectUtil;
import com.telnoren.talentcloud.cache.PermissionCache;
import com.telnoren.talentcloud.widget.CircleImageView;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.List;

public class EmployeeTreeRecyclerAdapter extends RecyclerView.Adapter{

    /**
     * Rows indexed by adapter position; each row carries either a department or an employee,
     * chosen by its type. setNewData swaps this reference.
     */
    private List<EmployeeTreeShowInfo> mDataList;
    private Context mContext;

    private OnMyCheckedChangeListener onCheckedChangeListener;
    /**
     * False by default, so checkboxes stay hidden until setNeedCheck(true) is called before the
     * rows are bound.
     */
    private boolean needCheck = false;
    /**
     * The source of truth for which employees are ticked; binding reads it back so recycled rows
     * show the right state.
     */
    private EmployeeMultiSelectUtil employeeMultiSelectUtil;

    public EmployeeTreeRecyclerAdapter(Context context, List<EmployeeTreeShowInfo> mDataList){
        this.mContext = context;
        this.mDataList = mDataList;
        employeeMultiSelectUtil = new EmployeeMultiSelectUtil();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // 0 comes from getItemViewType for department rows; every other value gets the employee
        // layout.
        if(viewType == 0){
            View view = View.inflate(parent.getContext(), R.layout.bundle_workbench_item_department, null);
            holder = new DepartmentHolder(view);
        }else {
            View view = View.inflate(parent.getContext(), R.layout.bundle_workbench_item_employee, null);
            holder = new EmployeeHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeeTreeShowInfo data = mDataList.get(position);

        if(holder.getItemViewType() == 0){
            DepartmentHolder viewHolder = (DepartmentHolder) holder;
            NodeWithMembersVO department = data.getDepartment();
            viewHolder.tvTitle.setText(department.getNodeName());

            List<NodeWithMembersVO> childNodes = department.getChildNodes();
            // A null child list is treated like an empty one, so the row shows the
            // no-sub-department text instead of a count.
            if(childNodes == null || childNodes.size() == 0){
                viewHolder.tvChildDepartment.setText("无下级部门");
            }else {
                viewHolder.tvChildDepartment.setText(childNodes.size()+"个下级部门");
            }
            // Counts members of this department plus all nested sub-departments, not just direct
            // members.
            viewHolder.tvDesc.setText(getEmployeeCount(department)+"人");
            ZbjImageCache.getInstance().downloadImage(viewHolder.imgUser, "", R.mipmap.bundle_workbench_icon_department);
            // Opens the employee-management route for this department, passing its id, full name
            // and the current needCheck value as the edit flag.
            viewHolder.itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/workbench/employee_manage")
                        .withString("INTENT_PAGE_NODE_ID", department.getNodeId())
                        .withString("fullName", department.getNodeFullName())
                        .withBoolean("INTENT_PAGE_CAN_EDIT", needCheck)
                        .navigation();
            });
        }else {
            EmployeeHolder viewHolder = (EmployeeHolder) holder;
            MembersInfoVO employeeInfo = data.getEmployee();
            viewHolder.tvTitle.setText(employeeInfo.getMemberName());
            viewHolder.tvDesc.setText(employeeInfo.getManageTagDesc());
            String userId = employeeInfo.getUserId();

            viewHolder.itemView.setOnClickListener(v -> {
                //点击查看成员详情
                jumpToEmployee(userId);
            });
            // The recycled holder may still hold the previous row's listener; clearing it first
            // keeps the next setChecked from adding or removing the wrong employee.
            viewHolder.checkEmployee.setOnCheckedChangeListener(null);
            viewHolder.checkEmployee.setChecked(employeeMultiSelectUtil.hasEmployee(employeeInfo));

        }

        // Runs after the checkbox state is restored, so the new listener only reacts to user taps.
        dealSelectOper(holder, position);

    }
    private void jumpToEmployee(String userId) {


        // Without the permission only a toast is shown; the detail page is opened only when
        // canManageEmployee(3) returns true.
        if(!PermissionCache.getInstance(mContext).canManageEmployee(3)){
            Toast.makeText(mContext, mContext.getString(R.string.bundle_workbench_can_not_see),Toast.LENGTH_LONG).show();
        }else {
            ARouter.getInstance().build("/workbench/employee_detail_info")
                    .withString("INTENT_USER_ID", userId)
                    .navigation();
        }
    }

    private class EmployeeHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvDesc;
        View itemView;
        CheckBox checkEmployee;

        public EmployeeHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            checkEmployee = itemView.findViewById(R.id.check_employee);
        }
    }

    private class DepartmentHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvChildDepartment;
        TextView tvDesc;
        CircleImageView imgUser;
        CheckBox checkDepartment;
        View itemView;

        public DepartmentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvChildDepartment = itemView.findViewById(R.id.tv_child_department);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            imgUser = itemView.findViewById(R.id.img_user);
            checkDepartment = itemView.findViewById(R.id.check_department);
        }
    }

    /**
     * Recurses through child nodes and adds each node's member count. For example, a node with 2
     * members whose one child has 3 members and a grandchild with 1 member gives 2 + 3 + 1 = 6. A
     * null node or null lists add 0.
     */
    private int getEmployeeCount(NodeWithMembersVO nodeVo){
        int count = 0;
        if(nodeVo == null){
            count = 0;
        }else {
            if(nodeVo.getChildNodes() != null){
                for(NodeWithMembersVO childNode : nodeVo.getChildNodes()){
                    count += getEmployeeCount(childNode);
                }
            }
            if(nodeVo.getMembersInfos() != null){
                count += nodeVo.getMembersInfos().size();
            }

        }
        return count;
    }


    public boolean isNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    public void setOnMyCheckedChangeListener(OnMyCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnMyCheckedChangeListener {
        void onMyCheckedChanged(boolean isChecked, List<MembersInfoVO> memberList);
    }


    /**
     * Department rows are left untouched here; for employee rows it sets checkbox visibility from
     * needCheck and wires the checkbox to the selection store.
     */
    private void dealSelectOper(RecyclerView.ViewHolder holder, final int position){

        EmployeeTreeShowInfo data = mDataList.get(position);

        if(holder instanceof EmployeeHolder){
            EmployeeHolder viewHolder = (EmployeeHolder) holder;
            MembersInfoVO employeeInfo = data.getEmployee();
            if(!isNeedCheck()) {
                viewHolder.checkEmployee.setVisibility(View.GONE);
            } else {
                viewHolder.checkEmployee.setVisibility(View.VISIBLE);
            }

            //给checkbox添加选中事件
            viewHolder.checkEmployee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Keeps the row's own checked flag in step with the selection store, although
                    // binding reads the store, not this flag.
                    mDataList.get(position).setChecked(isChecked);
                    if(isChecked){
                        employeeMultiSelectUtil.addSelectedEmployee(employeeInfo);
                    }else {
                        employeeMultiSelectUtil.deleteSelectedEmployee(employeeInfo);
                    }

                    if(onCheckedChangeListener != null) {
                        // Sends the whole current selection, not just the employee that changed,
                        // so the listener can replace its copy directly.
                        onCheckedChangeListener.onMyCheckedChanged(isChecked, employeeMultiSelectUtil.getEmployeeSelectList());
                    }

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        EmployeeTreeShowInfo data = mDataList.get(position);
        // Rows typed EmployeeType.DEVELOPMENT map to 0 and use the department layout; every other
        // type maps to 1.
        return data.getType() == EmployeeType.DEVELOPMENT ? 0 : 1 ;
    }

    /**
     * Replaces the list and redraws every row; the selection store is kept, so ticks survive a
     * data reload.
     */
    public void setNewData(@NonNull List<EmployeeTreeShowInfo> newData){
        this.mDataList = newData;
        notifyDataSetChanged();
    }



}
