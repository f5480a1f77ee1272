/*
 * Shows one level of the organisation tree, fetched by the presenter for the node id in the
 * intent, and lets the user pick a member. Each response, whether from the first load or a
 * pull-to-refresh, is flattened into one list. That list either starts the adapter or replaces its
 * data. A pick is posted on HermesEventBus. Then every directly stacked copy of this activity is
 * finished along with this one, so the user lands back on the page that opened the first level.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnoren.talentcloud.base.BaseApplication
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.DepartManagerContract
import com.telnoren.talentcloud.bundle_workbench.event.DepartManagerSelectEvent
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeShowInfo
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeType
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import com.telnoren.talentcloud.bundle_workbench.presenter.DepartManagerPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.DepartManagerAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_manage.*
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 选择主管: one level of the organisation, its members then its departments; picking a member
 * hands them to the department setting and closes every level.
 */
@Route(path = "/workbench/department_manager_select")
class DepartmentManagerSelectActivity : BaseFragmentActivity(), DepartManagerContract.IView {

    private val mPresenter: DepartManagerContract.IPresenter = DepartManagerPresenter(this)
    private var adapter: DepartManagerAdapter? = null
    private var nodeId: String? = null
    /**
     * Passed to the adapter with every list, both when the adapter is built and on refresh.
     */
    private var employeeSelectId: String? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_manage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nodeId = intent.getStringExtra("INTENT_PAGE_NODE_ID")
        employeeSelectId = intent.getStringExtra("employeeSelectId")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle(intent.getStringExtra("fullName") ?: "选择主管")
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
        // Members come first, then child departments, each wrapped with the type that tells the
        // adapter which field is set. A null node or null lists add nothing, which leads to the
        // empty view.
        val dataList = ArrayList<EmployeeTreeShowInfo>()
        node?.membersInfos?.forEach {
            dataList.add(EmployeeTreeShowInfo().apply { employee = it; type = EmployeeType.EMPLOYEE })
        }
        node?.childNodes?.forEach {
            dataList.add(EmployeeTreeShowInfo().apply { department = it; type = EmployeeType.DEVELOPMENT })
        }
        if (dataList.isEmpty()) emptyView.show("没有数据", "") else emptyView.hide()
        // The adapter and its pick listener are made once; later refreshes only swap the data.
        if (adapter == null) {
            adapter = DepartManagerAdapter(this, dataList, employeeSelectId)
            adapter!!.setNeedCheck(intent.getBooleanExtra("INTENT_PAGE_CAN_EDIT", true))
            adapter!!.setOnMyCheckedChangeListener { _, member ->
                HermesEventBus.getDefault().post(DepartManagerSelectEvent(member))
                val stack = BaseApplication.getActivityStack()
                // Walks down from the entry just below this one and stops at the first other
                // activity. For example, with the stack [Home, Manage, Select, Select, this], i=3
                // and i=2 finish, and at i=1 Manage differs so the loop breaks; then finish()
                // closes this one. This assumes this activity is last on the stack. With a stack
                // of one, the range is empty.
                for (i in stack.size - 2 downTo 0) {
                    if (stack[i].localClassName.equals(localClassName, true)) stack[i].finish() else break
                }
                finish()
            }
            recyclerview.adapter = adapter
        } else {
            adapter!!.setNewData(dataList, employeeSelectId)
        }
    }

    override fun requestFail(message: String?) {
        hideLoading()
        smart_layout.finishRefresh()
        // On failure the current list stays, and an empty or null message shows no tip.
        if (!message.isNullOrEmpty()) {
            showTip(message, 3)
        }
    }
}
