/*
 * Shows each consumer's name and a subtitle built from department and role. When the combined
 * subtitle runs past 30 characters, getLengthDepartment shortens the department part, and the role
 * is kept whole.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeUserInfoVO

class ConsumeScopeAdapter(layoutResId: Int, data: List<ResConsumeUserInfoVO>) : BaseQuickAdapter<ResConsumeUserInfoVO, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ResConsumeUserInfoVO) {
        helper.setText(R.id.tv_title, item.userName)
        var depandRole : String = "" + item.department
        var res : String = "" + item.department
        if (!TextUtils.isEmpty(item.role)){
            res = item.department + " / " + item.role
        }
        // For example, department "A/B/C/D" with a 25-character role exceeds 30. The department
        // then becomes "A/ ... /D", followed by "/" and the role.
        if (res.length > 30){
            if (TextUtils.isEmpty(item.role)){
                res = getLengthDepartment(depandRole, 30)
            }else{
                // A role of 30 or more characters leaves a length of zero or less, which
                // getLengthDepartment clamps to 0, so the department shrinks to "...".
                res = getLengthDepartment(depandRole, 30 - item.role!!.length) + "/" + item.role
            }
        }
        helper.setText(R.id.tv_desc, res)
    }

    // Shortens a department path: keeps the first and last levels, or cuts it to len characters
    private fun getLengthDepartment(department:String, len:Int):String{
        var res : String = ""
        var depandArr = department.split("/")
        // Paths with three or more levels keep only the first and last level, whatever len is.
        // Paths with one or two levels are cut to len characters. The clamp keeps the end index
        // within the string, and "..." is appended even when nothing was cut.
        if (depandArr.size > 2){
            res = depandArr[0] + "/ ... /" + depandArr[depandArr.size -1]
        }else{
            res = department.substring(0, len.coerceIn(0, department.length)) + "..."
        }
        return res
    }
}
