/*
 * Backs a RecyclerView of role members, one checkbox row per ResMembersInfoForm, and tracks the
 * selection as a list of user ids. Row taps, checkbox toggles, selectAll and selectNothing all
 * change that list through addMember and deleteMember, which keep it free of duplicates. The list
 * is the one passed to the constructor, so these edits reach the caller's list unless it was null,
 * and getMemberIdList returns the current one. Each selection change is reported through
 * OnMyCheckedChangeListener.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telnoren.talentcloud.bundle_workbench.R;
import com.telnoren.talentcloud.bundle_workbench.model.response.ResMembersInfoForm;

import java.util.ArrayList;
import java.util.List;

public class ConsumeRoleMemberSelectAdapter extends RecyclerView.Adapter {

    private List<ResMembersInfoForm> mDataList;
    private OnMyCheckedChangeListener onCheckedChangeListener;
    private ArrayList<String> memberIdList = new ArrayList<>();
    /**
     * Defaults to true, so checkboxes show unless setNeedCheck(false) is called before binding.
     */
    private boolean needCheck = true;

    public ConsumeRoleMemberSelectAdapter(List<ResMembersInfoForm> dataList,ArrayList<String> memberIdList){
        this.mDataList = dataList;
        this.memberIdList = memberIdList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.bundle_workbench_item_role_member,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResMembersInfoForm employeeInfo = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.tvTitle.setText(employeeInfo.getMemberName());
        viewHolder.tvDesc.setText(employeeInfo.getNodes().getNodeFullName());

        String userId = employeeInfo.getUserId();
        // Tapping the row flips the checkbox, which fires the listener attached in dealSelectOper,
        // so the id list is updated there. This works even while the checkbox is hidden.
        viewHolder.itemView.setOnClickListener(v -> viewHolder.checkEmployee.setChecked(!hasSelectEmployee(userId)));
        // Detach the old listener before setting the state, because a recycled holder still
        // carries the previous row's listener and setChecked would add or remove that other user's
        // id.
        viewHolder.checkEmployee.setOnCheckedChangeListener(null);
        viewHolder.checkEmployee.setChecked(hasSelectEmployee(userId));
        // Runs after setChecked, so the new listener reacts only to later toggles and not to the
        // bind itself.
        dealSelectOper(holder,position);
    }

    private boolean hasSelectEmployee(String userId){
        // A null list means nothing is selected.
        return memberIdList == null ? false : memberIdList.contains(userId);
    }

    private void addMember(String userId){
        // Creates the list on first use when the constructor got null; from then on it is no
        // longer the caller's object.
        if(memberIdList == null){
            memberIdList = new ArrayList<>();
        }
        // Skips ids already present, so selectAll over rows that are already chosen adds no
        // duplicates.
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

    public boolean isNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    public void selectAll(){
        for (ResMembersInfoForm employee: mDataList){
            if (employee!= null && employee.getUserId() != null){
                addMember(employee.getUserId());
            }
        }
        notifyDataSetChanged();
        onCheckedChangeListener.onMyCheckedChanged(true);
    }

    /**
     * Removes only the ids of rows in the current data, so ids selected from other data stay in
     * the list.
     */
    public void selectNothing(){
        for (ResMembersInfoForm employee: mDataList){
            if (employee!= null && employee.getUserId() != null){
                deleteMember(employee.getUserId());
            }
        }
        notifyDataSetChanged();
        onCheckedChangeListener.onMyCheckedChanged(false);
    }

    private void dealSelectOper(@NonNull RecyclerView.ViewHolder holder, int position){
        ResMembersInfoForm employeeInfo = mDataList.get(position);
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;
            if (!isNeedCheck()){
                viewHolder.checkEmployee.setVisibility(View.GONE);
            } else {
                viewHolder.checkEmployee.setVisibility(View.VISIBLE);
            }
            // Captures this position's employeeInfo, so the callback always edits the id shown in
            // this row.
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

    /**
     * Replaces the rows without touching the selected ids, so earlier selections show checked
     * again when their users reappear.
     */
    public void setNewData(@NonNull List<ResMembersInfoForm> newData){
        this.mDataList = newData;
        notifyDataSetChanged();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView tvTitle;
        TextView tvDesc;
        CheckBox checkEmployee;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvTitle  = (TextView)itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView)itemView.findViewById(R.id.tv_desc);
            checkEmployee = (CheckBox)itemView.findViewById(R.id.check_employee);
        }


    }

    public interface OnMyCheckedChangeListener{
        /**
         * isCheckedAll is the new state of a single row after a toggle, or true/false after
         * selectAll/selectNothing.
         */
        void onMyCheckedChanged(boolean isCheckedAll);
    }

}
