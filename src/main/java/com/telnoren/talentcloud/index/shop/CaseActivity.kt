/*
 * Shows one shop case. On creation it reads the injected shop and case ids and sends the shop
 * summary request and the case detail request in one chained Tina call. mapUiData then builds the
 * page from the replies: header, attribute rows, shop card, and either a rich-text web view or a
 * list of image, video and audio items. Scrolling past a threshold fades in a white action bar and
 * a bottom bar, and scrolling back fades them out; each pair shares one animator field that drops
 * overlapping runs. The hire and chat buttons require login, and hiring first checks the user with
 * a server request.
 */
package com.telnoren.talentcloud.index.shop

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaChainCallBack
import com.tianpeng.client.tina.callback.TinaEndCallBack
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.tianpeng.client.tina.callback.TinaStartCallBack
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.config.Config
import com.telnoren.talentcloud.im.common.ImContactProxy
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.shop.model.CaseInfo
import com.telnoren.talentcloud.index.shop.model.CaseInfoRequest
import com.telnoren.talentcloud.index.shop.model.CaseInfoResponse
import com.telnoren.talentcloud.index.shop.model.CheckUserPubRequest
import com.telnoren.talentcloud.index.shop.model.CheckUserPubResponse
import com.telnoren.talentcloud.index.shop.model.ShopSimpleInfo
import com.telnoren.talentcloud.index.shop.model.ShopSimpleInfoRequest
import com.telnoren.talentcloud.index.shop.model.ShopSimpleInfoResponse
import com.telnoren.talentcloud.index.shop.view.AudioPlayView
import com.telnoren.talentcloud.index.shop.view.CaseAttrView
import com.telnoren.talentcloud.index.shop.view.CaseBridgeWebView
import com.telnoren.talentcloud.index.shop.view.VideoUiView
import com.telnoren.talentcloud.index.usercenter.proxy.LoginProxy
import com.telnoren.talentcloud.index.view.BoxPopupWindow
import com.telnoren.talentcloud.widget.CircleImageView
import com.telnoren.toolkit.ZbjConvertUtils
import com.telnoren.toolkit.ZbjToast
import com.telnoren.toolkit.cache.ZbjImageCache
import kotlin.jvm.JvmField

@Route(path = "/index/case")
class CaseActivity: BaseFragmentActivity() {
    override fun getContextViewId(): Int {
        return R.layout.bundle_index_activity_case
    }

    /**
     * Filled from the route extras by ARouter.inject in onCreate; initData needs it non-null and
     * numeric.
     */
    @JvmField
    @Autowired
    var shopId:String? = null

    @JvmField
    @Autowired
    var caseId:String? = null

    /**
     * Scroll offset in pixels that separates the transparent header state from the opaque one. It
     * stays 0 until initView sets it to 100 dp.
     */
    var scrollThreshold = 0

    lateinit var mListPopup: BoxPopupWindow
    lateinit var loginProxy:LoginProxy

    /**
     * Stays uninitialized if the shop reply fails or has no data, so every reader checks
     * isInitialized before use.
     */
    lateinit var mShopInfo : ShopSimpleInfo
    /**
     * Assigned just before mapUiData runs, which the audio branch depends on.
     */
    lateinit var mCaseinfo:CaseInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initData, which reads shopId and caseId.
        ARouter.getInstance().inject(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Views and listeners are set up before the requests go out; the page content is filled in
        // later, when the case reply arrives.
        initView()
        initData()
    }

    private fun initData(){
        loginProxy = LoginProxy(this)

        // Both ids must be present and parse as Long. Otherwise !! or toLong throws here, before
        // any request is built.
        val requstShopInfo = ShopSimpleInfoRequest(shopId!!.toLong())
        val requstCaseinfo = CaseInfoRequest().apply {
            directoryId = caseId!!.toLong()
        }
        // The start and end callbacks show and hide the loading indicator around the whole chain.
        Tina.build(10010)
                .startCallBack(object : TinaStartCallBack{
                    override fun start() {
                        showLoading()
                    }
                })
                .endCallBack(object : TinaEndCallBack{
                    override fun end() {
                        hideLoading()
                    }
                })
                .call(requstShopInfo)
                .call(requstCaseinfo)
                .callBack(object : TinaChainCallBack<ShopSimpleInfoResponse> {
                    // Its type parameter pairs this callback with the shop request. When there is
                    // no data it leaves mShopInfo unset, and the case page still renders without
                    // shop details.
                    override fun onSuccess(request: Any?, response: ShopSimpleInfoResponse?): Any? {

                        if(response?.data!=null){
                            mShopInfo = response.data!!
                        }
                        return null
                    }

                    override fun onFail(msg: TinaException?) {

                    }
                })
                .callBack(object : TinaChainCallBack<CaseInfoResponse>{
                    // This callback is the only path into mapUiData, so a failed case request
                    // leaves the page empty apart from the toast.
                    override fun onSuccess(request: Any?, serviceCaseResponse: CaseInfoResponse): Any? {

                        if(serviceCaseResponse.data!=null){
                            mCaseinfo = serviceCaseResponse.data!!
                            mapUiData(serviceCaseResponse.data!!)
                        }
                        return null
                    }

                    // The error text is shown only when an exception object is supplied.
                    override fun onFail(e: TinaException?) {
                        if(e!=null){
                            ZbjToast.show(this@CaseActivity,e.errorMsg)
                        }
                    }
                })
                .request()
    }

