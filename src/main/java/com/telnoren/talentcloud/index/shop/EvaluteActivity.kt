/*
 * Shows a shop's rating page: an overall score, three score circles compared against peer values,
 * impression tags, and a pager of good, normal and bad review lists under a sticky tab bar. The
 * shop id arrives through ARouter injection and goes into EvaluateTabPresenterImpl, which drives
 * loading: p_initData or p_pulldownRefreshData lead to onRefreshing and then to onDataLaunch or
 * onDataLaunchFailed. onDataLaunch fills the score panels, tags and tab counts, then rebuilds the
 * pager with three fresh tab fragments. CommentBar clicks move the pager, and each page change
 * marks the matching bar tab and asks that fragment to load, retrying until it is attached. The
 * presenter is torn down in onStop with the same hashCode key it was created with.
 */
package com.telnoren.talentcloud.index.shop

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.winnie.stickynav.base.StickyNavScrollBaseLayout
import com.winnie.stickynav.base.StickyPullToRefreshBaseLayout
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.adapter.EvaluatePagerAdapter
import com.telnoren.talentcloud.index.shop.evalute.EvaluateBadTabFragment
import com.telnoren.talentcloud.index.shop.evalute.EvaluateGoodTabFragment
import com.telnoren.talentcloud.index.shop.evalute.EvaluateNormalTabFragment
import com.telnoren.talentcloud.index.shop.model.EvalTagItem
import com.telnoren.talentcloud.index.shop.model.ShopEvalDistribution
import com.telnoren.talentcloud.index.shop.model.ShopEvalDistributionReponse
import com.telnoren.talentcloud.index.shop.model.ShopEvalTagReponse
import com.telnoren.talentcloud.index.shop.model.ShopEvalute
import com.telnoren.talentcloud.index.shop.presenter.EvaluateTabPresenterImpl
import com.telnoren.talentcloud.index.shop.presenter.EvaluateTabView
import com.telnoren.talentcloud.index.shop.view.CommentBar
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import com.telnoren.toolkit.ZbjConvertUtils
import com.telnoren.toolkit.ZbjToast
import kotlinx.android.synthetic.main.bundle_index_activity_evalute.*

import java.text.DecimalFormat

/**
 * Reachable through this ARouter path; the route's extras fill shopId when onCreate calls inject.
 */
