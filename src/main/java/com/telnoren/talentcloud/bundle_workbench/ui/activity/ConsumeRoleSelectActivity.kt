/*
 * Lists roles from ConsumeRoleSelectPresenter and, on a tap, opens that role's member picker. It
 * changes nothing itself. The scope object, the ids already chosen and the edit flag it was
 * started with are passed on unchanged, together with the role's tag id and name.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumeRoleSelectContract
import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm
import com.telnoren.talentcloud.bundle_workbench.presenter.ConsumeRoleSelectPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ConsumeRoleSelectAdapter
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_manage.*

/**
 * 按角色添加: the roles; a role opens its members to pick for the consumption standard's scope.
 */
@Route(path = "/workbench/consume_role_select")
class ConsumeRoleSelectActivity : BaseFragmentActivity(), ConsumeRoleSelectContract.IView {

    private val mPresenter: ConsumeRoleSelectContract.IPresenter = ConsumeRoleSelectPresenter(this)

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_manage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("按角色添加")
        recyclerview.layoutManager = LinearLayoutManager(this)
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnRefreshListener { requestData() }
        requestData()
    }

    private fun requestData() {
        showLoading()
        mPresenter.requestData(this, true, true)
    }

    override fun endRefresh(list: List<ResTagsForm>) {
        hideLoading()
        smart_layout.finishRefresh()
        // An empty list shows 没有角色, but the adapter is still replaced, which clears the old rows.
        if (list.isEmpty()) emptyView.show("没有角色", "") else emptyView.hide()
        // A new adapter on every load; its click handler captures this load's list, so positions
        // match the rows shown.
        val adapter = ConsumeRoleSelectAdapter(R.layout.bundle_workbench_item_role_custom, list)
        adapter.setOnItemClickListener { _, _, position ->
            val role = list[position]
            ARouter.getInstance().build("/workbench/consume_role_member_select")
                    .withString("INTENT_TAG_ID", role.tagId)
                    .withString("fullName", role.tagName)
                    .withSerializable("INTENT_CONSUME_SCOPE_VO", intent.getSerializableExtra("INTENT_CONSUME_SCOPE_VO"))
                    .withStringArrayList("memberIdList", ArrayList(intent.getStringArrayListExtra("memberIdList") ?: ArrayList()))
                    .withBoolean("INTENT_PAGE_CAN_EDIT", intent.getBooleanExtra("INTENT_PAGE_CAN_EDIT", true))
                    .navigation()
        }
        recyclerview.adapter = adapter
    }

    override fun requestFail(message: String?) {
        hideLoading()
        // Ends the pull-to-refresh on failure, the same as on success.
        smart_layout.finishRefresh()
        if (!message.isNullOrEmpty()) {
            showTip(message, 3)
        }
    }
}
