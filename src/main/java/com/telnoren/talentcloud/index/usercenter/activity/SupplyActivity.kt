/*
 * Shows a paged, pull-to-refresh list of suppliers, loaded through one shared GetSupplyRequest
 * whose start field serves as the page number. A refresh sets start back to 1 and installs a fresh
 * adapter. A load-more raises start by one and appends the page to the existing adapter, then
 * undoes that step if the call fails. initView has to create the request before autoRefresh starts
 * the first load. An empty first page switches to the empty view, and an empty later page turns
 * load-more off.
 */
package com.telnoren.talentcloud.index.usercenter.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.search.adapter.SearchResultAdapter
import com.telnoren.talentcloud.index.search.model.Suppliers
import com.telnoren.talentcloud.index.usercenter.model.GetSupplyRequest
import com.telnoren.talentcloud.index.usercenter.model.SearchResponse
import com.telnoren.toolkit.ZbjToast
import kotlinx.android.synthetic.main.bundle_index_activity_supply.*

@Route(path = "/index/supply")
class SupplyActivity : BaseFragmentActivity() {

    // Set up in initView and reused across calls so the page position survives between loads;
    // reading it before initView runs throws UninitializedPropertyAccessException.
    lateinit var request : GetSupplyRequest

    // Layout that supplies topbar, personalTabMain, personalTabList and emptyview through the
    // synthetic import.
    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_supply
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        topbar.setTitle("企业供应库")
        topbar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        // Load-more passes true to append the next page, and refresh passes false to start again
        // from page 1.
        personalTabMain.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshlayout: RefreshLayout?) {
                loadData(true)
            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                loadData(false)
            }
        })
        val layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        personalTabList.layoutManager = layoutManager
        personalTabList.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this)
                        .color(Color.parseColor("#eeeeee"))
                        .size(1)
                        .build()
        )

        // Must come before autoRefresh, because the refresh it starts calls loadData, which reads
        // and writes request.start.
        request = GetSupplyRequest()
        personalTabMain.autoRefresh()
    }

    private fun loadData(isMore:Boolean) {
        // Example: after pages 1 and 2 have loaded, start is 2, so a load-more asks for 3. A
        // refresh goes back to 1 and turns load-more on again, since a short page may have turned
        // it off.
        if(!isMore){
            request.start = 1
            personalTabMain.setEnableLoadMore(true)
        }else{
            request.start = request.start + 1
        }
        Tina.build().call(request).callBack(object : TinaSingleCallBack<SearchResponse> {
            override fun onSuccess(response: SearchResponse?) {
                // Both indicators are stopped on every reply so that whichever one is running
                // ends.
                personalTabMain.finishRefresh(0,true)
                personalTabMain.finishLoadMore()
                var list : List<Suppliers>? = response?.data
                // A null body is treated the same as an empty page.
                if (list == null || list.isEmpty()) {
                    if (isMore)
                        personalTabMain.setEnableLoadMore(false)
                    else
                        initEmpty()
                    return
                }
                // If a load-more returns data before any adapter exists, the else branch builds
                // one rather than casting null.
                if (isMore && personalTabList.adapter != null) {
                    (personalTabList.adapter as SearchResultAdapter).add(list)
                }
                else {
                    personalTabList.visibility = View.VISIBLE
                    emptyview.visibility = View.GONE
                    // A new adapter drops every item shown before the refresh.
                    personalTabList.adapter = SearchResultAdapter(this@SupplyActivity, list)
                }
                // a page shorter than 10 items means there is nothing more to load
                if (list.size != 10)
                    personalTabMain.setEnableLoadMore(false)
            }

            override fun onFail(msg: TinaException?) {
                personalTabMain.finishRefresh(0,true)
                personalTabMain.finishLoadMore()
                // Rolls the page back so the next load-more asks for the same page again: a failed
                // request for 3 leaves start at 2, and the retry asks for 3.
                if (isMore)
                    request.start = request.start - 1
                if (msg != null)
                    ZbjToast.show(this@SupplyActivity, msg.errorMsg)
            }
        }).request()

    }

    // Reverses the visibility swap done when data arrives, hiding the list and showing the
    // placeholder.
    private fun initEmpty() {
        personalTabList.visibility = View.GONE
        emptyview.visibility = View.VISIBLE
    }
}
