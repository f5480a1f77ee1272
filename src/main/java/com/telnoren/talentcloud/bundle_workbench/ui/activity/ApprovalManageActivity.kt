/*
 * Lists approvals as an expandable two-level list: each approval becomes a level-0 item, and its
 * conditions become level-1 children. onCreate registers with HermesEventBus, sets up the top bar,
 * presenter and pull-to-refresh, starts a load and then sets the layout manager. The presenter
 * answers through endRefresh with a list or through requestFail with a message. Receiving an
 * ApprovalScopeUpdateEvent triggers a fresh load, and the activity unregisters in onDestroy.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalManageContract
import com.telnoren.talentcloud.bundle_workbench.event.ApprovalScopeUpdateEvent
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalLevel0Item
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalLevel1Item
import com.telnoren.talentcloud.bundle_workbench.model.response.ResApprovalVO
import com.telnoren.talentcloud.bundle_workbench.presenter.ApprovalManagePresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ApprovalExpandAdapter

import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_manage.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

@Route(path = "/workbench/approval_manage")
class ApprovalManageActivity :BaseFragmentActivity(), ApprovalManageContract.IView {
    /**
     * Set in initPresenter; until then, requestData does nothing.
     */
    private var mPresenter: ApprovalManageContract.IPresenter? = null
    private var adapter: ApprovalExpandAdapter? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_manage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HermesEventBus.getDefault().register(this)
        initTopbar()
        initPresenter()
        initSmartRefreshLayout()
        requestData(true)
        initView()
    }

    private fun initView(){
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview.layoutManager = layoutManager
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this)
    }

    private fun initTopbar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("审批设置")
    }

    private fun initPresenter() {
        mPresenter =  ApprovalManagePresenter(this)
    }

    private fun initSmartRefreshLayout() {
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {

            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                requestData(true)
                // Closes the header after one second; endRefresh here does not finish the refresh
                // itself.
                refreshlayout.finishRefresh(1000)
            }
        })
    }

    fun requestData(isRefresh: Boolean) {
        mPresenter?.apply {
            showLoading()
            // The qualified this is needed because, inside apply, plain this is the presenter.
            requestData(isRefresh, this@ApprovalManageActivity)
        }
    }

    override fun endRefresh(dataList: List<ResApprovalVO>){
        hideLoading()
        // An empty list from the presenter hides the list and shows the empty view. If every
        // approval has null conditions, res ends up empty while the list stays visible with no
        // rows.
        if (dataList.isEmpty()){
            emptyView.showWithImage("无数据！" ,"")
            emptyView.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        }else{
            emptyView.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
            val res = ArrayList<MultiItemEntity>()
            for (ele in dataList){
                if(ele != null){
                    val lv0Item = ApprovalLevel0Item(ele)
                    val conditions =ele?.conditions
                    // only approvals that carry conditions are listed
                    if (conditions != null) {
                        // An empty conditions list gives the range 0..-1, so the loop does not run
                        // and the approval is added with no children.
                        for (i in 0..(conditions.size-1)){
                            val ele1 = conditions[i]
                            var lv1Item = ApprovalLevel1Item(ele1)
                            // Only the final child is flagged; with three conditions, only index 2
                            // gets isLast.
                            if(i== conditions.size-1)
                                lv1Item.isLast = true
                           lv0Item.addSubItem(lv1Item)
                        }
                        res.add(lv0Item)
                    }
                }
            }
            // The adapter is built on the first non-empty load and reused after that through
            // setNewData.
            if(adapter == null){
                adapter = ApprovalExpandAdapter(res).apply {
                    recyclerview.adapter = this
                }
            }else {
                adapter!!.setNewData(res)
            }
        }
    }

    override fun requestFail(msg: String?) {
        hideLoading()
        // A failure leaves the current rows and the empty view as they were and shows only a tip.
        showTip(msg, 3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScopeUpdate(event: ApprovalScopeUpdateEvent) {
        requestData(true)
    }
}
