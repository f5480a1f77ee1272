/*
 * Builds a tabbed pager from the consume-type map held in the app cache. It makes one
 * ConsumptionListView per map key and one tab per key, titled with that key's value. Both loops
 * walk the same keys in the same order, so tab i always matches page i. With no map, or an empty
 * one, a tip is shown and neither pager nor tabs are set up.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.ui.view.ConsumptionListView
import com.telnoren.talentcloud.cache.AppCache
import kotlinx.android.synthetic.main.bundle_workbench_activity_consumption_manage.*

/**
 * 消费标准设置: one tab of standards per consume type of the system settings (type id to name).
 */
@Route(path = "/workbench/consumption_manage")
class ConsumptionManageActivity : BaseFragmentActivity() {

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_consumption_manage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("消费标准设置")
        val types = AppCache.getInstance(this).systemInfoService
        if (types == null || types.isEmpty()) {
            showTip("无消费类型", 4)
            return
        }
        // Every page is built up front. The adapter below only attaches and detaches these same
        // views, so a page keeps its state when it scrolls out and back.
        val pages = types.keys.map { ConsumptionListView(this, it) }
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        for (key in types.keys) {
            tabs.addTab(QMUITabSegment.Tab(types[key]))
        }
        // Passing false keeps the tabs added above instead of taking titles from the adapter,
        // which supplies none.
        tabs.setupWithViewPager(pager, false)
    }
}
