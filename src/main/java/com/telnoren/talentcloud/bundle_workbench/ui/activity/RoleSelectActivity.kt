/*
 * Lets the user check roles for an employee. The roles are loaded through the presenter, and the
 * checked state lives in one list of tag ids, seeded from the intent and shared with each adapter.
 * 确定 turns that list back into role objects from the last load, posts them on HermesEventBus, then
 * closes. With none checked it only shows a tip.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.RoleManageContract
import com.telnoren.talentcloud.bundle_workbench.event.RoleSelectEvent
import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm
import com.telnoren.talentcloud.bundle_workbench.presenter.RoleManagePresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.RoleSelectAdapter
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_manage.*
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 选择角色 of an employee: the roles, those in memberIdList (tag ids) checked; 确定 hands the
 * checked roles to the employee's page.
 */
@Route(path = "/workbench/role_select")
class RoleSelectActivity : BaseFragmentActivity(), RoleManageContract.IView {

    private val mPresenter: RoleManageContract.IPresenter = RoleManagePresenter(this)
    private var roles: List<ResTagsForm> = ArrayList()
    /**
     * Seeded with a copy of the intent's list. The same instance goes to every adapter, so checks
     * survive a refresh.
     */
    private var memberIdList = ArrayList<String>()

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_manage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        memberIdList = ArrayList(intent.getStringArrayListExtra("memberIdList") ?: ArrayList())
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("选择角色")
        topbar.addRightTextButton("确定", QMUIViewHelper.generateViewId()).setOnClickListener {
            // Only ids among the loaded roles count, taken in the roles' order. For example, ids
            // [t2, t9] with roles t1, t2 and t3 give [t2]. Before the first load roles is empty,
            // so 确定 shows the tip.
            val selected = roles.filter { memberIdList.contains(it.tagId) }
            if (selected.isEmpty()) {
                showTip("请选择角色", 4)
            } else {
                HermesEventBus.getDefault().post(RoleSelectEvent().apply { roleList = selected })
                finish()
            }
        }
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
        roles = list
        val adapter = RoleSelectAdapter(R.layout.bundle_workbench_item_role_custom, list)
        adapter.memberIdList = memberIdList
        // the adapter records a toggle in memberIdList only while it has a listener
        adapter.selectedListener = object : RoleSelectAdapter.SelectedListener {
            // Left empty because 确定 reads the checked ids from memberIdList instead.
            override fun onSelected(role: ResTagsForm, isChecked: Boolean) {
            }
        }
        recyclerview.adapter = adapter
    }

    override fun requestFail(message: String?) {
        hideLoading()
        smart_layout.finishRefresh()
        // A failed load keeps the old roles and checks.
        if (!message.isNullOrEmpty()) {
            showTip(message, 3)
        }
    }
}
