/*
 * Shows one paged list of approval records with pull-to-refresh and load-more, driven by an
 * ApprovalListPresenter that calls back into endRefresh, endLoadMore or requestFail. renderView
 * wires up the refresh layout, the list and the presenter once, then starts an automatic refresh
 * whose listener calls requestData(true). Scrolling to the end calls requestData(false). queryType
 * is parsed as an Int on each request, and together with state it also picks the screen an item
 * click opens. The view registers on HermesEventBus when its layout is loaded, unregisters when
 * detached, and refreshes whenever an ApprovalListUpdateEvent arrives.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.telnoren.talentcloud.base.BaseView
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.ApprovalListContract
import com.telnoren.talentcloud.bundle_workbench.event.ApprovalListUpdateEvent
import com.telnoren.talentcloud.bundle_workbench.model.ApprovalRecordVO
import com.telnoren.talentcloud.bundle_workbench.presenter.ApprovalListPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.OpprovalListAdapter
import com.telnoren.talentcloud.widget.BaseEmptyView

import kotlinx.android.synthetic.main.bundle_workbench_view_approval_list.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

class ApprovalListView(
        context: Context,
        var queryType: String?,
        var state: Int) : BaseView(context), ApprovalListContract.IView {

    private var adapter: OpprovalListAdapter? = null
    /**
     * Guards renderView so that setup and the first auto refresh run only once; nothing in this
     * class sets it back to false, so later calls do nothing.
     */
    private var isLoading = false
    private var mPresenter: ApprovalListContract.IPresenter? = null

    override fun loadView(context: Context): View {
        // This registration pairs with the unregister in onDetachedFromWindow; onEvent only
        // receives events between the two.
        HermesEventBus.getDefault().register(this)
        return View.inflate(context, R.layout.bundle_workbench_view_approval_list, null)
    }

    override fun renderView(data: Bundle?) {
        if (!isLoading) {
            isLoading = true
            initSmartRefreshLayout()
            initView()
            initPresenter()
            // The auto refresh must come after initPresenter, because requestData ignores calls
            // while mPresenter is still null.
            smart_layout.autoRefresh()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        HermesEventBus.getDefault().unregister(this)
    }

    //初始化presenter
    private fun initPresenter() {
        mPresenter = ApprovalListPresenter(this)
    }

    //初始化列表布局
    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        bundle_workbench_rv_approval.layoutManager = linearLayoutManager
        bundle_workbench_rv_approval.isNestedScrollingEnabled = false
        bundle_workbench_rv_approval.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#f3f3f3"))
                .size(30)
                .build())
    }

    //初始化下拉刷新
    private fun initSmartRefreshLayout() {
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                requestData(false)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                requestData(true)
            }
        })
    }

    /**
     * Load more is switched back on before every request, which undoes the disable that
     * endLoadMore applies after a short page, so a refresh can page again. queryType must hold an
     * integer string such as "2", since it is converted on each call.
     */
    private fun requestData(isRefresh: Boolean) {
        if (mPresenter != null) {
            smart_layout.setEnableLoadMore(true)
            mPresenter!!.requestData(isRefresh, context, queryType!!.toInt(), state)
        }
    }

    override fun endLoadMore(dataList: List<ApprovalRecordVO>) {
        // Both finish calls run because either a refresh or a load-more may have started this
        // request, and only the pending one has an effect.
        smart_layout.finishRefresh(0,true)
        smart_layout.finishLoadMore()

        if (adapter != null) {
            adapter!!.addData(dataList)
            adapter!!.notifyDataSetChanged()
            // A full page is taken to be 20 items. A page of 15 turns load more off, while a page
            // of exactly 20 leaves it on. While adapter is still null, the page is not shown.
            smart_layout.setEnableLoadMore(!(dataList.size < 20))
        }
    }

    override fun endRefresh(dataList: List<ApprovalRecordVO>) {
        smart_layout.finishRefresh(0,true)
        smart_layout.finishLoadMore()

        // An empty refresh swaps the list for the empty view; an existing adapter keeps its old
        // data hidden behind it.
        if(dataList.isEmpty()){
            emptyView.showWithImage("无数据！","")
            emptyView.visibility = View.VISIBLE
            bundle_workbench_rv_approval.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            bundle_workbench_rv_approval.visibility = View.VISIBLE

            // The adapter and its click listener are created on the first non-empty refresh; later
            // refreshes replace the adapter's data through setNewData.
            if (adapter == null) {
                adapter = OpprovalListAdapter(R.layout.bundle_workbench_item_approval, dataList, this.queryType)
                bundle_workbench_rv_approval.adapter = adapter
                adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        val aprovalRecord = (adapter.data)[position] as ApprovalRecordVO
                        // Only queryType "2" together with state 1 opens the opinion screen. Every
                        // other combination, such as "1" with any state or "2" with state 2, opens
                        // the detail screen. Both routes pass recordId as a string along with the
                        // current queryType.
                        if (queryType!! == "2" && state == 1) { //待我审批跳转审批意见页
                            ARouter.getInstance().build("/workbench/approval_opinion")
                                    .withString("recordId", aprovalRecord.recordId.toString())
                                    .withString("queryType", queryType)
                                    .navigation()
                        } else {
                            ARouter.getInstance().build("/workbench/approval_detail")
                                    .withString("recordId", aprovalRecord.recordId.toString())
                                    .withString("queryType", this@ApprovalListView.queryType)
                                    .navigation()
                        }
                    }
                }
            } else {
                adapter!!.setNewData(dataList)
            }
        }
    }

    override fun requestFail(msg: String?) {
        smart_layout.finishRefresh(0,true)
        smart_layout.finishLoadMore()

        // A null message still stops the refresh and load-more indicators, but no toast is shown.
        if(msg!=null){
            Toast.makeText(context,msg,Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs on the main thread because requestData touches smart_layout; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: ApprovalListUpdateEvent?) {
        if (e != null) {
            requestData(true)
        }
    }
}
