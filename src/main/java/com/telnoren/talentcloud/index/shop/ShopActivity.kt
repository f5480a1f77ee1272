/*
 * Shows one shop's profile page, opened by route with a shop id, and lets the user collect the
 * shop, chat with it or start an order. onCreate injects the id, builds the views and the
 * four-section list, then sends one chained request for shop info, cases, evaluation tags and
 * evaluations. A logged-in user also gets a collect-status query. Each response fills one of the
 * shared section entries shop1 to shop4, which the adapter renders in that order, and then
 * notifies the adapter. The tab bar and the scroll position are kept in step through the section
 * heights h1 to h3, which the scroll, case-list and expand callbacks refresh.
 */
package com.telnoren.talentcloud.index.shop

import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ms.square.android.expandabletextview.ExpandableTextView
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaChainCallBack
import com.tianpeng.client.tina.callback.TinaEndCallBack
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.tianpeng.client.tina.callback.TinaStartCallBack
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.im.common.ImContactProxy
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.adapter.ShopAdapter
import com.telnoren.talentcloud.index.shop.model.AddShopCollectRequest
import com.telnoren.talentcloud.index.shop.model.CheckUserPubRequest
import com.telnoren.talentcloud.index.shop.model.CheckUserPubResponse
import com.telnoren.talentcloud.index.shop.model.GetShopCollectReponse
import com.telnoren.talentcloud.index.shop.model.GetShopCollectRequest
import com.telnoren.talentcloud.index.shop.model.RemoveShopCollectRequest
import com.telnoren.talentcloud.index.shop.model.ShopAptitude
import com.telnoren.talentcloud.index.shop.model.ShopCase
import com.telnoren.talentcloud.index.shop.model.ShopCaseListReponse
import com.telnoren.talentcloud.index.shop.model.ShopCaseListRequest
import com.telnoren.talentcloud.index.shop.model.ShopEvalTagReponse
import com.telnoren.talentcloud.index.shop.model.ShopEvalTagRequest
import com.telnoren.talentcloud.index.shop.model.ShopEvalute
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListRequest
import com.telnoren.talentcloud.index.shop.model.ShopInfo
import com.telnoren.talentcloud.index.shop.model.ShopInfoReponse
import com.telnoren.talentcloud.index.shop.model.ShopInfoRequest
import com.telnoren.talentcloud.index.shop.model.ShopIntro
import com.telnoren.talentcloud.index.shop.view.AutoFitLinearLayout
import com.telnoren.talentcloud.index.usercenter.proxy.LoginProxy
import com.telnoren.talentcloud.index.view.BoxPopupWindow
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse
import com.telnoren.talentcloud.utils.StatusBarHelper
import com.telnoren.toolkit.ZbjConvertUtils
import com.telnoren.toolkit.ZbjToast
import com.telnoren.toolkit.cache.ZbjImageCache

import kotlinx.android.synthetic.main.bundle_index_activity_shop.*

@Route(path = "/index/shop")
class ShopActivity : BaseFragmentActivity(), ExpandableTextView.OnExpandStateChangeListener {

    // Pixel heights of the first three list sections (cases, intro, evaluations); their running
    // sums are the scroll offsets where the intro, evaluation and aptitude tabs begin. intCaseList
    // estimates them first, and each scroll replaces them with measured child heights.
    private var h1: Int = 0
    private var h2: Int = 0
    private var h3: Int = 0
    // Index of the highlighted tab, 0 to 3. It starts at 0, so updateBar(0) does nothing until
    // another tab has been selected.
    private var curIndex: Int = 0

    // Set once shop info arrives; chat and hire do nothing while it is null.
    private var mShopInfo: ShopInfo? = null
    // Assigned in initData, which runs after initView; the click listeners that use it cannot fire
    // before onCreate has run both.
    lateinit var loginProxy: LoginProxy


    // Filled by ARouter.inject from the route extras; JvmField exposes it as a plain field for the
    // injector. Every request parses it as a number, so a null or non-numeric id throws.
    @JvmField
    @Autowired
    var shopId: String? = null