    /**
     * Builds the whole case page from a CaseInfo. It is called once, from the case reply, and
     * reads mShopInfo only if the shop reply has already set it.
     */
    private fun mapUiData(caseinfo:CaseInfo){
        val w = Config.WIDTH
        // The cover keeps a 520:314 shape at full screen width. For example, with WIDTH 1080 the
        // height is 314*1080/520f = 652.15, which gives 652.
        val h = (314 * w/520f).toInt()
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,h)
        findViewById<ImageView>(R.id.case_head_img).layoutParams = params
        // Any lateinit read without this check would throw when the shop reply failed.
        if(this::mShopInfo.isInitialized){
            ZbjImageCache.getInstance().downloadImage(findViewById<CircleImageView>(R.id.case_title_img),mShopInfo.headUrl,R.mipmap.bundle_index_default_face)
            findViewById<TextView>(R.id.case_title_text).text = mShopInfo.name
        }
        ZbjImageCache.getInstance().downloadInfoImage(findViewById<ImageView>(R.id.case_head_img),caseinfo.coverImg)

        if(caseinfo.title!=null){
            findViewById<TextView>(R.id.case_name).text = caseinfo.title
        }
        // first attribute gets its own row, the rest are shown two per row
        if(caseinfo.attrs!=null && caseinfo.attrs!!.isNotEmpty()){
            findViewById<LinearLayout>(R.id.case_kv_flag_caontain).addView(CaseAttrView(this).buildWith(caseinfo.attrs!![0]))
            // Tracing four attributes: index 0 is added alone above, then i=1 adds the pair [1,2],
            // then i=3 has no partner and adds [3] alone. The loop stops at i=5.
            var i = 1
            while (i< caseinfo.attrs!!.size){
                if(i+1 < caseinfo.attrs!!.size){
                    val caseView = CaseAttrView(this).buildWith(*arrayOf(caseinfo.attrs!![i] ,caseinfo.attrs!![i+1]))
                    findViewById<LinearLayout>(R.id.case_kv_flag_caontain).addView(caseView)
                }else{
                    val caseView = CaseAttrView(this).buildWith(*arrayOf(caseinfo.attrs!![i]))
                    findViewById<LinearLayout>(R.id.case_kv_flag_caontain).addView(caseView)
                }

                i+=2
            }
        }else{
            // With no attributes, the amount is shown instead, so amount must be non-null in that
            // case.
            val caseView = CaseAttrView(this).buildWith(caseinfo.amount!!,null)
            findViewById<LinearLayout>(R.id.case_kv_flag_caontain).addView(caseView)
        }

        if(this::mShopInfo.isInitialized){
            ZbjImageCache.getInstance().downloadImage(findViewById<CircleImageView>(R.id.case_shop_info_head_img),mShopInfo.headUrl,R.mipmap.bundle_index_default_face)
            findViewById<TextView>(R.id.case_shop_info_head_name).text = mShopInfo.name
            findViewById<TextView>(R.id.case_shop_info_head_location).text = "${mShopInfo.provinceName} ${mShopInfo.cityName}"
        }

