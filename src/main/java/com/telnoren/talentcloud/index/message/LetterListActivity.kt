/*
 * Base screen for a paged letter list; subclasses supply the title and what a tap opens. One
 * request object carries the page number between the refresh listener, load and its callback.
 * onRefresh resets it to 1, onLoadMore advances it, and a failure steps it back. Page 1 builds a
 * fresh adapter and sets the empty view, and later pages append. Tapping an unread letter also
 * sends a mark-read request, which redraws the row when it succeeds.
 */
package com.telnoren.talentcloud.index.message

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.base.BaseRecyclerAdapter
import com.telnoren.talentcloud.base.RecyclerViewHolder
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.message.model.LetterList
import com.telnoren.talentcloud.index.shop.model.GetLetterListRequest
import com.telnoren.talentcloud.index.shop.model.GetLetterListResponse
import com.telnoren.talentcloud.index.shop.model.MarkLettertRequest
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import com.telnoren.toolkit.ZbjToast
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack

/**
 * The letters of one kind (extra eventTypeId), 10 a page; a tap marks the letter read and opens
 * what it is about.
 */
abstract class LetterListActivity : BaseFragmentActivity() {

    private val request = GetLetterListRequest()
    private lateinit var adapter: LetterAdapter

    abstract fun title(): String

    abstract fun open(letter: LetterList)

    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_letter_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBar = findViewById<QMUITopBar>(R.id.topbar)
        topBar.setTitle(title())
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // A missing extra leaves eventTypeId null in the request.
        request.eventTypeId = intent.getStringExtra("eventTypeId")
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        val refresh = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                request.start = 1
                load()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Before any page has loaded there is no adapter, so start stays 1. load then
                // fetches page 1 instead of skipping to page 2.
                if (::adapter.isInitialized) request.start++
                load()
            }
        })
        // autoRefresh triggers onRefresh, which loads the first page.
        refresh.autoRefresh()
    }

    private fun load() {
        val refresh = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        Tina.build().call(request).callBack(object : TinaSingleCallBack<GetLetterListResponse> {
            override fun onSuccess(response: GetLetterListResponse?) {
                val letters = response?.data ?: listOf()
                // Page 1 replaces the adapter, so a pull-to-refresh discards the rows already
                // shown.
                if (request.start == 1) {
                    adapter = LetterAdapter(this@LetterListActivity, letters)
                    findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                    findViewById<View>(R.id.emptyView).visibility = if (letters.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // start only goes past 1 after onLoadMore found an adapter, so adapter is set
                    // when this branch runs.
                    adapter.add(letters)
                }
                refresh.finishRefresh()
                // A short page means the end. With size 10, receiving 7 letters turns off
                // load-more. Receiving exactly 10 allows another request, which may come back
                // empty.
                if (letters.size < request.size) refresh.finishLoadMoreWithNoMoreData() else refresh.finishLoadMore()
            }

            override fun onFail(e: TinaException?) {
                // Undoes the increment from onLoadMore so the same page is asked for again. For
                // example, a failed page 3 returns start to 2, and the next load-more retries page
                // 3.
                if (request.start > 1) request.start--
                refresh.finishRefresh()
                refresh.finishLoadMore()
                ZbjToast.show(this@LetterListActivity, e?.errorMsg)
            }
        }).request()
    }

    private fun markRead(letter: LetterList) {
        val mark = MarkLettertRequest()
        mark.state = "1"
        mark.letterId = letter.id
        Tina.build().call(mark).callBack(object : TinaSingleCallBack<ZbjTinaBaseResponse> {
            // The read flag is changed only locally and the list redrawn, so the unread dot
            // disappears without reloading.
            override fun onSuccess(response: ZbjTinaBaseResponse?) {
                letter.readedFlg = 1
                adapter.notifyDataSetChanged()
            }

            // A failed mark is ignored; the letter stays unread and a later tap tries again.
            override fun onFail(e: TinaException?) {
            }
        }).request()
    }

    /**
     * Declared inner so rows can call the activity's markRead and open.
     */
    inner class LetterAdapter(context: Context, data: List<LetterList>) : BaseRecyclerAdapter<LetterList>(context, data) {

        override fun getItemLayoutId(viewType: Int): Int = R.layout.bundle_index_item_letter

        override fun bindData(holder: RecyclerViewHolder, position: Int, item: LetterList) {
            holder.getTextView(R.id.tvTitle).text = item.letterTitle
            holder.getTextView(R.id.tvContent).text = item.letterList?.letterContent
            // sendTime is treated as seconds and turned into milliseconds. The L suffix makes the
            // product a Long.
            holder.getTextView(R.id.tvTime).text = ZbjCommonUtils.getTimeFormatText(item.sendTime * 1000L)
            // INVISIBLE rather than GONE keeps the row's layout the same whether it is read or
            // not.
            holder.getView(R.id.viewUnread).visibility = if (item.readedFlg == 0) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                if (item.readedFlg == 0) {
                    markRead(item)
                }
                // open runs straight away, without waiting for the mark-read reply.
                open(item)
            }
        }
    }
}