    // Whether the shop is in the user's collection; it decides whether tvAdd removes or adds. It
    // is set from the status query and after each successful add or remove.
    var isCollect: Boolean = false
    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_shop
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.immersiveStatusBar(this@ShopActivity, 0f)
        // inject fills shopId and must run before initView, which builds the adapter with
        // shopId!!. initView must run before initData, because initData's callbacks write into the
        // section entries, adapter and popup that initView creates.
        ARouter.getInstance().inject(this)

        initView()

        initData()
    }

    override fun setCustomStatusBar() {
    }

    private fun initData() {
        loginProxy = LoginProxy(this)

        val shopInfoRequest = ShopInfoRequest()
        val shopCaseListRequest = ShopCaseListRequest()
        val shopEvalTagRequest = ShopEvalTagRequest()
        val shopEvaluteListRequest = ShopEvaluteListRequest()

        // Only the first three cases and evaluations are fetched for this page.
        shopCaseListRequest.size = 3
        shopEvaluteListRequest.size = 3

        shopInfoRequest.shopId = shopId!!.toLong()
        shopCaseListRequest.shopId = shopId!!.toLong()
        shopEvalTagRequest.shopId = shopId!!.toLong()
        shopEvaluteListRequest.shopId = shopId!!.toLong()


        // The callBack entries follow the same order as the call entries, each typed to its
        // request's response. The start and end callbacks show and hide the loading view.
        Tina.build(10010).
                startCallBack(object : TinaStartCallBack {
                    override fun start() {
                        showLoading()
                    }
                }).endCallBack(object : TinaEndCallBack {
            override fun end() {
                hideLoading()
            }
        }).call(shopInfoRequest)
                .call(shopCaseListRequest)
                .call(shopEvalTagRequest)
                .call(shopEvaluteListRequest)
                .callBack(object : TinaChainCallBack<ShopInfoReponse> {
                    // Only a response with non-null data fills the header; a failure shows its
                    // error text in a toast.
                    override fun onSuccess(p0: Any?, response: ShopInfoReponse?): Any? {
                        response?.let {
                            it.data?.let {
                                intTopData(it)
                            }
                        }
                        return null
                    }

                    override fun onFail(msg: TinaException?) {
                        if (msg != null) {
                            ZbjToast.show(this@ShopActivity, msg.errorMsg)
                        }
                    }

                })
                .callBack(object : TinaChainCallBack<ShopCaseListReponse> {
                    // A missing case list leaves the case section and the h1 estimate unchanged;
                    // failures are silent.
                    override fun onSuccess(p0: Any?, response: ShopCaseListReponse?): Any? {
                        if (response?.data != null) {
                            intCaseList(response?.data!!)
                        }
                        return null
                    }

                    override fun onFail(msg: TinaException?) {
                    }
                }).callBack(object : TinaChainCallBack<ShopEvalTagReponse> {
                    // hands the tag response on to the evaluation list callback
                    override fun onSuccess(p0: Any?, response: ShopEvalTagReponse?): Any? {
                        return response
                    }

                    override fun onFail(msg: TinaException?) {
                    }
                })
                .callBack(object : TinaChainCallBack<ShopEvaluteListReponse> {
                    override fun onSuccess(p0: Any?, response: ShopEvaluteListReponse?): Any? {
                        response?.let {
                            it.data?.let {
                                // p0 is the value returned by the previous chain callback, here
                                // the tag response; if that callback handed on null, the update
                                // is skipped.
                                (p0 as? ShopEvalTagReponse)?.let { eval -> intEvalute(eval, it) }
                            }
                        }
                        return null
                    }

                    override fun onFail(msg: TinaException?) {
                    }

                }).request()


        // Collect status is queried only for a logged-in user; otherwise isCollect stays false and
        // tvAdd keeps its layout look.
        if (UserCache.getInstance(this@ShopActivity).isLogin()) {
            val getShopCollectRequest = GetShopCollectRequest()
            getShopCollectRequest.shopId = shopId!!.toLong()
            Tina.build().call(getShopCollectRequest).callBack(object : TinaSingleCallBack<GetShopCollectReponse> {
                override fun onSuccess(response: GetShopCollectReponse?) {
                    if (response != null) {
                        // Syncs the button, the flag and the popup: a collected shop shows the
                        // gray joined label, otherwise the orange add label. Unlike addCollect and
                        // removeCollect, this does not change the text color.
                        isCollect = response.data
                        if (response.data) {
                            tvAdd.background = resources.getDrawable(R.drawable.bundle_index_round_gray)
                            tvAdd.text = "已加入"
                            mListPopup.hideAdd(true)
                        } else {
                            tvAdd.background = resources.getDrawable(R.drawable.bundle_index_round_orange)
                            tvAdd.text = "+加入供应库"
                            mListPopup.hideAdd(false)
                        }
                    }

                }

                override fun onFail(p0: TinaException?) {
                }


            }).request()
        }


    }

    // Evaluation section entry, third in the adapter list; created in initView.
    lateinit var shop3: ShopEvaluteListReponse
    // Stores both the tags and the evaluations on the shared entry, so the adapter redraws that
    // section from it.
    private fun intEvalute(eval: ShopEvalTagReponse, data: List<ShopEvalute>) {
        shop3?.eval = eval
        shop3?.data = data
        // Pushes the evaluation changes to the list.
        adapter.notifyDataSetChanged()
    }


    // Intro section entry, second in the adapter list; its content is the shop's company intro.
    lateinit var shop2: ShopIntro
    // Fills the case section and estimates the first two section heights, so the tab jumps work
    // before any scroll has measured them.
    private fun intCaseList(data: List<ShopCase>) {
        shop1.data = data
        adapter.notifyDataSetChanged()

        // The case section estimate is a 98dp header plus 1px plus 100dp per case. At density 2
        // with three cases: 196 + 1 + 600 = 797 px.
        h1 = ZbjConvertUtils.dip2px(this@ShopActivity, 98f) + 1 + ZbjConvertUtils.dip2px(this@ShopActivity, 100f) * data.size
        // The intro estimate is 50dp plus 1px plus the second list child's measured height, so
        // that child must already be laid out here.
        h2 = ZbjConvertUtils.dip2px(this@ShopActivity, 50f) + 1 + recyclerView.getChildAt(1).measuredHeight
    }

    // Fills the header views and the intro and aptitude sections from shop info; the stored
    // mShopInfo later feeds chat and hire.
    private fun intTopData(data: ShopInfo) {

        mShopInfo = data
        // The same head image goes to the large header icon and to the small collapsed-toolbar
        // icon; the name is likewise set in both places.
        ZbjImageCache.getInstance().downloadImage(topCivIcon, data.headUrl, R.mipmap.bundle_index_default_face)
        ZbjImageCache.getInstance().downloadImage(civIcon, data.headUrl, R.mipmap.bundle_index_default_face)
        tvName.text = data.name
        topTvName.text = data.name
        tvAddress.text = data.provinceName + " " + data.cityName
        flTag.setLineCout(2)
        flTag.setLineMode(0)
        // Adds one chip per skill; skills and realInfo must be non-null, or the !! throws.
        data.skills!!.forEach { i -> flTag.addView(creatTag(i)) }

        shop2?.content = data.companyIntro
        val realInfo = data.realInfo!!

        // LinkedHashMap keeps insertion order, so the aptitude section lists ID card, guarantee
        // letter and business license first, then user certificates. Empty picture fields are
        // skipped.
        val certificateMap = LinkedHashMap<String, String>()
        if (!TextUtils.isEmpty(realInfo.card_pic))
            certificateMap["个人身份证"] = realInfo.card_pic!!
        if (!TextUtils.isEmpty(realInfo.letter_pic))
            certificateMap["担保函"] = realInfo.letter_pic!!
        if (!TextUtils.isEmpty(realInfo.license_pic))
            certificateMap["营业执照"] = realInfo.license_pic!!

        if (data.userCertificate != null && data.userCertificate!!.isNotEmpty()) {
            // Keys come from it.name + "", which turns a null name into the text "null". A
            // repeated name overwrites the earlier picture but keeps the earlier position.
            data.userCertificate!!.forEach { certificateMap.put(it.name + "", it.imgurl!!) }
        }

        shop4?.data = certificateMap.toMap()
        adapter.notifyDataSetChanged()

    }


    // Builds one skill chip: white 12dp single-line text, cut with an ellipsis at the end, with
    // 10dp side and 5dp vertical padding. The 5dp right and top margins space the chips within
    // flTag.
    fun creatTag(tag: String): TextView {
        val margin = ZbjConvertUtils.dip2px(this@ShopActivity, 5f)
        val pd1 = ZbjConvertUtils.dip2px(this@ShopActivity, 10f)
        val pd2 = ZbjConvertUtils.dip2px(this@ShopActivity, 5f)

        val tvTag = TextView(this@ShopActivity)
        tvTag.text = tag
        tvTag.setTextColor(Color.WHITE)
        tvTag.setBackgroundResource(R.drawable.round_white)
        tvTag.gravity = Gravity.CENTER
        tvTag.setPadding(pd1, pd2, pd1, pd2)
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)//设置字体大小
        tvTag.setLines(1)
        tvTag.ellipsize = TextUtils.TruncateAt.END

        val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.rightMargin = margin
        lp.topMargin = margin
        tvTag.layoutParams = lp
        return tvTag
    }

    // Highlights a tab (0 cases, 1 intro, 2 evaluations, 3 aptitude) by resetting all four to gray
    // with their lines hidden, then coloring the chosen one. Passing the current index does
    // nothing, so the scroll listener does not redraw on every pixel. An index outside 0 to 3
    // leaves all four gray.
    private fun updateBar(index: Int) {
        if (curIndex != index) {
            curIndex = index
            barTvExample.setTextColor(resources.getColor(R.color.qmui_config_color_gray_6))
            barLineExample.visibility = View.GONE
            barTvIntro.setTextColor(resources.getColor(R.color.qmui_config_color_gray_6))
            barLineIntro.visibility = View.GONE
            barTvEval.setTextColor(resources.getColor(R.color.qmui_config_color_gray_6))
            barLineEval.visibility = View.GONE
            barTvApt.setTextColor(resources.getColor(R.color.qmui_config_color_gray_6))
            barLineApt.visibility = View.GONE

            when (index) {
                0 -> {
                    barTvExample.setTextColor(resources.getColor(R.color.bundle_index_d95348))
                    barLineExample.visibility = View.VISIBLE
                }
                1 -> {
                    barTvIntro.setTextColor(resources.getColor(R.color.bundle_index_d95348))
                    barLineIntro.visibility = View.VISIBLE
                }
                2 -> {
                    barTvEval.setTextColor(resources.getColor(R.color.bundle_index_d95348))
                    barLineEval.visibility = View.VISIBLE
                }
                3 -> {
                    barTvApt.setTextColor(resources.getColor(R.color.bundle_index_d95348))
                    barLineApt.visibility = View.VISIBLE
                }
            }
        }

    }

    lateinit var adapter: ShopAdapter
    private fun initView() {

        // The list itself does not scroll, because nested scrolling is turned off below; the outer
        // nestedScrollView does the scrolling.
        val layoutManager = LinearLayoutManager(this@ShopActivity, LinearLayoutManager.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true

        // Each tab jumps to the running sum of the heights of the sections above its own. While
        // the heights are still 0, every jump goes to the top.
        barExample.setOnClickListener({
            nestedScrollView.scrollTo(0, 0)
            updateBar(0)
        })

        barIntro.setOnClickListener({
            nestedScrollView.scrollTo(0, h1)
            updateBar(1)
        })

        barEval.setOnClickListener({
            nestedScrollView.scrollTo(0, h1 + h2)
            updateBar(2)
        })

        barApt.setOnClickListener({
            nestedScrollView.scrollTo(0, h1 + h2 + h3)
            updateBar(3)
        })


        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = layoutManager
        // On every scroll, refreshes h1 to h3 from the first three list children, taken as the
        // case, intro and evaluation sections, then picks the tab whose section contains scrollY.
        // Example: with h1 800, h2 400 and h3 600, scrollY 1000 is below 1200, so tab 1; scrollY
        // 1900 is past 1800, so tab 3.
        nestedScrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            h1 = recyclerView.getChildAt(0).measuredHeight
            h2 = recyclerView.getChildAt(1).measuredHeight
            h3 = recyclerView.getChildAt(2).measuredHeight


            when {
                scrollY < h1 -> updateBar(0)
                scrollY < h1 + h2 -> updateBar(1)
                scrollY < h1 + h2 + h3 -> updateBar(2)
                else -> updateBar(3)
            }
        }

        setSupportActionBar(toolbar);
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        toolbar.setNavigationOnClickListener({
            onBackPressed()
        })


        // Both title colors are transparent, so the collapsing layout shows no title; topTvName
        // shows the name instead.
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT)
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT)

        (viewHead as AutoFitLinearLayout).setImage(R.mipmap.bundle_index_shop_bg)


        val toolbarHeight = ZbjConvertUtils.dip2px(this@ShopActivity, 48f)
        val initHeight = ZbjConvertUtils.dip2px(this@ShopActivity, 140f)

        // dis is negative: the collapse distance from 140dp down to 48dp. At density 2, dis = 96 -
        // 280 = -184. An offset of -92 gives alpha 1 - 0.5 = 0.5, and -184 or beyond gives 0 after
        // clamping. The header fades out while the small icon and name fade in by the same amount.
        val dis = (toolbarHeight - initHeight)
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            var alpha = 1.0f - verticalOffset * 1.0f / dis
            if (alpha < 0) {
                alpha = 0.0f
            }
            viewHead.alpha = alpha
            topCivIcon.alpha = 1 - alpha
            topTvName.alpha = 1 - alpha
        }

        // Popup menu, 130dp wide. Entry 0 only adds the shop to the collection, after login, then
        // closes the popup; entry 1 opens the main route. A logged-out user is sent to login and
        // the popup stays open.
        val popView = LayoutInflater.from(applicationContext).inflate(R.layout.bundle_index_shop_pop, null)
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130f, resources.displayMetrics).toInt()
        mListPopup = BoxPopupWindow(
                popView,
                width
        )

        mListPopup.setOnSeletedListener(object : BoxPopupWindow.OnSeletedListener {
            override fun onSelected(index: Int) {
                if (index == 0) {
                    if (!UserCache.getInstance(this@ShopActivity).isLogin()) {
                        loginProxy!!.login()
                    } else {
                        addCollect()
                        mListPopup.dismiss()
                    }
                } else if (index == 1) {
                    ARouter.getInstance().build("/app/main").navigation()
                }

            }
        })
        tvMenu.setOnClickListener {
            mListPopup.show(tvMenu)
        }

        // The section entries are created once here and changed in place by the response handlers.
        // Their order in this list is the adapter's section order, which the tab indices and h1 to
        // h3 follow.
        shop1 = ShopCaseListReponse()
        shop2 = ShopIntro()
        shop3 = ShopEvaluteListReponse()
        shop4 = ShopAptitude()
        val shopDataList = mutableListOf<MultiItemEntity>(shop1, shop2, shop3, shop4)

        adapter = ShopAdapter(shopDataList, shopId!!)
        // The activity is the expand listener, so expanding or collapsing the intro text refreshes
        // h2.
        adapter.setOnExpandStateChangeListener(this)
        recyclerView.adapter = adapter


        // Toggles collection according to isCollect. The UI changes only in the request callbacks,
        // so a failed request leaves it as it was.
        tvAdd.setOnClickListener {
            if (!UserCache.getInstance(this@ShopActivity).isLogin()) {
                loginProxy!!.login()
            } else {
                if (isCollect) {
                    removeCollect()
                } else {
                    addCollect()
                }
            }

        }


        // Starts a chat with the shop once its info has loaded; a tap before that does nothing.
        tvIm.setOnClickListener {
            if (!UserCache.getInstance(this@ShopActivity).isLogin()) {
                loginProxy!!.login()
            } else {
                if (mShopInfo != null) {
                    ImContactProxy(this@ShopActivity).startImChart(shopId, mShopInfo!!.name, mShopInfo!!.headUrl, null);
                }
            }
        }

        tvHire.setOnClickListener {
            if (!UserCache.getInstance(this@ShopActivity).isLogin()) {
                loginProxy.login()
            } else {
                hire()
            }
        }

    }

    // Asks the server whether the user may place an order. Only a true answer with shop info
    // loaded opens order submission with the shop's name and id. A false answer shows nothing; a
    // failure shows its message in a toast.
    private fun hire() {
        Tina.build()
                .call(CheckUserPubRequest())
                .callBack(object : TinaSingleCallBack<CheckUserPubResponse> {
                    override fun onSuccess(response: CheckUserPubResponse?) {
                        if (response != null && response.data && mShopInfo != null) {
                            // shopId is parsed as Int here, while the requests parse it as Long,
                            // so the id must also fit in Int.
                            ARouter.getInstance().build("/order/order_submit").withString("sellerName", mShopInfo!!.name)
                                    .withInt("sellerId", shopId!!.toInt())
                                    .navigation()
                        }
                    }

                    override fun onFail(e: TinaException?) {
                        if (e != null) {
                            ZbjToast.show(this@ShopActivity, e.errorMsg)
                        }
                    }
                })
                .request()
    }

    // On success, shows the orange add label with white text, clears isCollect and calls
    // hideAdd(false). A failure is silent and leaves the state unchanged.
    private fun removeCollect() {
        val removeShopCollectRequest = RemoveShopCollectRequest()
        removeShopCollectRequest.shopId = shopId!!.toLong()
        Tina.build().call(removeShopCollectRequest)
                .callBack(object : TinaSingleCallBack<ZbjTinaBaseResponse> {
                    override fun onSuccess(response: ZbjTinaBaseResponse?) {
                        if (response != null) {
                            tvAdd.background = resources.getDrawable(R.drawable.bundle_index_round_orange)
                            tvAdd.setTextColor(Color.WHITE)
                            tvAdd.setTextColor(Color.WHITE)
                            tvAdd.text = "+加入供应库"
                            isCollect = false
                            mListPopup.hideAdd(false)
                        }
                    }

                    override fun onFail(p0: TinaException?) {
                    }

                }).request()
    }

    // The reverse of removeCollect: on success, the gray joined label in the text color resource,
    // isCollect true and hideAdd(true).
    private fun addCollect() {
        val addShopCollectRequest = AddShopCollectRequest()
        addShopCollectRequest.shopId = shopId!!.toLong()
        Tina.build().call(addShopCollectRequest)
                .callBack(object : TinaSingleCallBack<ZbjTinaBaseResponse> {
                    override fun onSuccess(response: ZbjTinaBaseResponse?) {
                        if (response != null) {
                            tvAdd.background = resources.getDrawable(R.drawable.bundle_index_round_gray)
                            tvAdd.setTextColor(resources.getColor(R.color.bundle_index_text_color))
                            tvAdd.text = "已加入"
                            isCollect = true
                            mListPopup.hideAdd(true)
                        }
                    }

                    override fun onFail(p0: TinaException?) {
                    }

                }).request()
    }

    // Menu popup, built in initView and also updated by the collect callbacks.
    lateinit var mListPopup: BoxPopupWindow
    // Case section entry, first in the adapter list.
    lateinit var shop1: ShopCaseListReponse
    // Aptitude section entry, last in the adapter list; holds the ordered certificate map.
    lateinit var shop4: ShopAptitude
    // Re-measures the intro section when its text expands or collapses, so the evaluation and
    // aptitude tab jumps stay accurate.
    override fun onExpandStateChanged(textView: TextView?, isExpanded: Boolean) {
        h2 = recyclerView.getChildAt(1).measuredHeight
    }
}
