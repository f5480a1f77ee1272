/*
 * Two-tab screen whose pages are plain views built once in onCreate and kept in a list. Both views
 * receive the same Bundle holding the keyword before they are shown. The pager adapter only
 * attaches and detaches those same views. Swiping is off, so the tab bar and change are the only
 * ways to switch pages.
 */
package com.telnoren.talentcloud.index.search.activity

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.base.BaseView
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.search.view.CollectResultView
import com.telnoren.talentcloud.index.search.view.SearchResultView

/**
 * Supplier search: tab 0 searches by the keyword "content", tab 1 is the enterprise's own
 * supplier library.
 */
@Route(path = "/index/search_result")
class SearchResultActivity : BaseFragmentActivity() {

    private lateinit var pager: QMUIViewPager

    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_search_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBar = findViewById<QMUITopBar>(R.id.topbar)
        topBar.setTitle("找供应商")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val pages = listOf<BaseView>(SearchResultView(this), CollectResultView(this))
        val content = Bundle()
        // A missing extra becomes an empty keyword rather than null.
        content.putString("content", intent.getStringExtra("content") ?: "")
        pages.forEach { it.renderView(content) }
        pager = findViewById(R.id.pager)
        pager.setSwipeable(false)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        val tabs = findViewById<QMUITabSegment>(R.id.tabs)
        tabs.addTab(QMUITabSegment.Tab("找供应商")).addTab(QMUITabSegment.Tab("我的供应库"))
        // Passing false keeps the two tabs added above instead of taking titles from the adapter,
        // which defines none.
        tabs.setupWithViewPager(pager, false)
    }

    /** Shows tab index: 0 the search, 1 the supplier library. */
    fun change(index: Int) {
        // pager is a lateinit set in onCreate, so calling change before that throws.
        pager.currentItem = index
    }
}
