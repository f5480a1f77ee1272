/*
 * Hosts three ApprovalListView pages in a QMUIViewPager under a fixed tab strip; all pages share
 * one queryType and differ only in state 1, 2 and 3. init must run before anything else, because
 * it inflates the layout, fills the lateinit pager and tab fields, builds the pages and their
 * adapter, and then sets up the tabs. Lists load lazily: the first page loads at once, and each
 * other page loads when its tab is selected, through renderView, which each ApprovalListView runs
 * only once.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.view

import android.content.Context
import android.graphics.Color
import android.support.v4.view.PagerAdapter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.telnoren.talentcloud.base.BaseView
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.toolkit.ZbjConvertUtils

import java.util.ArrayList

class ApprovalListViewPager: FrameLayout {
    private var queryType: String? = null
    private lateinit var mViewPager: QMUIViewPager
    /**
     * Holds the page views in tab order; the adapter hands out these same instances rather than
     * building new ones.
     */
    private val mPageList: MutableList<View> = ArrayList()
    private lateinit var mTabSegment: QMUITabSegment
    private var mPagerAdapter: PagerAdapter? = null

    constructor(context: Context):super(context)

    constructor(context: Context,attrs: AttributeSet?):super(context,attrs)

    fun init(queryType: String?) {
        this.queryType = queryType

        LayoutInflater.from(context).inflate(R.layout.bundle_workbench_page_approval_list,this)
        mViewPager = findViewById(R.id.pager)
        mTabSegment = findViewById(R.id.tabs)

        initListPagers()
        initTabs()
    }

    private fun initListPagers(){
        mPageList.add(ApprovalListView(context,queryType,1))
        mPageList.add(ApprovalListView(context,queryType,2))
        mPageList.add(ApprovalListView(context,queryType,3))

        mPagerAdapter = object : PagerAdapter() {
            // Pages are keyed by the view itself, which is why instantiateItem returns the view it
            // added.
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view === obj
            }

            override fun getCount(): Int {
                // This count is fixed at 3 to match the three views added in initListPagers.
                return 3
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view: View = mPageList[position]
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                container.addView(view, params)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // A limit of 3 keeps all three pages within the offscreen range, so a list keeps its
        // loaded data when the user swipes away from it.
        mViewPager.offscreenPageLimit = 3
        mViewPager.adapter = mPagerAdapter
    }

    fun initTabs() {
        mTabSegment.reset()
        mTabSegment.setHasIndicator(true)
        mTabSegment.setIndicatorPosition(false)
        mTabSegment.setIndicatorWidthAdjustContent(true)
        mTabSegment.setMode(QMUITabSegment.MODE_FIXED)
        mTabSegment.setPadding(30, 0, 30, 0)

        // Labels depend on queryType: "1" gets one set of wordings, and any other value, including
        // null, gets the other. The tab order matches states 1, 2 and 3 of the pages.
        val itemCwdfsp  = QMUITabSegment.Tab(if("1"==queryType) "待审批" else "待我审批")
        val itemCcsp = QMUITabSegment.Tab(if("1"==queryType) "已通过" else "我已通过")
        val itemSljjzb = QMUITabSegment.Tab(if("1"==queryType) "未通过" else "我已拒绝")

        mTabSegment.addTab(itemCwdfsp)
            .addTab(itemCcsp)
            .addTab(itemSljjzb)
        mTabSegment.setTabTextSize(ZbjConvertUtils.dip2px(context,15f))
        mTabSegment.setDefaultSelectedColor(Color.parseColor("#d95348"))
        mTabSegment.setDefaultNormalColor(Color.parseColor("#999999"))

        // 关联 mViewPager，不使用 adapter 的标题
        mTabSegment.setupWithViewPager(mViewPager, false)

        // 选中某页时加载该页数据
        mTabSegment.addOnTabSelectedListener(object :QMUITabSegment.OnTabSelectedListener{
            override fun onTabReselected(index: Int) {

            }

            override fun onTabUnselected(index: Int) {

            }

            override fun onTabSelected(index: Int) {
                // Selecting a tab again starts no new load, because ApprovalListView's guard runs
                // setup only the first time.
                if(mViewPager.getChildAt(index)!=null)
                (mPageList[index] as BaseView).renderView(null)
            }

            override fun onDoubleTap(index: Int) {

            }
        })

        //默认加载第一项
        (mPageList[0] as BaseView).renderView(null)
    }
}
