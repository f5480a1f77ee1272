/*
 * Shows the consumption standards fetched for a key as a two-level expandable list. Construction
 * inflates the layout, creates the presenter, sets up the recycler and pull-to-refresh, and then
 * requests data right away. Pulling to refresh sends the same request again. The presenter answers
 * through endRefresh or requestFail, and both close the loading dialog that requestData opened.
 * Each response item becomes a parent row with one child row per entry in its amount list. These
 * rows go to an adapter that is created once and refilled after that.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.view

import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumptionListContract
import com.telnoren.talentcloud.bundle_workbench.model.ConsumeptionLevel0Item
import com.telnoren.talentcloud.bundle_workbench.model.ConsumptionLevel1Item
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardVO
import com.telnoren.talentcloud.bundle_workbench.presenter.ConsumptionListPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ConsumptionExpandAdapter
import kotlinx.android.synthetic.main.bundle_workbench_view_consumption_list.view.*

/**
 * 消耗量标准
 */
class ConsumptionListView(context: Context,key: String) : FrameLayout(context),ConsumptionListContract.IView {

    // Created on the first non-empty response. Later responses only refill it through setNewData,
    // so the recycler keeps the same adapter instance.
    private var adapter: ConsumptionExpandAdapter? = null
    // Created lazily in showTip. A Handler built without a looper argument binds to the calling
    // thread's looper, so showTip must run on a thread that has one, such as the main thread.
    private var mHandler: Handler? = null
    private var mPresenter: ConsumptionListContract.IPresenter? = null
    // Built once in showLoading and reused for every request after that.
    private var tipDialog: QMUITipDialog? = null
    // Copied from the constructor parameter in init and sent with every request, including
    // refreshes.
    var key = ""

    init {
        this.key = key
        LayoutInflater.from(context).inflate(R.layout.bundle_workbench_view_consumption_list, this)
        // Order matters here. The layout is inflated before initView and initSmartRefreshLayout
        // use the synthetic view references. The presenter is created before requestData, which
        // does nothing while the presenter is null.
        initPresenter()
        initView()
        initSmartRefreshLayout()
        requestData()
    }

    private fun initPresenter() {
        mPresenter = ConsumptionListPresenter(this)
    }

    private fun initView() {
        val manager=LinearLayoutManager(context)
        manager.orientation= LinearLayoutManager.VERTICAL
        recyclerview.layoutManager = manager
    }

    private fun initSmartRefreshLayout() {
        // Load more is switched off, so only the refresh callback below does any work.
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshlayout: RefreshLayout) {

            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                requestData()
                // Ends the refresh animation after a fixed 1000 ms delay. This delay does not
                // depend on when the presenter answers.
                refreshlayout.finishRefresh(1000)
            }

        })
    }

    // The loading dialog is shown only when the request is actually sent. This way every show is
    // matched by the hideLoading in endRefresh or requestFail.
    private fun requestData() {
        if (mPresenter != null){
            showLoading()
            mPresenter!!.requestData(context,key)
        }


    }

    override fun endRefresh(dataList: List<ResConsumeStandardVO>) {
        hideLoading()
        // An empty response hides the recycler behind the empty view. The adapter keeps its old
        // rows, but they are not visible.
        if (dataList.isEmpty()){
            emptyView.showWithImage("无数据！","")
            emptyView.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        }else{
            emptyView.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
            val levelDataList = mutableListOf<MultiItemEntity>()
            for (i in dataList){
                if (i != null){
                    val lv0Item : ConsumeptionLevel0Item = ConsumeptionLevel0Item(i)
                    // Items whose amount is null are dropped entirely. An empty amount list still
                    // adds a parent with no children, because 0..-1 is an empty range.
                    if (i.amount != null){
                        for(j in 0..(i.amount!!.size-1)){
                            val lv1Item = ConsumptionLevel1Item(i.amount!![j])
                            // Only the final child is flagged. For example, amount of size 3 runs
                            // j = 0, 1, 2, and only j = 2 gets isLast = true.
                            if (j == (i.amount!!.size-1)){
                                lv1Item.isLast = true
                            }
                            lv0Item.addSubItem(lv1Item)
                        }
                        levelDataList.add(lv0Item)
                    }
                }
            }
            // The first non-empty result creates the adapter and attaches it. Later results
            // replace its data in place.
            if (adapter == null){
                adapter = ConsumptionExpandAdapter(levelDataList)
                recyclerview.adapter = adapter
            }else{
                adapter!!.setNewData(levelDataList)
            }

        }

    }

    override fun requestFail(msg: String?) {
        hideLoading()
        // A null message still closes the loading dialog but shows no failure tip.
        if (msg != null){
            showTip(msg,QMUITipDialog.Builder.ICON_TYPE_FAIL)
        }

    }

    fun showLoading(){
        if (tipDialog == null){
            tipDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载").create()
        }
        // Any exception from show is swallowed, so a failed display does not stop the request that
        // follows.
        try {
            tipDialog!!.show()
        }catch (e :Exception){}
    }

    fun hideLoading(){
        if (tipDialog != null && tipDialog!!.isShowing){
            try {
                tipDialog!!.dismiss()
            }catch (e :Exception){}
        }
    }

    // Each call builds a new tip dialog. A delayed runnable closes it after 1500 ms, so several
    // tips can be on screen at once.
    fun showTip(content:String,iconType:Int){
        val tipShowDialog=QMUITipDialog.Builder(context)
            .setIconType(iconType)
            .setTipWord(content).create()
        if(tipShowDialog!= null){
            tipShowDialog.show()
        }
        if (mHandler == null){
            mHandler = Handler()
        }
        mHandler!!.postDelayed(object : Runnable {
            override fun run() {
                tipShowDialog?.dismiss()
            }
        }, 1500)
    }
}