@Route(path = "/index/evalute")
class EvaluteActivity : BaseFragmentActivity(), EvaluateTabView {
    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_evalute
    }

    /**
     * Stays null until ARouter's inject runs in onCreate; it is read once, when the presenter is
     * built in initView.
     */
    @Autowired
    @JvmField
    var shopId: String? = null

    private lateinit var mPresenter: EvaluateTabPresenterImpl
    /**
     * Main-thread handler used only to post and cancel mShowRefreshing.
     */
    private val mRefreshHandler = Handler()
    /**
     * Posted with a 120 ms delay by onRefreshing and removed by both result callbacks, so a
     * response that arrives within 120 ms never shows the spinner.
     */
    private val mShowRefreshing = Runnable { stickyScrollView.setRefreshing() }
    private lateinit var mCommentBar: CommentBar
    lateinit var mViewPager: QMUIViewPager
    /**
     * These three are replaced with new instances on every initViewPager call, so any retry that
     * captured an older instance compares identity before using it.
     */
    lateinit var mGoodTabFragment: EvaluateGoodTabFragment
    lateinit var mNormalTabFragment: EvaluateNormalTabFragment
    lateinit var mBadTabFragment: EvaluateBadTabFragment
    /**
     * Page indices; they must match the order in which initViewPager adds the fragments: good,
     * normal, bad.
     */
    val GOOD_TAB = 0
    val NORMAL_TAB = 1
    val BAD_TAB = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because the presenter is constructed from shopId.
        ARouter.getInstance().inject(this@EvaluteActivity)
        initView()
    }

    override fun onStop() {
        super.onStop()
        // Uses the same hashCode key that initView passed to the presenter's constructor.
        mPresenter.p_destroy(hashCode())
    }

    private fun initView() {
        mPresenter = EvaluateTabPresenterImpl(this, hashCode(), shopId)
        topbar.addLeftBackImageButton().setOnClickListener {
            onBackPressed()
        }
        topbar.setTitle("全部评价")

        mCommentBar = CommentBar(this)
        // The sticky layout pins the CommentBar as its tab bar and places the pager below it as
        // the tab content.
        stickyScrollView.refreshableView.setTabBar(mCommentBar)
        mViewPager = QMUIViewPager(this)
        // The pager is built in code, so it takes an id from resources; fragment pages are
        // attached to their container by view id.
        mViewPager.id = R.id.sticky_nav_tab_view

        stickyScrollView.refreshableView.setTabView(mViewPager)

        quality_circle.setUnit(getString(R.string.bundle_index_quality))
        speed_circle.setUnit(getString(R.string.bundle_index_speed))
        attitude_circle.setUnit(getString(R.string.bundle_index_attitude))

        stickyScrollView.setOnRefreshListener(object:StickyPullToRefreshBaseLayout.OnRefreshListener{
            override fun onRefresh() {
                // The refreshed data rebuilds the pager, which starts again at page 0, so the bar
                // is reset to the good tab to match.
                mCommentBar.setGoodTab()
                mPresenter.p_pulldownRefreshData()
            }
        })

        stickyScrollView.refreshableView.setScrollViewListener(object : StickyNavScrollBaseLayout.ScrollViewListener {
            override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
                // Horizontal swiping between tabs is enabled only while the tab bar is pinned;
                // before that, the pager does not take swipes.
                if (stickyScrollView.refreshableView.isNavSticky) {
                    mViewPager.setSwipeable(true)
                } else {
                    mViewPager.setSwipeable(false)
                }
            }
        })
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // do nothing
            }

            override fun onPageSelected(position: Int) {
                // Positions outside 0..2 match no branch and are ignored; only the newly selected
                // tab's fragment is asked to load.
                when (position) {
                    GOOD_TAB -> {
                        mCommentBar.setGoodTab()
                        initGoodEvaluateData()
                    }
                    NORMAL_TAB -> {
                        mCommentBar.setNormalTab()
                        initNormalEvaluateData()
                    }
                    BAD_TAB -> {
                        mCommentBar.setBadTab()
                        initBadEvaluateData()
                    }
                }
            }
        })
        // Initial bar state matches the pager's default item, 0.
        mCommentBar.setGoodTab()
        mCommentBar.setOnBarSelectedListener(object : CommentBar.OnBarSelectedListener {
            override fun onGoodCommentClicked() {
                // Setting currentItem fires onPageSelected above, which updates the bar and loads
                // the tab, so clicks only move the pager.
                if (mViewPager.currentItem != GOOD_TAB) {
                    mViewPager.currentItem = GOOD_TAB
                }
            }

            override fun onNormalCommentClicked() {
                if (mViewPager.currentItem != NORMAL_TAB) {
                    mViewPager.currentItem = NORMAL_TAB
                }
            }

            override fun onBadCommentClicked() {
                if (mViewPager.currentItem != BAD_TAB) {
                    mViewPager.currentItem = BAD_TAB
                }
            }
        })
        // The first load; its results come back through onRefreshing and onDataLaunch or
        // onDataLaunchFailed.
        initEvaluateData()
    }

    private fun initEvaluateData() {
        mPresenter.p_initData()
    }


    /**
     * A fragment may not be attached yet right after the adapter is set. This retries every 350 ms
     * until isAdded is true, while the activity is not finishing and the fragment is not replaced.
     */
    private fun initGoodEvaluateData() {
        if (mGoodTabFragment.isAdded) {
            mGoodTabFragment.initData()
        } else if (!isFinishing) {
            val fragment = mGoodTabFragment
            Handler().postDelayed(Runnable { if (fragment === mGoodTabFragment) initGoodEvaluateData() }, 350)
        }
    }

    /**
     * Same retry scheme as initGoodEvaluateData; the normal and bad tabs are loaded only from
     * onPageSelected, never from onDataLaunch.
     */
    private fun initNormalEvaluateData() {
        if (mNormalTabFragment.isAdded) {
            mNormalTabFragment.initData()
        } else if (!isFinishing) {
            val fragment = mNormalTabFragment
            Handler().postDelayed(Runnable { if (fragment === mNormalTabFragment) initNormalEvaluateData() }, 350)
        }
    }

    private fun initBadEvaluateData() {
        if (mBadTabFragment.isAdded) {
            mBadTabFragment.initData()
        } else if (!isFinishing) {
            val fragment = mBadTabFragment
            Handler().postDelayed(Runnable { if (fragment === mBadTabFragment) initBadEvaluateData() }, 350)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initScoreData(data: ShopEvalDistribution) {

        // Plain mean of the three user scores, e.g. speed 5, attitude 4, quality 3 gives 12 / 3 =
        // 4; the !! throws if userEvalLevel is absent.
        val fTotalScore: Float = (data.userEvalLevel!!.speed + data.userEvalLevel!!.attitude + data.userEvalLevel!!.quality) / 3
        val decimalFormat = DecimalFormat("###0.00")
        // Formats with two decimals, e.g. "4.00", then passes the string through
        // ZbjCommonUtils.removeTailZero.
        tv_totalscore.text = ZbjCommonUtils.removeTailZero(decimalFormat.format(fTotalScore))
        // Maps a 0..5 score onto a 0..100 bar, e.g. 4 / 5 * 100 = 80.
        progressbar_totalscore.progress = (fTotalScore / 5 * 100).toInt()

        // 质量
        val fQualityScore = data.userEvalLevel!!.quality
        // The circle takes a 0..1 fraction, so a 5-point score of 4 shows as 0.8.
        quality_circle.setProgress(fQualityScore / 5.0f)
        val fQuality = data.domainEvalLevel!!.quality
        // The user score is compared with the peer value from domainEvalLevel; the percentage is
        // the gap relative to the peer value, e.g. 4.5 vs 4.0 gives 0.5 / 4.0 = 0.125, shown as
        // "12.50%".
        if (fQualityScore > fQuality) {
            tv_quality.text = getString(R.string.bundle_index_higher_than_others)
            val comp = (fQualityScore - fQuality) / fQuality
            val decimalFormat1 = DecimalFormat("###0.00")
            iv_quality.text = decimalFormat1.format(comp.toDouble() * 100) + "%"
            iv_quality.setTextColor(resources.getColor(R.color.bundle_index_f23030))
            val mQualityDrawable: Drawable = resources.getDrawable(R.mipmap.bundle_index_arrow_white_up_red)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            mQualityDrawable.setBounds(0, 0, mQualityDrawable.getMinimumWidth(),
                    mQualityDrawable.getMinimumHeight())
            iv_quality.setCompoundDrawables(null, null, mQualityDrawable, null)
        } else if (fQualityScore == fQuality) {
            tv_quality.text = getString(R.string.bundle_index_compared_with_peers)
            iv_quality.text = getString(R.string.bundle_index_the_same_as_others)
            iv_quality.setTextColor(resources.getColor(R.color.bundle_index_b0b0b0))
            iv_quality.setCompoundDrawables(null, null, null, null)
        } else {
            tv_quality.text = getString(R.string.bundle_index_lower_than_others)
            // Gap taken the other way so it stays positive, e.g. 3.0 vs 4.0 gives 1.0 / 4.0 =
            // 0.25, shown as "25.00%" with the green down arrow.
            val comp = (fQuality - fQualityScore) / fQuality
            val decimalFormat1 = DecimalFormat("###0.00")
            iv_quality.text = decimalFormat1.format(comp.toDouble() * 100) + "%"
            iv_quality.setTextColor(resources.getColor(R.color.bundle_index_0ead51))
            val mQualityDrawable: Drawable = resources.getDrawable(R.mipmap.bundle_index_arrow_white_down_green)
            mQualityDrawable.setBounds(0, 0, mQualityDrawable.getMinimumWidth(),
                    mQualityDrawable.getMinimumHeight())
            iv_quality.setCompoundDrawables(null, null, mQualityDrawable, null)
        }

        // 速度
        val fSpeedScore = data.userEvalLevel!!.speed
        speed_circle.setProgress(fSpeedScore / 5.0f)
        val fSpeed = data.domainEvalLevel!!.speed
        // Same three-way comparison, colors and percentage rule as quality, applied to speed;
        // attitude below repeats it.
        if (fSpeedScore > fSpeed) {
            tv_speed.text = getString(R.string.bundle_index_higher_than_others)
            val comp = (fSpeedScore - fSpeed) / fSpeed
            val decimalFormat1 = DecimalFormat("###0.00")
            iv_speed.text = decimalFormat1.format(comp.toDouble() * 100) + "%"
            iv_speed.setTextColor(resources.getColor(R.color.bundle_index_f23030))
            val mQualityDrawable: Drawable = resources.getDrawable(R.mipmap.bundle_index_arrow_white_up_red)
            mQualityDrawable.setBounds(0, 0, mQualityDrawable.getMinimumWidth(),
                    mQualityDrawable.getMinimumHeight())
            iv_speed.setCompoundDrawables(null, null, mQualityDrawable, null)
        } else if (fSpeedScore == fSpeed) {
            tv_speed.text = getString(R.string.bundle_index_compared_with_peers)
            iv_speed.text = getString(R.string.bundle_index_the_same_as_others)
            iv_speed.setTextColor(resources.getColor(R.color.bundle_index_b0b0b0))
            iv_speed.setCompoundDrawables(null, null, null, null)
        } else {
            tv_speed.text = getString(R.string.bundle_index_lower_than_others)
            val comp = (fSpeed - fSpeedScore) / fSpeed
            val decimalFormat1 = DecimalFormat("###0.00")
            iv_speed.text = decimalFormat1.format(comp.toDouble() * 100) + "%"
            iv_speed.setTextColor(resources.getColor(R.color.bundle_index_0ead51))
            val mQualityDrawable: Drawable = resources.getDrawable(R.mipmap.bundle_index_arrow_white_down_green)
            mQualityDrawable.setBounds(0, 0, mQualityDrawable.getMinimumWidth(),
                    mQualityDrawable.getMinimumHeight())
            iv_speed.setCompoundDrawables(null, null, mQualityDrawable, null)
        }

        // 态度
        val fAttitudeScore = data.userEvalLevel!!.attitude

        attitude_circle.setProgress(fAttitudeScore / 5.0f)
        val fAttitude = data.domainEvalLevel!!.attitude
        if (fAttitudeScore > fAttitude) {
            tv_attitude.text = getString(R.string.bundle_index_higher_than_others)
            val comp = (fAttitudeScore - fAttitude) / fAttitude
            val decimalFormat1 = DecimalFormat("###0.00")
            iv_attitude.text = decimalFormat1.format(comp.toDouble() * 100) + "%"
            iv_attitude.setTextColor(resources.getColor(R.color.bundle_index_f23030))
            val mQualityDrawable: Drawable = resources.getDrawable(R.mipmap.bundle_index_arrow_white_up_red)
            mQualityDrawable.setBounds(0, 0, mQualityDrawable.getMinimumWidth(),
                    mQualityDrawable.getMinimumHeight())
            iv_attitude.setCompoundDrawables(null, null, mQualityDrawable, null)
        } else if (fAttitudeScore == fAttitude) {
            tv_attitude.text = getString(R.string.bundle_index_compared_with_peers)
            iv_attitude.text = getString(R.string.bundle_index_the_same_as_others)
            iv_attitude.setTextColor(resources.getColor(R.color.bundle_index_b0b0b0))
            iv_attitude.setCompoundDrawables(null, null, null, null)
        } else {
            tv_attitude.text = getString(R.string.bundle_index_lower_than_others)
            val comp = (fAttitude - fAttitudeScore) / fAttitude
            val decimalFormat1 = DecimalFormat("###0.00")
            iv_attitude.text = decimalFormat1.format(comp.toDouble() * 100) + "%"
            iv_attitude.setTextColor(resources.getColor(R.color.bundle_index_0ead51))
            val mQualityDrawable: Drawable = resources.getDrawable(R.mipmap.bundle_index_arrow_white_down_green)
            mQualityDrawable.setBounds(0, 0, mQualityDrawable.getMinimumWidth(),
                    mQualityDrawable.getMinimumHeight())
            iv_attitude.setCompoundDrawables(null, null, mQualityDrawable, null)
        }
    }

    private fun initPression(listPression: List<EvalTagItem>?) {

        if (!isFinishing) {
            // A null or empty tag list hides the tag layout and shows the placeholder text
            // instead.
            if (listPression == null || listPression.isEmpty()) {
                flowLayout.setVisibility(View.GONE)
                text_impression.setVisibility(View.VISIBLE)
            } else {
                flowLayout.setVisibility(View.VISIBLE)
                text_impression.setVisibility(View.GONE)
                val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT)
                val padding_verticalVal = ZbjConvertUtils.dip2px(this@EvaluteActivity, 6f)
                val padding_8dp = ZbjConvertUtils.dip2px(this@EvaluteActivity, 8f)
                val margin_10dp = ZbjConvertUtils.dip2px(this@EvaluteActivity, 10f)
                val padding_horizontalVal = ZbjConvertUtils.dip2px(this@EvaluteActivity, 15f)
                // One MarginLayoutParams instance is shared by every chip: 8 dp to the right and
                // 10 dp below, with no left or top margin.
                lp.leftMargin = 0
                lp.rightMargin = padding_8dp
                lp.topMargin = 0
                lp.bottomMargin = margin_10dp

                // Clears earlier chips so that a refresh replaces the tags and does not append
                // duplicates.
                flowLayout.removeAllViews()

                for (x in listPression) {
                    val tv = TextView(this)
                    tv.setTextColor(resources.getColor(R.color.bundle_index_text_color))
                    tv.setBackgroundResource(R.drawable.inpression_text_background)
                    tv.setTextSize(12.0f)
                    // 15 dp horizontal and 6 dp vertical padding inside each chip, with a 12sp tag
                    // name drawn over the inpression_text_background drawable.
                    tv.setPadding(padding_horizontalVal, padding_verticalVal, padding_horizontalVal, padding_verticalVal)
                    tv.setLayoutParams(lp)
                    tv.setText(x.name)
                    flowLayout.addView(tv, lp)
                }
            }
        }
    }

    private fun initBarNum(data: ShopEvalDistribution) {
        // Counts go to the bar in good, middle, poor order, matching its three tabs.
        val num1 = data.goodScore
        val num2 = data.middleScore
        val num3 = data.poorScore
        mCommentBar.setCommentNum(num1, num2, num3)
    }

    private fun initViewPager(goodScoreList: List<ShopEvalute>?) {
        // 初始化ViewPager
        val fragmens: ArrayList<Fragment> = ArrayList<Fragment>()
        // Fresh fragments on every call; old instances from an earlier load are dropped, which is
        // why the pending retries check identity.
        mGoodTabFragment = EvaluateGoodTabFragment()
        mNormalTabFragment = EvaluateNormalTabFragment()
        mBadTabFragment = EvaluateBadTabFragment()
        fragmens.add(mGoodTabFragment)
        fragmens.add(mNormalTabFragment)
        fragmens.add(mBadTabFragment)
        val fg: FragmentManager = getSupportFragmentManager()
        val adapterEvaluate = EvaluatePagerAdapter(fragmens, fg)
        mViewPager.setAdapter(adapterEvaluate)
        // A limit equal to the page count keeps all three fragments alive once created, instead of
        // destroying pages off screen.
        mViewPager.setOffscreenPageLimit(fragmens.size)

        // With a list, the good tab gets those items directly through onItemLoad with 1; with null
        // it loads its own data. onDataLaunch always passes null.
        if (goodScoreList != null) {
            mGoodTabFragment.onItemLoad(goodScoreList, 1)
        } else {
            mGoodTabFragment.initData() // 初始化data
        }
    }

    override fun onDataLaunch(response: ShopEvalDistributionReponse, tag: ShopEvalTagReponse) {
        // Cancels a spinner that is still pending, then ends any refresh already showing.
        mRefreshHandler.removeCallbacks(mShowRefreshing)
        stickyScrollView.onRefreshComplete()
        if (!isFinishing) {
            // When response.data is null, nothing on the page changes, although the refresh state
            // has already been cleared.
            response.data?.let { data ->
                initScoreData(data)
                // Throws if the tag response has no data; a null tags list inside it is handled by
                // initPression.
                initPression(tag.data!!.tags)
                initBarNum(data)
                initViewPager(null)
            }
        }
    }

    override fun onRefreshing() {
        mRefreshHandler.removeCallbacks(mShowRefreshing)
        // Removing the callback first keeps repeated calls from stacking spinner posts; only the
        // most recent one stays pending.
        mRefreshHandler.postDelayed(mShowRefreshing, 120)

    }

    override fun onDataLaunchFailed() {
        mRefreshHandler.removeCallbacks(mShowRefreshing)
        stickyScrollView.onRefreshComplete()
        if (!isFinishing) {
            // Only a toast is shown; earlier scores, tags and pages stay as they were.
            ZbjToast.show(this, getString(R.string.bundle_index_load_data_fail))
        }
    }
}
