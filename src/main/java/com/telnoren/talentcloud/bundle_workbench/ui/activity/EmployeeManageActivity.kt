/*
 * Lists one level of the organisation, members then departments, for the node id in the intent.
 * The list is loaded through the presenter and reloaded on pull-to-refresh or when an
 * EditEmployeeEvent arrives on HermesEventBus. Without a node id this is the top level: the title
 * becomes the fetched node's name and no department-setting button is shown. The add button opens
 * the employee form in add mode after a permission check. Registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.EmployeeManageContract
import com.telnoren.talentcloud.bundle_workbench.event.EditEmployeeEvent
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeShowInfo
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeType
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import com.telnoren.talentcloud.bundle_workbench.presenter.EmployeeManagePresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.EmployeeTreeRecyclerAdapter
import com.telnoren.talentcloud.cache.PermissionCache
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_scope.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 员工管理: one level of the organisation, its members then its departments; employees are added
 * here, and a department's manager is set from its own level.
 */
@Route(path = "/workbench/employee_manage")
class EmployeeManageActivity : BaseFragmentActivity(), EmployeeManageContract.IView {

    private val mPresenter: EmployeeManageContract.IPresenter = EmployeeManagePresenter(this)
    private var adapter: EmployeeTreeRecyclerAdapter? = null
    private var nodeId: String? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_scope
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HermesEventBus.getDefault().register(this)
        nodeId = intent.getStringExtra("INTENT_PAGE_NODE_ID")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle(intent.getStringExtra("fullName") ?: "员工管理")
        // The department-setting button needs a node to set, so it is only added below the top
        // level. An empty string counts as no id.
        if (!TextUtils.isEmpty(nodeId)) {
            topbar.addRightTextButton("部门设置", QMUIViewHelper.generateViewId()).setOnClickListener {
                ARouter.getInstance().build("/workbench/department_setting")
                        .withString("INTENT_PAGE_NODE_ID", nodeId)
                        .navigation()
            }
        }
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee")).size(1).build())
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnRefreshListener { requestData() }
        bt_add_member.text = "添加员工"
        bt_add_member.setOnClickListener {
            // A failed permission check only shows a tip. Otherwise the form opens with mode 0 and
            // no user id, unlike the edit from EmployeeInfoActivity, which passes 1 and the user.
            if (!PermissionCache.getInstance(this).canManageEmployee(0)) {
                showTip(getString(R.string.bundle_workbench_can_not_oper), 4)
            } else {
                ARouter.getInstance().build("/workbench/edit_employee_info")
                        .withInt("INTENT_PAGE_EMPLOYEE_INFO", 0)
                        .navigation()
            }
        }
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this)
    }

    private fun requestData() {
        showLoading()
        mPresenter.requestEmployeeTree(this, nodeId, true)
    }

    override fun endRequestEmployeeTree(id: String, name: String, node: NodeWithMembersVO?) {
        hideLoading()
        smart_layout.finishRefresh()
        // At the top level the title comes from the response, replacing whatever onCreate set.
        if (TextUtils.isEmpty(nodeId) && node != null) {
            topbar.setTitle(node.nodeName)
        }
        // Members are listed before child departments. Either list may be null, and both being
        // null leaves the list empty and shows 没有员工.
        val dataList = ArrayList<EmployeeTreeShowInfo>()
        node?.membersInfos?.forEach {
            dataList.add(EmployeeTreeShowInfo().apply { employee = it; type = EmployeeType.EMPLOYEE })
        }
        node?.childNodes?.forEach {
            dataList.add(EmployeeTreeShowInfo().apply { department = it; type = EmployeeType.DEVELOPMENT })
        }
        if (dataList.isEmpty()) emptyView.show("没有员工", "") else emptyView.hide()
        // The adapter is built once, and later loads only swap its data. Checking is off here
        // unless the caller asks for it.
        if (adapter == null) {
            adapter = EmployeeTreeRecyclerAdapter(this, dataList)
            adapter!!.setNeedCheck(intent.getBooleanExtra("INTENT_PAGE_CAN_EDIT", false))
            recyclerview.adapter = adapter
        } else {
            adapter!!.setNewData(dataList)
        }
    }

    override fun requestFail(message: String?) {
        hideLoading()
        smart_layout.finishRefresh()
        // After a failure the last list stays on screen.
        if (!message.isNullOrEmpty()) {
            showTip(message, 3)
        }
    }

    /** An employee was added or edited. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmployeeChanged(event: EditEmployeeEvent) {
        // Reloads the whole level with the loading indicator, the same path as pull-to-refresh.
        requestData()
    }
}
