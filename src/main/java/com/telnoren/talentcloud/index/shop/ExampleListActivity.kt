/*
 * Paged list of a shop's cases, with pull-to-refresh and load-more sharing one request object
 * whose start is the page number. load builds a new adapter for page 1, or when none exists yet,
 * and appends in every other case. A page shorter than size stops further load-more.
 */
package com.telnoren.talentcloud.index.shop

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.adapter.SearchCaseAdapter
import com.telnoren.talentcloud.index.shop.model.ShopCaseListReponse
import com.telnoren.talentcloud.index.shop.model.ShopCaseListRequest
import com.telnoren.toolkit.ZbjToast
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack

/**
 * All the cases of a shop (extra shopId), 10 a page; a row opens the case.
 */
@Route(path = "/index/example_list")
class ExampleListActivity : BaseFragmentActivity() {

    private val request = ShopCaseListRequest()
    private var adapter: SearchCaseAdapter? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_example_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBar = findViewById<QMUITopBar>(R.id.topbar)
        topBar.setTitle("案例")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // A missing or non-numeric shopId becomes 0; for example, "abc" gives 0.
        request.shopId = intent.getStringExtra("shopId")?.toLongOrNull() ?: 0
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        val refresh = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                request.start = 1
                load()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances without checking the adapter. If none exists yet, load still builds one
                // through the adapter == null check.
                request.start++
                load()
            }
        })
        refresh.autoRefresh()
    }

    private fun load() {
        val refresh = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        Tina.build().call(request).callBack(object : TinaSingleCallBack<ShopCaseListReponse> {
            override fun onSuccess(response: ShopCaseListReponse?) {
                val cases = response?.data ?: listOf()
                // adapter == null covers a load-more answered before any first page, for example
                // after page 1 failed. That page then becomes the whole list.
                if (request.start == 1 || adapter == null) {
                    adapter = SearchCaseAdapter(this@ExampleListActivity, cases)
                    findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                    findViewById<View>(R.id.emptyView).visibility = if (cases.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // The check above means adapter is set whenever this branch runs.
                    adapter!!.add(cases)
                }
                refresh.finishRefresh()
                // Fewer than size (10) cases ends load-more; a full page allows one more request.
                if (cases.size < request.size) refresh.finishLoadMoreWithNoMoreData() else refresh.finishLoadMore()
            }

            override fun onFail(e: TinaException?) {
                // Steps back so the failed page is asked for again next time; at page 1 it stays
                // 1.
                if (request.start > 1) request.start--
                refresh.finishRefresh()
                refresh.finishLoadMore()
                ZbjToast.show(this@ExampleListActivity, e?.errorMsg)
            }
        }).request()
    }
}
