/*
 * Shows one approval record with no actions. onCreate reads recordId and queryType from the
 * intent, shows the loading view and asks an ApprovalDetailPresenter for the record. Either
 * endRefresh or requestFail then hides the loading view. The companion's showRecord fills the
 * record views, and the agree/reject page calls it too, so both pages render a record the same
 * way.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalDetailContract
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO
import com.telnoren.talentcloud.bundle_workbench.presenter.ApprovalDetailPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.view.PointTextView
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_detail.*
import java.text.DecimalFormat

/**
 * 审批详情: one approval record, read only.
 */
@Route(path = "/workbench/approval_detail")
class ApprovalDetailActivity : BaseFragmentActivity(), ApprovalDetailContract.IView {

    /**
     * Kept from the intent so that endRefresh can hand it to showRecord, which uses it to word the
     * state.
     */
    private var queryType: String? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("审批详情")
        queryType = intent.getStringExtra("queryType")
        showLoading()
        ApprovalDetailPresenter(this).requestData(true, this, intent.getStringExtra("recordId") ?: "", queryType)
    }

    override fun endRefresh(record: ApprovalRecordVO) {
        hideLoading()
        showRecord(this, record, queryType)
    }

    override fun requestFail(message: String?) {
        hideLoading()
        showTip(message, 3)
    }

    companion object {
        /**
         * Groups thousands with commas and always shows two decimals: 1234567.5 becomes
         * 1,234,567.50, and 0 becomes 0.00.
         */
        private val format = DecimalFormat("###,###,##0.00")

        /**
         * Fills the record view (bundle_workbench_view_approval_record) of the activity; the state
         * reads as in the approval list of the same queryType.
         */
        fun showRecord(activity: Activity, record: ApprovalRecordVO, queryType: String?) {
            // Local helper that finds a TextView in the activity and sets its text; a null value
            // leaves it blank.
            fun text(id: Int, value: String?) {
                activity.findViewById<TextView>(id).text = value
            }
            text(R.id.tv_record_title, record.appViewTitle ?: record.taskTitle)
            text(R.id.tv_record_id, "No." + record.recordId)
            text(R.id.tv_applicant, record.userName)
            text(R.id.tv_dept, record.deptName)
            text(R.id.tv_amount, "¥" + format.format(record.amount ?: 0f))
            // A null, zero or negative over-amount reads 无, while 12.5 reads ¥12.50.
            text(R.id.tv_over_amount, if ((record.overAmount ?: 0f) > 0f) "¥" + format.format(record.overAmount) else "无")
            text(R.id.tv_over_message, record.overMessage)
            text(R.id.tv_shop, record.shopName)
            // createTime is read as epoch-style numeric text and turned into a long for
            // getDateAndTime. Null or empty gives blank text.
            text(R.id.tv_create_time, if (TextUtils.isEmpty(record.createTime)) "" else ZbjCommonUtils.getDateAndTime(record.createTime!!.toLong()))
            // Any queryType except "1", null included, counts as the approver's view, so the state
            // is worded in the first person.
            val mine = "1" != queryType
            val status = activity.findViewById<TextView>(R.id.tv_record_status)
            // currentState 2 is approved, 3 is rejected, and anything else is pending. For
            // example, currentState 2 with state 1 reads 我已通过(待后续节点审批) in the approver's view, but
            // 已通过 when queryType is "1".
            when (record.currentState) {
                2 -> {
                    status.text = if (!mine) "已通过" else if (record.state == 1) "我已通过(待后续节点审批)" else "我已通过"
                    status.setTextColor(activity.resources.getColor(R.color.bundle_workbench_52b33a))
                }
                3 -> {
                    status.text = if (mine) "我已拒绝" else "未通过"
                    status.setTextColor(activity.resources.getColor(R.color.bundle_workbench_d95348))
                }
                else -> {
                    status.text = if (mine) "待我审批" else "待审批"
                    status.setTextColor(activity.resources.getColor(R.color.bundle_workbench_ffa229))
                }
            }
            val messages = activity.findViewById<LinearLayout>(R.id.message_lay)
            // Cleared first so that a second call on the same page replaces the old lines instead
            // of appending to them.
            messages.removeAllViews()
            // A non-null approvalMessageList wins even when it is empty. Otherwise
            // approvalMessage2 is the only line, or there are none when it is null.
            val list = record.approvalMessageList ?: listOfNotNull(record.approvalMessage2)
            for (message in list) {
                val line = PointTextView(activity)
                line.setText(message)
                messages.addView(line)
            }
            messages.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
