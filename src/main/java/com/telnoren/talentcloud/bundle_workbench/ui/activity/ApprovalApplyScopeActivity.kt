/*
 * Shows the departments in one approval's scope as a pull-to-refresh list. A tap on a row opens
 * that department's employee page, and the add button opens the department selector. onCreate
 * registers with HermesEventBus, reads the approval id, sets up the views and asks the presenter
 * for data, which comes back through endRefresh or requestFail. departmentIdList is rebuilt on
 * each successful load and handed to the selector so it knows the current scope. Receiving an
 * ApprovalScopeUpdateEvent reloads the list, and the activity unregisters in onDestroy.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalApplyScopeContract
import com.telnoren.talentcloud.bundle_workbench.event.ApprovalScopeUpdateEvent
import com.telnoren.talentcloud.bundle_workbench.model.BaseDepartmentVO
import com.telnoren.talentcloud.bundle_workbench.presenter.ApprovalApplyScopePresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ApprovalScopeAdapter
import com.telnoren.talentcloud.cache.PermissionCache

import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_scope.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * desc   : 审批应用 - 范围
 */
@Route(path = "/workbench/approval_apply_scope")
class ApprovalApplyScopeActivity :BaseFragmentActivity(), ApprovalApplyScopeContract.IView {
    private var mPresenter: ApprovalApplyScopeContract.IPresenter? = null
    private var approvalId: String? = null
    /**
     * Created with arrayListOf, which yields a java.util.ArrayList, so the cast in the add-button
     * handler succeeds.
     */
    private var departmentIdList: MutableList<String> = arrayListOf()
    /**
     * Null until the first non-empty load; later loads only replace its data.
     */
    private var adapter: ApprovalScopeAdapter? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_scope
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HermesEventBus.getDefault().register(this)
        initTopbar()
        initPresenter()
        initIntent()
        initView()
        initSmartRefreshLayout()
        // Must come after initIntent, because the request uses approvalId.
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this)
    }

    private fun initIntent(){
        approvalId = intent.getStringExtra("INTENT_APPROVAL_ID")
    }

    private fun initTopbar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("应用范围")
    }

    private fun initPresenter() {
        mPresenter = ApprovalApplyScopePresenter(this)
    }

    private fun initView(){
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview.layoutManager = layoutManager
        recyclerview.isNestedScrollingEnabled = false
        recyclerview.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(1)
                .build())
        bt_add_member.setOnClickListener {
            // Without this permission the click shows a tip and returns before navigating.
            var canRemove = PermissionCache.getInstance(this).canManageAuditSet(2)
            if(!canRemove) {
                showTip(getString(R.string.bundle_workbench_can_not_oper), 4)
                return@setOnClickListener
            }
            ARouter.getInstance().build("/workbench/approval_department_select")
                    .withString("INTENT_APPROVAL_ID", approvalId)
                    .withStringArrayList("departmentIdList", departmentIdList as java.util.ArrayList<String>)
                    .navigation()
        }
    }

    private fun initSmartRefreshLayout() {
        // Only pull-to-refresh is used; the empty onLoadMore is never reached while load-more is
        // disabled.
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                requestData()
                // Closes the header after one second even if the response has not arrived;
                // endRefresh and requestFail also close it at once.
                refreshlayout.finishRefresh(1000)
            }
        })
    }

    private fun requestData() {
        // When the presenter is null, nothing is shown or requested. Inside apply, the
        // one-argument requestData call resolves to the presenter's method, not to this
        // zero-argument one.
        mPresenter?.apply {
            showLoading()
            requestData(approvalId)
        }
    }

    override fun endRefresh(dataList: List<BaseDepartmentVO>?) {
        hideLoading()
        smart_layout.finishRefresh(0, true)
        // The ids are rebuilt from every response, so after an empty one the selector screen
        // receives none. After a failed load, the ids from the last load are kept.
        departmentIdList.clear()
        // A null list and an empty list both lead to the empty view.
        if (dataList != null && !dataList.isEmpty()) {
            emptyView.hide()
            for(item in dataList){
                val department_id = item.departmentId
                // Null or empty ids are skipped, so the id list can be shorter than dataList; for
                // example, three departments with one blank id give two ids.
                if(department_id!= null && !TextUtils.isEmpty(department_id)){
                    departmentIdList.add(department_id)
                }
            }
            // The item click listener is attached only here, on creation; it reads the adapter's
            // own data, so it stays correct after setNewData.
            if (adapter == null) {
                adapter = ApprovalScopeAdapter(R.layout.bundle_workbench_item_department, dataList).apply {
                    recyclerview.adapter = this
                    setOnItemClickListener { adapter, view, position ->
                        // read from the adapter's current data so refreshed lists are used
                        val nodeId  = data[position].departmentId
                        ARouter.getInstance().build("/workbench/employee_manage").withString("INTENT_PAGE_NODE_ID", nodeId).navigation()
                    }
                }
            } else adapter!!.setNewData(dataList)
        } else showEmptyView("没有数据")
    }

    fun showEmptyView(msg: String) {
        emptyView.setImageIconVisible(true)
        emptyView.show(msg, "")
    }

    /**
     * With a null message, loading and refresh still end, but no empty view is shown.
     */
    override fun requestFail(msg: String?) {
        hideLoading()
        smart_layout.finishRefresh(0, true)
        msg?.let { showEmptyView(it) }
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScopeUpdate(event: ApprovalScopeUpdateEvent) {
        requestData()
    }
}
