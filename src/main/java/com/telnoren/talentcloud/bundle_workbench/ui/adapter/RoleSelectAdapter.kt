/*
 * Lists role tags with checkboxes and keeps memberIdList as the tag ids currently checked. convert
 * restores each row's check state from that list, and tapping the row toggles its checkbox. The
 * checkbox listener then adds or removes the tag id and reports the change to selectedListener.
 * Tags of type 2 get an invisible checkbox, and their changes are neither recorded nor reported.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm

class RoleSelectAdapter(layoutResId:Int, data:List<ResTagsForm>) : BaseQuickAdapter<ResTagsForm, BaseViewHolder>(layoutResId, data) {
    var selectedListener : SelectedListener? = null
    /**
     * Holds tagId values; filling it before binding makes those rows appear checked.
     */
    var memberIdList : ArrayList<String> = ArrayList()

    interface SelectedListener{
        fun onSelected(role: ResTagsForm, isChecked: Boolean)
    }
    override fun convert(helper: BaseViewHolder, item: ResTagsForm) {
        val roleLay = helper.getView<RelativeLayout>(R.id.role_content)
        val checkRole = helper.getView<CheckBox>(R.id.check_role)
        val roleTitle= helper.getView<TextView>(R.id.tv_title)
        val roleDesc= helper.getView<TextView>(R.id.tv_desc)
        // Clearing the old listener first stops the isChecked assignment below from firing a
        // recycled row's previous listener and changing memberIdList.
        checkRole.setOnCheckedChangeListener(null)
        if(item.type != null && item.type ==2){
            checkRole.visibility = View.INVISIBLE
        }else{
            checkRole.visibility = View.VISIBLE
        }
        checkRole.isChecked = hasMember(item.tagId)
        roleTitle.text = item.tagName
        roleDesc.text = "${item.memberCount}人"
        roleLay.setTag(R.id.bundle_workbench_item_role,item)
        roleLay.setOnClickListener {
            checkRole.isChecked = !checkRole.isChecked
        }
        checkRole.setTag(R.id.tag_transition_group,item)
        // Nothing is recorded or reported unless selectedListener is set, so without a listener a
        // toggle changes only the box.
        checkRole.setOnCheckedChangeListener{ buttonView: CompoundButton , isChecked:Boolean ->
            if(selectedListener !=null){
                val role = buttonView.getTag(R.id.tag_transition_group) as ResTagsForm
                if(role.type != null && role.type ==2){
                }else{
                    if(isChecked) addMember(item.tagId) else deleteMember(item.tagId)
                    selectedListener!!.onSelected(role,isChecked)
                }
            }
        }
    }


    private fun hasMember(userId: String?): Boolean {
        // A null or empty id always counts as unchecked.
        val has = !TextUtils.isEmpty(userId)&& memberIdList.contains(userId)
        return has
    }

    private fun addMember(userId: String?) {
        if(!TextUtils.isEmpty(userId) && !memberIdList.contains(userId)){
            memberIdList.add(userId!!)
        }
    }

    private fun deleteMember(userId: String?) {
        if(memberIdList.contains(userId))
            memberIdList.remove(userId)
    }
}
