/*
 * Shows one level of departments for choosing an employee's department. It loads the node named in
 * the intent through the presenter and reloads on pull-to-refresh. The adapter is built once with
 * its pick listener, and later responses only replace its data. A pick is posted on
 * HermesEventBus, and the stacked run of this activity is closed in one go.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnoren.talentcloud.base.BaseApplication
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.EditEmployeeDepartSelContract
import com.telnoren.talentcloud.bundle_workbench.event.EditEmployeeDepartSelEvent
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import com.telnoren.talentcloud.bundle_workbench.presenter.EditEmployeeDepartSelPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.EditEmployeeDepartSelAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_manage.*
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 选择部门 of an employee: the organisation itself at the top level, a department's departments
 * below it; picking one hands it to the employee's page and closes every level.
 */
@Route(path = "/workbench/department_select")
class EditEmployeeDepartSelActivity : BaseFragmentActivity(), EditEmployeeDepartSelContract.IView {

    private val mPresenter: EditEmployeeDepartSelContract.IPresenter = EditEmployeeDepartSelPresenter(this)
    private var adapter: EditEmployeeDepartSelAdapter? = null
    private var nodeId: String? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_manage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nodeId = intent.getStringExtra("INTENT_PAGE_NODE_ID")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle(intent.getStringExtra("fullName") ?: "选择部门")
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee")).size(1).build())
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnRefreshListener { requestData() }
        requestData()
    }

    private fun requestData() {
        showLoading()
        mPresenter.requestEmployeeTree(this, nodeId, true)
    }

    override fun endRequestEmployeeTree(id: String, name: String, node: NodeWithMembersVO?) {
        hideLoading()
        smart_layout.finishRefresh()
        // There are three cases. No node gives an empty list. A null or empty node id shows the
        // fetched node itself as the only row. Otherwise the list is the node's child departments,
        // or nothing when they are null. For example, an empty nodeId with node R gives [R], while
        // R's own id gives R's children.
        val dataList = if (node == null) emptyList() else if (TextUtils.isEmpty(nodeId)) listOf(node) else node.childNodes.orEmpty()
        if (dataList.isEmpty()) emptyView.show("没有部门数据", "") else emptyView.hide()
        if (adapter == null) {
            adapter = EditEmployeeDepartSelAdapter(dataList)
            // Checking is on unless the caller passes false.
            adapter!!.setNeedCheck(intent.getBooleanExtra("INTENT_PAGE_CAN_EDIT", true))
            adapter!!.setOnMyCheckedChangeListener { _, department ->
                HermesEventBus.getDefault().post(EditEmployeeDepartSelEvent(department))
                val stack = BaseApplication.getActivityStack()
                // Finishes each directly preceding copy of this activity, stopping at the first
                // different one, then finishes this one. For example, three stacked levels over
                // the employee page close together and leave that page on top.
                for (i in stack.size - 2 downTo 0) {
                    if (stack[i].localClassName.equals(localClassName, true)) stack[i].finish() else break
                }
                finish()
            }
            recyclerview.adapter = adapter
        } else {
            adapter!!.setNewData(dataList)
        }
    }

    override fun requestFail(message: String?) {
        hideLoading()
        smart_layout.finishRefresh()
        // A failed load keeps the shown list and shows a tip only when there is a message.
        if (!message.isNullOrEmpty()) {
            showTip(message, 3)
        }
    }
}
