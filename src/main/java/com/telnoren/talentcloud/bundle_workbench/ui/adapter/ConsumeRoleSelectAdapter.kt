/*
 * Binds role tags to checkbox rows and reports each toggle through an optional listener. checkList
 * holds the tag ids that should look checked and is read on every bind. The adapter never changes
 * it, so the listener's handler must update it, or a toggled row reverts when rebound.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm

class ConsumeRoleSelectAdapter(layoutResId: Int, data: List<ResTagsForm>) : BaseQuickAdapter<ResTagsForm, BaseViewHolder>(layoutResId, data) {
    /**
     * When null, toggles still change the checkbox but are reported to no one.
     */
    var selectedListener : SelectedListener ?= null
    var checkList = ArrayList<String>()
    override fun convert(helper: BaseViewHolder, item: ResTagsForm) {
        val checkBox = helper.getView<CheckBox>(R.id.check_role)
        val roleView = helper.getView<TextView>(R.id.tv_title)
        val desc = helper.getView<TextView>(R.id.tv_desc)

        // Detach the listener so restoring the checked state of a recycled view does not fire it
        checkBox.setOnCheckedChangeListener(null)
        // A row is checked exactly when its tagId is in checkList.
        checkBox.isChecked = checkList.contains(item.tagId)
        roleView.text = item.tagName
        // A memberCount of 12 shows as "12人".
        desc.text = item.memberCount.toString() + "人"
        // The bound item is stored on the checkbox, and the handler reads it back at toggle time.
        checkBox.setTag(R.id.tag_transition_group, item)
        checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (selectedListener != null){
                    val role = buttonView.getTag(R.id.tag_transition_group) as ResTagsForm
                    selectedListener!!.onSelected(role, isChecked)
                }
            }
        })
    }
    interface SelectedListener{
        fun onSelected(role:ResTagsForm, checked:Boolean)
    }
}
