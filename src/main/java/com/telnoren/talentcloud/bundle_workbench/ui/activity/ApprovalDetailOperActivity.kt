/*
 * Lets the user agree to or reject an approval record. onCreate sends three separate requests
 * through one ApprovalOpinionPresenter: the record, which endRefresh draws with
 * ApprovalDetailActivity.showRecord; the flow so far; and the next-approver candidates. Each
 * callback fills only its own views, so the answers may arrive in any order. Agree or reject sends
 * the trimmed opinion and the chosen next user. endDealApproval then posts ApprovalListUpdateEvent
 * and closes the page.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalOpinionContract
import com.telnoren.talentcloud.bundle_workbench.event.ApprovalListUpdateEvent
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalUserVO
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalDealRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalFlowRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalOper
import com.telnoren.talentcloud.bundle_workbench.model.request.NextApprovalUserRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ApprovalFlowVO
import com.telnoren.talentcloud.bundle_workbench.presenter.ApprovalOpinionPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.OpprovalFlowAdapter
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_opinion.*
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 审批意见: the record waiting for the user, its flow so far, an opinion, the next approver when
 * the flow goes on, and agree / reject.
 */
@Route(path = "/workbench/approval_opinion")
class ApprovalDetailOperActivity : BaseFragmentActivity(), ApprovalOpinionContract.IView {

    private lateinit var mPresenter: ApprovalOpinionContract.IPresenter
    /**
     * Kept as the raw string, because the deal request takes it as is while the flow and next-user
     * requests need an Int.
     */
    private var recordId = ""
    private var queryType: String? = null
    /**
     * Starts empty, so chooseNextUser opens an empty sheet rather than failing when it is tapped
     * before the candidates arrive.
     */
    private var nextUsers: List<ApprovalUserVO> = ArrayList()
    private var nextUser: ApprovalUserVO? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_opinion
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("审批")
        recordId = intent.getStringExtra("recordId") ?: ""
        queryType = intent.getStringExtra("queryType")
        rv_flow.layoutManager = LinearLayoutManager(this)
        rv_flow.isNestedScrollingEnabled = false
        next_user_lay.setOnClickListener { chooseNextUser() }
        bt_agree.setOnClickListener { deal(ApprovalOper.AGREE) }
        bt_reject.setOnClickListener { deal(ApprovalOper.REJECT) }
        mPresenter = ApprovalOpinionPresenter(this)
        showLoading()
        mPresenter.requestData(true, this, recordId, queryType)
        mPresenter.queryApprovalFlow(this, ApprovalFlowRequest().apply {
            // toIntOrNull yields null instead of throwing when recordId is empty or not numeric,
            // as with the "" that a missing extra leaves.
            recordId = this@ApprovalDetailOperActivity.recordId.toIntOrNull()
            queryType = this@ApprovalDetailOperActivity.queryType?.toIntOrNull()
        })
        mPresenter.queryNextApprovalUser(this, NextApprovalUserRequest().apply {
            recordId = this@ApprovalDetailOperActivity.recordId.toIntOrNull()
            queryType = this@ApprovalDetailOperActivity.queryType?.toIntOrNull()
        })
    }

    private fun chooseNextUser() {
        val builder = QMUIBottomSheet.BottomListSheetBuilder(this)
        for (user in nextUsers) {
            builder.addItem(user.userName)
        }
        // position indexes nextUsers directly, because the items were added in that list's order.
        builder.setOnSheetItemClickListener { dialog, _, position, _ ->
            setNextUser(nextUsers[position])
            dialog.dismiss()
        }
        builder.build().show()
    }

    private fun setNextUser(user: ApprovalUserVO?) {
        nextUser = user
        // A null user clears the label, as happens when no candidates come back.
        tv_next_user.text = user?.userName
    }

    private fun deal(oper: ApprovalOper) {
        showLoading()
        mPresenter.dealApproval(this, ApprovalDealRequest().apply {
            recordId = this@ApprovalDetailOperActivity.recordId
            approvalOrReject = oper.type
            approvalMessage = et_opinion.text.toString().trim()
            // Both are null when no candidate was chosen, for example when the candidate list came
            // back empty.
            nextUserId = nextUser?.userId
            nextUserName = nextUser?.userName
        })
    }

    override fun endRefresh(record: ApprovalRecordVO) {
        hideLoading()
        ApprovalDetailActivity.showRecord(this, record, queryType)
    }

    override fun requestFail(message: String?) {
        hideLoading()
        // An empty failure message shows no tip, but the loading view still hides.
        if (!message.isNullOrEmpty()) {
            showTip(message, 3)
        }
    }

    /**
     * The answer to agree or reject, or the reason it failed: either way the lists reload and the
     * page closes.
     */
    override fun endDealApproval(msg: String) {
        hideLoading()
        // A toast, because it outlives the page that finish closes next.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        HermesEventBus.getDefault().post(ApprovalListUpdateEvent())
        finish()
    }

    /** The candidates for the next step; the first is chosen until the user picks another. */
    override fun endQueryNextApprovalUser(list: List<ApprovalUserVO>?) {
        nextUsers = list ?: ArrayList()
        // Hidden when there is nobody to choose, so deal then sends null next-user fields.
        next_user_lay.visibility = if (nextUsers.isEmpty()) View.GONE else View.VISIBLE
        setNextUser(nextUsers.firstOrNull())
    }

    override fun endQueryFlow(list: List<ApprovalFlowVO>) {
        // A fresh adapter replaces any earlier one; the flow list is never appended to.
        rv_flow.adapter = OpprovalFlowAdapter(R.layout.bundle_workbench_item_approval_flow, list)
    }
}
