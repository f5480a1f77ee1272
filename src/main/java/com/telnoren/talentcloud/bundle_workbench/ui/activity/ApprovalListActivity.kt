package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_list.*

/**
 * 审批中心: queryType "2" lists what waits for the user's approval, "1" what the user applied for,
 * each in three pages by state.
 */
@Route(path = "/workbench/approval_list")
class ApprovalListActivity : BaseFragmentActivity() {

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val queryType = intent.getStringExtra("queryType")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle(if ("1" == queryType) "我申请的" else "待我审批")
        approval_pager.init(queryType)
    }
}