        // The list is rebuilt from scratch so that picture indexes match only the images added
        // below.
        picUrl.clear()
        // Rich text takes priority: when it is non-empty, the content text and the imgs list are
        // both skipped.
        if(caseinfo.richText!=null && caseinfo.richText!!.length>0){
            val webView = CaseBridgeWebView(applicationContext)
            webView.settings.defaultTextEncodingName = "UTF-8";
            webView.loadData("<html>\n" +
                    "    <head>\n" +
                    "        <meta content=\"width=device-width,minimum-scale=0.1,maximum-scale=2,user-scalable=no\" name=\"viewport\">\n" +
                    "        </meta>\n" +
                    "<style>\n" +
                    "* {font-size: 14px!important;line-height: 1.5!important;font-family:tahoma,arial,'Hiragino Sans GB','Microsoft Yahei',sans-serif!important;color: #333!important;}\n" +
                    "img {max-width: 100%!important; height: auto!important;}\n" +
                    "img.edui-faked-video {display: none;}\n" +
                    "</style>" +
                    "    </head>\n" +
                    "    <body style=\"width:100%;padding:0;margin:0;\">${caseinfo.richText!!.replace("src=\"//","src=\"http://")}  </body>\n" +
                    "</html>","text/html; charset=UTF-8",null)
            findViewById<LinearLayout>(R.id.case_detail_info_contain).addView(webView)
            (webView.layoutParams as LinearLayout.LayoutParams).leftMargin = ZbjConvertUtils.dip2px(this,14f)
            (webView.layoutParams as LinearLayout.LayoutParams).rightMargin = ZbjConvertUtils.dip2px(this,14f)
            (webView.layoutParams as LinearLayout.LayoutParams).topMargin = ZbjConvertUtils.dip2px(this,10f)
            // Because of this early return, picUrl stays empty for rich-text cases.
            return
        }

        if(caseinfo.content!=null){
            findViewById<TextView>(R.id.case_detail_info_introduce).visibility = View.VISIBLE
            findViewById<TextView>(R.id.case_detail_info_introduce).text = caseinfo.content!!
        }

        // imgs must be non-null whenever rich text is absent. Each entry adds one view chosen by
        // its mode, plus an optional caption.
        caseinfo.imgs!!.forEach lit@{
            val mode = it.mode
            val imageUrl = it.imgUrl
            when (mode){
                0 ->{
                    // Images span the screen width minus 14 dp on each side.
                    val width = (Config.WIDTH - 2*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14F, resources.displayMetrics)).toInt()

                    // The height keeps the source aspect ratio; missing or zero sizes fall back to
                    // 60% of the width. For example, width 1002 with an 800x600 source gives
                    // 600*1002/800 = 751. The fallback gives 601.
                    val height = if(it.width==null ||it.height==null ||it.width!!.toInt()==0 ||it.height!!.toInt()==0){
                        (width*0.6f).toInt()
                    }else{
                        it.height!!.toInt()*width/it.width!!.toInt()
                    }
                    val paramsView = ViewGroup.LayoutParams(width,height)
                    val imageView = ImageView(this)
                    imageView.layoutParams = paramsView
                    // Only non-null urls go into the viewer list, but the tag is set anyway. A tap
                    // on an image with a null url therefore gets index -1.
                    if(imageUrl!=null){
                        picUrl.add(imageUrl)
                    }
                    imageView.setTag(R.id.bundle_index_tag_first,imageUrl)
                    imageView.setOnClickListener(mImageClick)
                    imageView.setBackgroundColor( Color.rgb(248,248,248))
                    val options = RequestOptions()
                    options.override(width,height)
                    // The override size makes Glide load the image at exactly the view's size.
                    Glide.with(imageView.context).load(imageUrl).apply(options).into(imageView)
                    findViewById<LinearLayout>(R.id.case_detail_info_contain).addView(imageView)
                    (imageView.layoutParams as LinearLayout.LayoutParams).leftMargin = ZbjConvertUtils.dip2px(this,14f)
                }
                1 ->{
                    val videoView = VideoUiView(this)
                    videoView.setViewUi(it,false)
                    findViewById<LinearLayout>(R.id.case_detail_info_contain).addView(videoView)
                    (videoView.layoutParams as LinearLayout.LayoutParams).leftMargin = ZbjConvertUtils.dip2px(this,14f)
                }
                2 ->{
                    val audio = AudioPlayView(this)
                    audio.setPadding(10,10,10,10)
                    audio.buildView(false)
                    audio.setAudioUrl(it.imgUrl!!)
                    // This reads mCaseinfo rather than the caseinfo parameter, so it relies on
                    // mCaseinfo being assigned first.
                    audio.onClickValue(mCaseinfo.directoryId.toString(),"case_bottom_voice","")
                    findViewById<LinearLayout>(R.id.case_detail_info_contain).addView(audio)
                    (audio.layoutParams as LinearLayout.LayoutParams).leftMargin = ZbjConvertUtils.dip2px(this,14f)
                }
                else->{

                }
            }

            // Captions are added after every entry, including those with an unrecognized mode.
            if(it.imgDesc!=null){
                val text = TextView(this)
                val paramsText = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                text.layoutParams = paramsText
                text.setPadding(10,10,10,10)
                text.text = "${it.imgDesc}"
                text.textSize = 13F
                text.setTextIsSelectable(true)
                text.setTextColor(resources.getColor(R.color.bundle_index_text_color))
                findViewById<LinearLayout>(R.id.case_detail_info_contain).addView(text)
                (text.layoutParams as LinearLayout.LayoutParams).leftMargin = ZbjConvertUtils.dip2px(this,14f)
            }
        }
    }

    /**
     * Urls of the mode-0 images in display order; ImageClickListener passes this list to the
     * picture viewer.
     */
    private val picUrl = ArrayList<String>(0)

    private val mImageClick = ImageClickListener()

    private fun initView() {
        // The header and bottom bar change only when the scroll crosses the threshold in the
        // matching direction.
        findViewById<NestedScrollView>(R.id.service_case_scroll).setOnScrollChangeListener(object: NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                // The alpha checks skip work when the bars are already fully shown or fully
                // hidden. Because of them, a later scroll event retries a change that a running
                // animation blocked.
                if(scrollY > scrollThreshold && scrollY>oldScrollY && findViewById<LinearLayout>(R.id.case_title_center_name).alpha<1f){
                    showActionbar()
                    showButtombar()
                }
                if(scrollY < scrollThreshold && scrollY < oldScrollY && findViewById<LinearLayout>(R.id.case_title_center_name).alpha>0f){
                    hideActionbar()
                    hideButtombar()
                }
            }
        })

        // This is set after the listener is registered but before any user scroll can occur.
        scrollThreshold = ZbjConvertUtils.dip2px(this,100f)

        val v = LayoutInflater.from(applicationContext).inflate(R.layout.bundle_index_case_pop, null)
        // The popup is 100 dp wide. For example, at a density of 3 that is 300 px.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100F, resources.displayMetrics).toInt()
        mListPopup = BoxPopupWindow(v, width)
        mListPopup.setOnSeletedListener(SeletedListener())

        findViewById<ImageView>(R.id.back).setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View?) {
                this@CaseActivity.onBackPressed()
            }
        })

        findViewById<ImageView>(R.id.case_more).setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View?) {
                mListPopup.show(findViewById<ImageView>(R.id.case_more))
            }
        })

        findViewById<TextView>(R.id.case_shop_info_head_hire).setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View?) {
                // Not logged in: login starts instead of the hire check. loginProxy is set in
                // initData, which runs before any tap.
                if (!UserCache.getInstance(this@CaseActivity).isLogin()) {
                    this@CaseActivity.loginProxy.login()
                } else {
                    hire()
                }
            }
        })

        findViewById<QMUIRoundButton>(R.id.case_hire).setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View?) {
                if (!UserCache.getInstance(this@CaseActivity).isLogin()) {
                    this@CaseActivity.loginProxy.login()
                } else {
                    hire()
                }
            }
        })

        findViewById<TextView>(R.id.case_im).setOnClickListener(object: View.OnClickListener {
            override fun onClick(it: View?) {
                if (!UserCache.getInstance(this@CaseActivity).isLogin()) {
                    this@CaseActivity.loginProxy.login()
                } else {
                    // Chat opens only after the shop reply has arrived; until then the tap does
                    // nothing.
                    if(this@CaseActivity::mShopInfo.isInitialized){
                        ImContactProxy(this@CaseActivity).startImChart(shopId,mShopInfo.name,mShopInfo.headUrl,null)
                    }
                }
            }
        })

    }

    /**
     * One animator is shared by the header show and hide methods, so only one header fade runs at
     * a time.
     */
    private var mObjectAni : ValueAnimator? = null
    /**
     * The bottom bar's equivalent of mObjectAni, shared by showButtombar and hideButtombar.
     */
    private var mObjectAni2 : ValueAnimator? = null

    val argbEvaluator = ArgbEvaluator()

    private fun hideActionbar() {
        // A hide requested during any running header fade is dropped, not queued.
        if(mObjectAni?.isRunning == true)
            return
        // The icons and the divider switch at once; only the title alpha and the background fade.
        findViewById<ImageView>(R.id.back).setImageResource(R.mipmap.bundle_index_ic_circle_black_back)
        findViewById<ImageView>(R.id.case_more).setImageResource(R.mipmap.bundle_index_ic_service_case_more)
        findViewById<View>(R.id.case_title_buttom_line).visibility = View.GONE

        mObjectAni = ValueAnimator.ofFloat(1f,0f)
        mObjectAni!!.duration = 350
        mObjectAni!!.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val actor = animation.animatedValue as Float

                findViewById<LinearLayout>(R.id.case_title_center_name).alpha = actor

                // The background goes from opaque white to transparent white as the fraction goes
                // from 0 to 1, in step with the title alpha falling from 1 to 0.
                val color = argbEvaluator.evaluate(animation.animatedFraction,Color.parseColor("#FFFFFFFF"),Color.parseColor("#00FFFFFF")) as Int
                findViewById<LinearLayout>(R.id.case_action_bar).setBackgroundColor(color)
            }
        })
        mObjectAni!!.start()
    }

    private fun showActionbar(){
        if(mObjectAni?.isRunning == true)
            return
        findViewById<ImageView>(R.id.back).setImageResource(R.mipmap.bundle_index_back_gray)
        findViewById<ImageView>(R.id.case_more).setImageResource(R.mipmap.bundle_index_ic_notice_more)
        findViewById<View>(R.id.case_title_buttom_line).visibility = View.VISIBLE

        mObjectAni = ValueAnimator.ofFloat(0f,1f)
        mObjectAni!!.duration = 350
        mObjectAni!!.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val actor = animation.animatedValue as Float

                findViewById<LinearLayout>(R.id.case_title_center_name).alpha = actor

                // This mirrors hideActionbar: the color goes from transparent white to opaque
                // white as the title alpha rises.
                val color = argbEvaluator.evaluate(animation.animatedFraction,Color.parseColor("#00FFFFFF"),Color.parseColor("#FFFFFFFF")) as Int
                findViewById<LinearLayout>(R.id.case_action_bar).setBackgroundColor(color)
            }
        })
        mObjectAni!!.start()
    }

    private fun hideButtombar(){
        if(mObjectAni2?.isRunning ==true)
            return
        // The fade starts from the current alpha, so a bar that is only partly faded does not jump
        // back to full opacity.
        mObjectAni2 = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.case_buttom_bar),"alpha",findViewById<LinearLayout>(R.id.case_buttom_bar).alpha,0f)
        mObjectAni2!!.duration = 350

        mObjectAni2!!.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The bar is set to GONE only once the fade ends, so it stays visible while fading
                // out. After that it takes no taps and no layout space.
                findViewById<LinearLayout>(R.id.case_buttom_bar).visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        mObjectAni2!!.start()
    }

    private fun showButtombar(){
        if(mObjectAni2?.isRunning ==true)
            return
        mObjectAni2 = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.case_buttom_bar),"alpha",findViewById<LinearLayout>(R.id.case_buttom_bar).alpha,1f)

        mObjectAni2!!.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // The bar is made visible at the start, so the fade-in can be seen from its first
                // frame.
                findViewById<LinearLayout>(R.id.case_buttom_bar).visibility = View.VISIBLE
            }
        })
        mObjectAni2!!.duration = 350
        mObjectAni2!!.start()
    }

    private fun hire(){
        // This asks the server whether the current user may place an order; navigation depends on
        // the reply.
        Tina.build()
                .call(CheckUserPubRequest())
                .callBack(object : TinaSingleCallBack<CheckUserPubResponse>{
                    override fun onSuccess(response: CheckUserPubResponse?) {


                        // The order screen opens only when the check returns true and the shop
                        // details are loaded. Otherwise the tap does nothing.
                        if(response!=null && response.data && this@CaseActivity::mShopInfo.isInitialized){
                            val postcard = ARouter.getInstance().build("/order/order_submit").withString("sellerName",mShopInfo!!.name)
                            // The shop id must fit in an Int here, or toInt throws.
                            postcard.withInt("sellerId",shopId!!.toInt())
                                    .navigation()
                        }
                    }

                    override fun onFail(e: TinaException?) {
                        if(e!=null){
                            ZbjToast.show(this@CaseActivity,e.errorMsg)
                        }
                    }
                })
                .request()

    }

    /**
     * Opens the case's pictures at the tapped one (its url is the view's tag).
     */
    inner class ImageClickListener : View.OnClickListener {
        /**
         * The list is sent as its toString form. The position is the first index of the tapped
         * url, so repeated urls open at their first occurrence.
         */
        override fun onClick(v: View) {
            ARouter.getInstance().build("/base_im/viewpager")
                    .withString("imageList", picUrl.toString())
                    .withInt("postion", picUrl.indexOf(v.getTag(R.id.bundle_index_tag_first)))
                    .navigation()
        }
    }

    /**
     * The menu: its home item (1) opens the main screen.
     */
    inner class SeletedListener : BoxPopupWindow.OnSeletedListener {
        /**
         * Every selection closes the popup; other positions do nothing more.
         */
        override fun onSelected(position: Int) {
            mListPopup.dismiss()
            if (position == 1) {
                ARouter.getInstance().build("/app/main").navigation()
            }
        }
    }
}
