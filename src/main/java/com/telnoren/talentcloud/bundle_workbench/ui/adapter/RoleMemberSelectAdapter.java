/*
 * Lists departments and employees so the user can pick members for a role, with the chosen user
 * ids kept in a list of strings. onBindViewHolder fills each row, restores its tick from
 * memberIdList and then has dealSelectOper attach the checkbox listener. That listener is the one
 * place where single taps change the list. Tapping a department opens the same route again for
 * that department, passing on tagId and the current id list so picks carry across levels.
 * selectAll and selectNothing change only the rows now shown and report through
 * OnMyCheckedChangeListener, which receives just the checked flag.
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
import com.telnoren.talentcloud.widget.CircleImageView;
import com.telnoren.toolkit.cache.ZbjImageCache;

import java.util.ArrayList;
import java.util.List;

public class RoleMemberSelectAdapter extends RecyclerView.Adapter{

    private List<EmployeeTreeShowInfo> mDataList;

    private OnMyCheckedChangeListener onCheckedChangeListener;
    private boolean needCheck = false;

    /**
     * The constructor replaces this with the caller's list, so adds and removes change the
     * caller's list too, and getMemberIdList returns that same list.
     */
    private ArrayList<String> memberIdList = new ArrayList<>();
    /**
     * Only stored and passed on when a department is opened.
     */
    private String tagId;

    public RoleMemberSelectAdapter(List<EmployeeTreeShowInfo> mDataList, String tagId, ArrayList<String> memberIdList){
        this.mDataList = mDataList;
        this.tagId = tagId;
        this.memberIdList = memberIdList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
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
            // Unlike a plain count, a null child list is shown as 0 rather than a separate text.
            viewHolder.tvChildDepartment.setText((childNodes == null ? 0 : childNodes.size())+"个下级部门");
            viewHolder.tvDesc.setText(getEmployeeCount(department)+"人");
            ZbjImageCache.getInstance().downloadImage(viewHolder.imgUser, "", R.mipmap.bundle_workbench_icon_department);
            // Passes the live id list, so the opened page starts from the picks made so far.
            viewHolder.itemView.setOnClickListener(v -> {
                ARouter.getInstance().build("/workbench/role_member_select")
                        .withString("INTENT_PAGE_NODE_ID", department.getNodeId())
                        .withString("INTENT_TAG_ID", tagId)
                        .withStringArrayList("memberIdList", memberIdList)
                        .withString("fullName", department.getNodeFullName())
                        .withBoolean("INTENT_PAGE_CAN_EDIT", needCheck)
                        .navigation();
            });
        }else {
            EmployeeHolder viewHolder = (EmployeeHolder) holder;
            MembersInfoVO employeeInfo = data.getEmployee();
            viewHolder.tvTitle.setText(employeeInfo.getMemberName());
            viewHolder.tvDesc.setText(employeeInfo.getTagDesc());
            String userId = employeeInfo.getUserId();

            //点击这一项，直接切换选中
            viewHolder.itemView.setOnClickListener(v -> {
                viewHolder.checkEmployee.setChecked(!hasSelectEmployee(userId));
            });

            // Clears the recycled holder's old listener so restoring the tick below does not add
            // or remove an id.
            viewHolder.checkEmployee.setOnCheckedChangeListener(null);
            viewHolder.checkEmployee.setChecked(hasSelectEmployee(userId));

        }

        dealSelectOper(holder, position);

    }

    /**
     * A null list means nothing is selected.
     */
    private boolean hasSelectEmployee(String userId) {
        return memberIdList == null ? false :  memberIdList.contains(userId);

    }

    /**
     * Creates the list on first use and skips ids already present, so each id appears at most
     * once.
     */
    private void addMember(String userId) {
        if(memberIdList == null) memberIdList = new ArrayList<>();
        if(!memberIdList.contains(userId)) memberIdList.add(userId);
    }

    /**
     * Removes by value, so the String overload of remove is used, not the index one.
     */
    private void deleteMember(String userId) {
        if(memberIdList != null){
            if(memberIdList.contains(userId)) memberIdList.remove(userId);
        }
    }

    public ArrayList<String> getMemberIdList(){
        return memberIdList;
    }

    private class EmployeeHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvDesc;
        CheckBox checkEmployee;
        View itemView;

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
     * Total members in the node and all its descendants; a node with 2 members and one child
     * holding 3 gives 5. A null node or null lists count as 0.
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

    public interface OnMyCheckedChangeListener {
        void onMyCheckedChanged(boolean isChecked);
    }


    /**
     * Adds the ids of employee rows in the current list only, skipping rows with no user id. Ids
     * picked on other levels stay in the list.
     */
    public void selectAll(){
        for(EmployeeTreeShowInfo employee : mDataList){
            if(employee.getType() == EmployeeType.EMPLOYEE){
                if(employee == null || employee.getEmployee() == null ||
                        employee.getEmployee().getUserId() == null) continue;
                addMember(employee.getEmployee().getUserId());
            }
        }
        notifyDataSetChanged();
        // The listener is called here without a null check, so one must be set before selectAll or
        // selectNothing is used.
        onCheckedChangeListener.onMyCheckedChanged(true);
    }

    /**
     * Removes only the ids of rows now shown, so selections made inside other departments are
     * kept.
     */
    public void selectNothing(){
        for(EmployeeTreeShowInfo employee : mDataList){
            if(employee.getType() == EmployeeType.EMPLOYEE){
                if(employee == null || employee.getEmployee() == null ||
                        employee.getEmployee().getUserId() == null) continue;
                deleteMember(employee.getEmployee().getUserId());
            }
        }
        notifyDataSetChanged();
        onCheckedChangeListener.onMyCheckedChanged(false);
    }


    /**
     * For employee rows, shows the checkbox only when needCheck is true and attaches the listener
     * that turns ticks into add or remove calls on memberIdList.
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

                    // Mirrors the tick on the row object; binding still reads memberIdList.
                    mDataList.get(position).setChecked(isChecked);

                    if(isChecked){
                        addMember(employeeInfo.getUserId());
                    }else {
                        deleteMember(employeeInfo.getUserId());
                    }

                    // Unlike the other adapter's listener, this one gets only the flag; callers
                    // read getMemberIdList for the ids.
                    if(onCheckedChangeListener != null) {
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
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        EmployeeTreeShowInfo data = mDataList.get(position);
        // Department rows (EmployeeType.DEVELOPMENT) are 0; anything else, including EMPLOYEE, is
        // 1.
        return data.getType() == EmployeeType.DEVELOPMENT ? 0 : 1 ;
    }

    /**
     * Swaps in new rows and redraws all of them; memberIdList is kept, so ticks for ids still
     * present reappear.
     */
    public void setNewData(@NonNull List<EmployeeTreeShowInfo> newData){
        this.mDataList = newData;
        notifyDataSetChanged();
    }

}
