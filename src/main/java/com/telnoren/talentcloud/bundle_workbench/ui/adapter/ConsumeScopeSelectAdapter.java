/*
 * Renders a mixed list of departments and employees for choosing a scope, using view type 0 for
 * DEVELOPMENT entries and 1 for everything else. A department row shows its direct child count and
 * a recursive member total. Tapping it opens the employee-select route with the node id, the
 * selected ids, the scope object and the edit flag. Employee rows carry a checkbox whose toggles,
 * like selectAll and selectNothing, add or remove user ids in memberIdList and are reported
 * through OnMyCheckedChangeListener. Checkboxes stay hidden and employee taps do nothing until
 * setNeedCheck(true) is called.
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
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeShowInfo;
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeType;
import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO;
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO;
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardScopeVO;
import com.telnoren.talentcloud.widget.CircleImageView;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.ArrayList;
import java.util.List;

public class ConsumeScopeSelectAdapter extends RecyclerView.Adapter {

    private List<EmployeeTreeShowInfo> mDataList;
    private ResConsumeStandardScopeVO consumeInfo;
    private OnMyCheckedChangeListener onCheckedChangeListener;
    /**
     * Shared with the caller: add and delete edit the list handed to the constructor, and a null
     * list is replaced on the first add, so read results through getMemberIdList.
     */
    private ArrayList<String> memberIdList;
    /**
     * Defaults to false, so rows start read-only; the flag is also forwarded as
     * INTENT_PAGE_CAN_EDIT when a department is opened.
     */
    private boolean needCheck = false;

    public ConsumeScopeSelectAdapter(List<EmployeeTreeShowInfo> mDataList,ResConsumeStandardScopeVO consumeInfo,ArrayList<String> memberIdList){
        this.mDataList = mDataList;
        this.consumeInfo = consumeInfo;
        this.memberIdList = memberIdList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType: 0 inflates the department layout, and any other
        // value inflates the employee layout.
        if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.bundle_workbench_item_department,null);
            holder = new DepartmentHolder(view);
        } else {
            View view = View.inflate(parent.getContext(),R.layout.bundle_workbench_item_employee,null);
            holder = new EmployeeHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmployeeTreeShowInfo data = mDataList.get(position);
        if (holder.getItemViewType() == 0){
            DepartmentHolder viewHolder = (DepartmentHolder)holder;
            NodeWithMembersVO department = data.getDepartment();
            viewHolder.tvTitle.setText(department.getNodeName());
            // Counts only direct children; for example, a node with two sub-departments shows 2
            // even if those have children of their own.
            viewHolder.tvChildDepartment.setText(department.getChildNodes().size()+"个下级部门");
            viewHolder.tvDesc.setText(getEmployeeCount(department) + "人");
            ZbjImageCache.getInstance().downloadImage(viewHolder.imgUser,"", R.mipmap.bundle_workbench_icon_department);
            // Opens the page for this department, passing the current memberIdList, the scope
            // object, the full path name and needCheck as route extras.
            viewHolder.itemView.setOnClickListener(v -> ARouter.getInstance().build("/workbench/consume_scope_employee_select")
                    .withString("INTENT_PAGE_NODE_ID",department.getNodeId())
                    .withStringArrayList("memberIdList",memberIdList)
                    .withSerializable("INTENT_CONSUME_SCOPE_VO",consumeInfo)
                    .withString("fullName",department.getNodeFullName())
                    .withBoolean("INTENT_PAGE_CAN_EDIT",needCheck)
                    .navigation());

        } else {
            EmployeeHolder viewHolder = (EmployeeHolder)holder;
            MembersInfoVO employeeInfo = data.getEmployee();
            viewHolder.tvTitle.setText(employeeInfo.getMemberName());
            viewHolder.tvDesc.setText(employeeInfo.getTagDesc());
            String userId = employeeInfo.getUserId();
            // Unlike the department row, this tap toggles only while editing is on, and the toggle
            // itself triggers the listener set in dealSelectOper.
            viewHolder.itemView.setOnClickListener(v -> {
                if (isNeedCheck()) {
                    viewHolder.checkEmployee.setChecked(!hasSelectEmployee(userId));
                }
            });
            // Clear the listener left over from the recycled holder's previous row before
            // setChecked, or restoring this row's state would add or delete that other row's user
            // id.
            viewHolder.checkEmployee.setOnCheckedChangeListener(null);
            viewHolder.checkEmployee.setChecked(hasSelectEmployee(userId));
        }
        // Runs for both view types, but only employee holders get their visibility set and a
        // listener attached; department rows are left as they are.
        dealSelectOper(holder,position);
    }

    private boolean hasSelectEmployee(String userId){
        return memberIdList == null ? false : memberIdList.contains(userId);
    }

    private void addMember(String userId){
        if(memberIdList == null){
            memberIdList = new ArrayList<>();
        }
        if(!memberIdList.contains(userId)){
            memberIdList.add(userId);
        }
    }

    private void deleteMember(String userId){
        if(memberIdList!=null && memberIdList.contains(userId)){
            memberIdList.remove(userId);
        }
    }

    public ArrayList<String> getMemberIdList(){
        return memberIdList;
    }

    public void selectAll(){
        for (EmployeeTreeShowInfo employee: mDataList){
            // Department entries are skipped, so select-all touches only the employee user ids in
            // the current list.
            if (employee.getType() != EmployeeType.DEVELOPMENT && employee!= null && employee.getEmployee() != null && employee.getEmployee().getUserId()!=null){
                addMember(employee.getEmployee().getUserId());
            }
        }
        notifyDataSetChanged();
        onCheckedChangeListener.onMyCheckedChanged(true);
    }

    public void selectNothing(){
        for (EmployeeTreeShowInfo employee: mDataList){
            // Clears only the ids of employees in this list; ids chosen under other departments
            // stay selected.
            if (employee.getType() != EmployeeType.DEVELOPMENT &&  employee!= null && employee.getEmployee() != null&& employee.getEmployee().getUserId() != null){
                deleteMember(employee.getEmployee().getUserId());
            }
        }
        notifyDataSetChanged();
        onCheckedChangeListener.onMyCheckedChanged(false);
    }

    // 部门及其所有下级部门的成员总数
    private int getEmployeeCount(NodeWithMembersVO nodeVo){
        if (nodeVo == null) {
            return 0;
        }
        // Sums the children first, then this node's own members. For example, a node with 2
        // members and one child holding 3 members plus a grandchild holding 1 returns 2 + (3 + 1)
        // = 6.
        int count = 0;
        for (NodeWithMembersVO childNode : nodeVo.getChildNodes()){
            count += getEmployeeCount(childNode);
        }
        // A null member list counts as zero.
        if (nodeVo.getMembersInfos()!=null){
            count += nodeVo.getMembersInfos().size();
        }
        return count;

    }

    public boolean isNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    private void dealSelectOper(@NonNull RecyclerView.ViewHolder holder, int position){
        EmployeeTreeShowInfo data = mDataList.get(position);
        if(holder instanceof EmployeeHolder ){
            EmployeeHolder viewHolder = (EmployeeHolder)holder;
            // The callback captures this row's employee, so later toggles always edit its own user
            // id.
            MembersInfoVO employeeInfo = data.getEmployee();
            if (!isNeedCheck()){
                viewHolder.checkEmployee.setVisibility(View.GONE);
            } else {
                viewHolder.checkEmployee.setVisibility(View.VISIBLE);
            }
            viewHolder.checkEmployee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked ) {
                    if( isChecked ){
                        addMember(employeeInfo.getUserId());
                    } else {
                        deleteMember(employeeInfo.getUserId());
                    }
                    if(onCheckedChangeListener!=null){
                        onCheckedChangeListener.onMyCheckedChanged(isChecked);
                    }
                }
            });
        }

    }

    public void setOnMyCheckedChangeListener(OnMyCheckedChangeListener onCheckedChangeListener){
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int getItemCount() {
        return mDataList==null? 0 :mDataList.size();
    }

    // 0 部门, 1 成员
    @Override
    public int getItemViewType(int position) {
        EmployeeTreeShowInfo data = mDataList.get(position);
        // Must agree with onCreateViewHolder and onBindViewHolder, which both treat 0 as a
        // department row.
        return data.getType()==EmployeeType.DEVELOPMENT?0:1;
    }

    /**
     * Appends into the current list object, which is the one passed to the constructor or to
     * setNewData, then redraws every row.
     */
    public void addData(@NonNull List<EmployeeTreeShowInfo> newData){
        mDataList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Selected ids are kept across the swap, so returning users show checked again.
     */
    public void setNewData(@NonNull List<EmployeeTreeShowInfo> newData){
        this.mDataList = newData;
        notifyDataSetChanged();
    }



    private class EmployeeHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView tvTitle;
        TextView tvDesc;
        CheckBox checkEmployee;

        public EmployeeHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle  = (TextView)itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView)itemView.findViewById(R.id.tv_desc);
            checkEmployee = (CheckBox)itemView.findViewById(R.id.check_employee);
        }


    }

    private class DepartmentHolder extends RecyclerView.ViewHolder{

        View itemView;
        TextView tvTitle;
        TextView tvChildDepartment;
        TextView tvDesc;
        CircleImageView imgUser;
        CheckBox checkDepartment;

        public DepartmentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle  = (TextView)itemView.findViewById(R.id.tv_title);
            tvChildDepartment = (TextView)itemView.findViewById(R.id.tv_child_department);
            tvDesc = (TextView)itemView.findViewById(R.id.tv_desc);
            imgUser = (CircleImageView)itemView.findViewById(R.id.img_user);
            checkDepartment = (CheckBox)itemView.findViewById(R.id.check_department);
        }
    }

    public interface OnMyCheckedChangeListener{
        /**
         * The flag is the new state of one row after a toggle, or the fixed true/false from
         * selectAll and selectNothing.
         */
        void onMyCheckedChanged(boolean isCheckedAll);
    }

}
