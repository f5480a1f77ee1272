/*
 * Shows a paged, pull-to-refresh list of suppliers in a tab, with an empty page when there is
 * nothing to show. renderView runs the setup only once. initView attaches the layout manager and
 * refresh listeners, then calls autoRefresh, which triggers loadData(false). Loading more triggers
 * loadData(true). loadData keeps the page number in request.start, sends the request through Tina,
 * and then either replaces the adapter, appends to it, or shows the empty page. A user who is not
 * logged in gets the empty page and no request is sent.
 */
package com.telnoren.talentcloud.index.search.view

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.base.BaseView
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.search.activity.SearchResultActivity
import com.telnoren.talentcloud.index.search.adapter.SearchResultAdapter
import com.telnoren.talentcloud.index.usercenter.model.GetSupplyRequest
import com.telnoren.talentcloud.index.usercenter.model.GetSupplyResponse
import com.telnoren.toolkit.ZbjToast

class CollectResultView(context: Context) : BaseView(context) {

    /**
     * Set on the first renderView and never cleared in this class, so every later renderView call
     * returns at once.
     */
    private var isLoading = false

    override fun loadView(context: Context): View {
        return View.inflate(context, R.layout.bundle_index_view_collect_tab, null)
    }

    /**
     * Created in initView; loadData changes its start field, so it must not run before initView.
     */
    lateinit var request: GetSupplyRequest
    override fun renderView(data: Bundle?) {
        if (isLoading){
            return
        }
        isLoading = true
        // A missing bundle passes an empty string to initView.
        if (data != null) {
            val content = data.getString("content")

            initView(content)
        } else {
            initView("")
        }
    }

    //收集tab页资源为空展示默认页面
    private fun initEmpty() {
        // Hides the list and fills the empty view's message and button. The button hides its icon
        // and calls change(0) on the host, so it assumes the view's context is a
        // SearchResultActivity.
        val recyclerView = findViewById<RecyclerView>(R.id.personalTabList)
        recyclerView.visibility = View.GONE
        findViewById<View>(R.id.emptyview).visibility = View.VISIBLE
        (findViewById<View>(R.id.emptyview).findViewById<View>(R.id.empty_view_detail) as TextView).text = "没有找到符合条件的供应商"
        val jumpBt = findViewById<View>(R.id.emptyview).findViewById<LinearLayout>(R.id.empty_view_button)
        (jumpBt.findViewById<View>(R.id.empty_view_button_icon) as ImageView).visibility = View.GONE
        (jumpBt.findViewById<View>(R.id.empty_view_button_text) as TextView).text = "去添加供应商入库"
        jumpBt.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                (jumpBt.context as SearchResultActivity).change(0)
            }
        })
    }

    //初始化视图
    private fun initView(content: String) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager.setSmoothScrollbarEnabled(true)
        layoutManager.setAutoMeasureEnabled(true)
        val recyclerView = findViewById<RecyclerView>(R.id.personalTabList)
        recyclerView.layoutManager = layoutManager
        // A fresh request each setup means paging always begins from the refresh path's reset.
        request = GetSupplyRequest()
        val refreshLayout : SmartRefreshLayout = findViewById(R.id.personalTabMain)
        refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout?) {
                loadData(false)
            }

            override fun onLoadMore(refreshlayout: RefreshLayout?) {
                loadData(true)
            }
        })
        // The first load comes through onRefresh, that is loadData(false), not through a direct
        // call.
        refreshLayout.autoRefresh()

    }

    //请求数据并处理
    private fun loadData(isMore: Boolean){
        // Ends the refresh animation that autoRefresh started before showing the empty page;
        // without it the spinner would keep running.
        if (!UserCache.getInstance(context).isLogin()) {
            this.findViewById<SmartRefreshLayout>(R.id.personalTabMain).finishRefresh(0,true)
            initEmpty()
            return
        }
        // A refresh restarts at page 1 and turns load-more back on, since a short page may have
        // turned it off.
        if (!isMore){
            request.start = 1
            findViewById<SmartRefreshLayout>(R.id.personalTabMain).setEnableLoadMore(true)
        } else {
            // Incremented before the request; the failure path decrements it so the same page is
            // tried again.
            request.start++
        }

        Tina.build().call(request).callBack(object : TinaSingleCallBack<GetSupplyResponse> {
            override fun onSuccess(response: GetSupplyResponse?) {
                // Both are finished on every reply, whichever of refresh or load-more started it.
                this@CollectResultView.findViewById<SmartRefreshLayout>(R.id.personalTabMain).finishRefresh(0,true)
                this@CollectResultView.findViewById<SmartRefreshLayout>(R.id.personalTabMain).finishLoadMore()
                val data = response?.data
                if (data != null && data.isNotEmpty()){
                    // Appending casts the existing adapter, so it relies on an earlier refresh
                    // having installed a SearchResultAdapter.
                    if (isMore){
                        (findViewById<RecyclerView>(R.id.personalTabList).adapter as SearchResultAdapter).add(data)
                    } else {
                        findViewById<RecyclerView>(R.id.personalTabList).visibility = View.VISIBLE
                        findViewById<View>(R.id.emptyview).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.personalTabList).adapter = SearchResultAdapter(context,data)
                    }
                    // Ten rows is treated as a full page. A reply of 7 rows marks the last page
                    // and turns off load-more. A last page of exactly 10 rows leaves load-more on,
                    // and the next empty reply turns it off at the empty load-more branch.
                    if (data.size != 10) {
                        findViewById<SmartRefreshLayout>(R.id.personalTabMain).setEnableLoadMore(false)
                    }
                } else if (isMore) {
                    // An empty load-more keeps the current rows and stops further paging.
                    findViewById<SmartRefreshLayout>(R.id.personalTabMain).setEnableLoadMore(false)
                } else {
                    // An empty or null reply on refresh shows the empty page.
                    initEmpty()
                }
            }

            override fun onFail(msg: TinaException?) {
                this@CollectResultView.findViewById<SmartRefreshLayout>(R.id.personalTabMain).finishRefresh(0,true)
                this@CollectResultView.findViewById<SmartRefreshLayout>(R.id.personalTabMain).finishLoadMore()
                // A failed refresh shows the empty page. A failed load-more steps the page number
                // back and keeps the rows already shown.
                if (isMore) {
                    request.start--
                } else {
                    initEmpty()
                }
                // A failure with no exception object still ends the animations and updates the
                // page, but shows no message.
                if (msg != null) {
                    ZbjToast.show(context,msg.errorMsg)
                }
            }

        }).request()
    }

}
