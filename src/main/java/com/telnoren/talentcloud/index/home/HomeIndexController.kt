/*
 * Builds the home tab: a pull-to-refresh page with a greeting header, a column of ad modules, a
 * message strip, a pending-approval badge and an optional manager card. Data moves in a chain.
 * initView sets up the listeners and calls autoRefresh, and onRefresh then runs initAdver and
 * initApprovalNum. A successful ad response rebuilds adverView and only then calls initMsg and
 * getManagerCard, which fill the message slot and append the card. headView, adverView,
 * messageView and messageAdver are shared by these steps, and onLogin and onLogout rerun the same
 * loads after updating the header.
 */
package com.telnoren.talentcloud.index.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCacheCallBack
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.adver.config.AdverViewManager
import com.telnoren.talentcloud.adver.model.NewAdItem
import com.telnoren.talentcloud.adver.model.NewAdver
import com.telnoren.talentcloud.cache.AppCache
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.config.Config
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.base.HomeBaseController
import com.telnoren.talentcloud.index.cache.CategoryCache
import com.telnoren.talentcloud.index.config.model.SystemInfoRequest
import com.telnoren.talentcloud.index.config.model.SystemInfoResponse
import com.telnoren.talentcloud.index.home.model.AdverRequest
import com.telnoren.talentcloud.index.home.model.AdverResponse
import com.telnoren.talentcloud.index.home.model.GetManagerInfoRequest
import com.telnoren.talentcloud.index.home.model.GetManagerInfoResponse
import com.telnoren.talentcloud.index.home.model.IndexAdverResponse
import com.telnoren.talentcloud.index.home.model.ManagerInfo
import com.telnoren.talentcloud.index.message.model.LetterList
import com.telnoren.talentcloud.index.shop.model.GetIndexLetterRequest
import com.telnoren.talentcloud.index.shop.model.GetIndexLetterResponse
import com.telnoren.talentcloud.index.shop.model.GetMyApprovalNumRequest
import com.telnoren.talentcloud.index.shop.model.GetMyApprovalNumResponse
import com.telnoren.talentcloud.index.usercenter.model.SearchCategoryRequest
import com.telnoren.talentcloud.index.usercenter.model.SearchCategoryResponse
import com.telnoren.talentcloud.index.usercenter.proxy.LoginProxy
import com.telnoren.talentcloud.index.view.MessageView
import com.telnoren.talentcloud.model.UserInfo
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import com.telnoren.talentcloud.widget.CircleImageView
import com.telnoren.toolkit.ZbjJSONHelper
import com.telnoren.toolkit.ZbjToast
import com.telnoren.toolkit.cache.ZbjImageCache

class HomeIndexController : HomeBaseController {
    lateinit var loginProxy: LoginProxy

    /**
     * Assigned in initView, which the constructor runs, so onLogin, onLogout and initApprovalNum
     * can reach it.
     */
    lateinit var headView : View

    /**
     * Created once in initView but attached to layoutHeader only by updateAdver, which empties it
     * and re-adds it on every ad response.
     */
    lateinit var adverView : LinearLayout

    /**
     * Assigned only when updateAdver meets a module of type "2"; initMessageView reaches it only
     * after checking messageAdver, which is set in the same step, so the lateinit is never read
     * before assignment.
     */
    lateinit var messageView : LinearLayout

    /**
     * Holds the last type "2" module; initMessageView replaces its ads with items built from
     * letters before rendering it.
     */
    var messageAdver : NewAdver ? = null//消息区域的广告模块


    /**
     * Inflating with this as root attaches the layout's children to this view, which initView
     * needs because it finds them with findViewById.
     */
    constructor(context: Context): super(context){
        LayoutInflater.from(context).inflate(R.layout.bundle_index_home_index_layout, this)
        initView()
    }

    /**
     * Only flips the init flag the first time; the loading itself starts from initView through
     * autoRefresh.
     */
    override fun initData() {

        if (!getInitData()){
            setInitData(true)
        }

    }

    //控件对象
    private fun initView(){
        // Created first because the click listeners below and doGetUserPermission use it.
        loginProxy = LoginProxy(context)
        //当前页面refreshLayout
        findViewById<SmartRefreshLayout>(R.id.indexTabMain).setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            // Left empty because load-more is switched off just below.
            override fun onLoadMore(refreshLayout: RefreshLayout?) {

            }

            // Runs on a user pull and on the autoRefresh call below; the refresh animation is
            // ended by initAdver's callbacks, not here.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新广告数据
                initAdver()
                //刷新待审批数量
                initApprovalNum()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.indexTabMain).setEnableLoadMore(false)
        // The header is inflated without a parent and added to layoutHeader first, so adverView,
        // added later, sits below it.
        headView = View.inflate(context,R.layout.bundle_index_home_index_header,null)
        findViewById<LinearLayout>(R.id.layoutHeader).addView(headView)
        //判断是否登陆
        val userInfo = UserCache.getInstance(context).getObject("USER_INFO",UserInfo::class.java)
        if (userInfo != null){
            // The avatar shows the first character of memberName on a white round background.
            headView.findViewById<TextView>(R.id.tvAvatar).text = (userInfo as UserInfo).memberName.substring(0,1)
            headView.findViewById<TextView>(R.id.tvAvatar).setBackgroundResource(R.drawable.round_index_white)
            //欢迎信息
            headView.findViewById<TextView>(R.id.tvName).text = context.getString(R.string.bundle_index_login_welcome,userInfo.memberName)
        }else{
            // A guest sees the welcome text with "请登录", and tapping the top area opens login;
            // onLogin later swaps this for a no-op listener.
            headView.findViewById<TextView>(R.id.tvName).text = context.getString(R.string.bundle_index_login_welcome,"请登录")
            findViewById<LinearLayout>(R.id.layoutTop).setOnClickListener{
                loginProxy.login()
            }
        }
        //初始化广告view
        adverView = LinearLayout(context)
        adverView.orientation = LinearLayout.VERTICAL
        adverView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        //待我审批
        findViewById<LinearLayout>(R.id.bundle_index_btn_wait).setOnClickListener{
            //判断是否登录
            if (UserCache.getInstance(context).isLogin) {
                // Both approval buttons open the same route and differ only in queryType: "2" here
                // and "1" for the button below; guests are sent to login instead.
                ARouter.getInstance().build("/workbench/approval_list").withString("queryType","2").navigation()
            } else {
                loginProxy.login()
            }
        }
        //我申请的
        findViewById<LinearLayout>(R.id.bundle_index_btn_my).setOnClickListener{
            //判断是否登录
            if (UserCache.getInstance(context).isLogin) {
                ARouter.getInstance().build("/workbench/approval_list").withString("queryType","1").navigation()
            } else {
                loginProxy.login()
            }
        }

        findViewById<MessageView>(R.id.viewMsg).setOnClickListener {
            //判断是否登录
            if (UserCache.getInstance(context).isLogin) {
                // The message view opens the message center only for logged-in users.
                ARouter.getInstance().build("/index/message_center").navigation(context)
            } else {
                loginProxy.login()
            }
        }

        // Starts the first load by triggering onRefresh, so ads and the approval count load when
        // the view is created.
        findViewById<SmartRefreshLayout>(R.id.indexTabMain).autoRefresh()

        //获取搜索分类数据
        Tina.build().call(SearchCategoryRequest()).callBack(object : TinaSingleCallBack<SearchCategoryResponse>{
            override fun onSuccess(response: SearchCategoryResponse?) {
                if (response != null){
                    CategoryCache.getInstance(context).putObject("SEARCH_CATEGORY",response)
                }
            }

            override fun onFail(msg: TinaException?) {
            }
        }).request()

        // Only a non-null data field is cached, so a failed or empty call leaves any earlier
        // "SYSTEM_INFO" entry in place.
        Tina.build().call(SystemInfoRequest()).callBack(object : TinaSingleCallBack<SystemInfoResponse>{
            override fun onSuccess(response: SystemInfoResponse?) {
                if (response != null && response.data != null){
                    AppCache.getInstance(context).putObject("SYSTEM_INFO",response.data)
                }
            }

            override fun onFail(msg: TinaException?) {
            }

        }).request()

        //版本更新检查
        ZbjCommonUtils.getVersion(context,false)

        //用户权限
        if (UserCache.getInstance(context).isLogin){
            loginProxy.doGetUserPermission()
        }
    }

    //获取待审批数量
    private fun initApprovalNum(){
        // Guests get a hidden badge. For users the badge is made visible before the request
        // returns, so it shows its previous text until onSuccess replaces it.
        if (!UserCache.getInstance(context).isLogin){//判断账号是否登录
            headView.findViewById<TextView>(R.id.bundle_index_wait_new).visibility = View.GONE
        }else{
            headView.findViewById<TextView>(R.id.bundle_index_wait_new).visibility = View.VISIBLE
            Tina.build().call(GetMyApprovalNumRequest()).callBack(object : TinaSingleCallBack<GetMyApprovalNumResponse>{
                override fun onSuccess(response: GetMyApprovalNumResponse?) {
                    if (response != null){
                        headView.findViewById<TextView>(R.id.bundle_index_wait_new).visibility = View.VISIBLE
                        // The count is shown as plain text, e.g. data 3 gives "3"; a failed call
                        // leaves the old text.
                        headView.findViewById<TextView>(R.id.bundle_index_wait_new).text = response.data.toString()
                    }
                }

                override fun onFail(msg: TinaException?) {
                }

            }).request()
        }
    }

    /**
     * Runs only when logged in. An empty list, a null list and a failed call all pass null, which
     * hides the message slot.
     */
    private fun initMsg(){
        if (UserCache.getInstance(context).isLogin){
            Tina.build().call(GetIndexLetterRequest()).callBack(object : TinaSingleCallBack<GetIndexLetterResponse>{
                override fun onSuccess(response: GetIndexLetterResponse?) {
                    if (response != null && response.data != null && response.data!!.isNotEmpty()){
                        initMessageView(response.data)
                    }else{
                        initMessageView(null)
                    }
                }

                override fun onFail(msg: TinaException?) {
                    initMessageView(null)
                }
            }).request()
        }
    }

    //更新消息提示
    private fun initMessageView(msgList : List<LetterList>?){
        // Each letter becomes an ad item whose content is the title, two spaces, then the
        // formatted send time; sendTime is multiplied by 1000 because getTimeFormatText is given
        // milliseconds, e.g. 5 becomes 5000.
        if (msgList != null){
            val adList = ArrayList<NewAdItem>()
            msgList.forEach{
                val adItem = NewAdItem()
                adItem.content = it.letterTitle + "  " + ZbjCommonUtils.getTimeFormatText(it.sendTime * 1000L)
                adItem.targetType = "4"//固定为4
                adList.add(adItem)
            }
            if (messageAdver != null){
                messageAdver!!.ads = adList.toList()
                // A new ad view is added to messageView. updateAdver replaces messageView with an
                // empty one before this runs, so each ad rebuild shows a single strip.
                messageView.addView(AdverViewManager().getAdverView(context,messageAdver!!))
                messageView.visibility = View.VISIBLE
            }
        }else{
            // Without letters the slot is hidden, but only if the ad data held a message module.
            if (messageAdver != null){
                messageView.visibility = View.GONE
            }
        }
    }

    //获取广告
    private fun initAdver(){
        // onCache draws cached ads at once and ends the refresh. onSuccess redraws from the
        // network and only then loads messages and the manager card, so those need a successful
        // response and run after messageView and adverView have been rebuilt.
        Tina.build().call(AdverRequest()).callBack(object : TinaSingleCacheCallBack<IndexAdverResponse>{
            override fun onCache(response: IndexAdverResponse?) {
                updateAdver(response)
                findViewById<SmartRefreshLayout>(R.id.indexTabMain).finishRefresh(0,true)
            }

            override fun onSuccess(response: IndexAdverResponse?) {
                findViewById<SmartRefreshLayout>(R.id.indexTabMain).finishRefresh(0,true)
                updateAdver(response)
                //获取消息数据
                initMsg()
                //判断是否有管家
                getManagerCard()
            }

            // A failure shows the error text in a toast, and the refresh animation is ended either
            // way so it does not spin forever.
            override fun onFail(msg: TinaException?) {
                if (msg != null){
                    ZbjToast.show(context,msg.errorMsg)
                }
                findViewById<SmartRefreshLayout>(R.id.indexTabMain).finishRefresh(0,true)
            }
        }).request()
    }

    //获取管家信息
    private fun getManagerCard(){
        // The card is requested only when logged in and shown only when managerId is present and
        // above 0; a managerId of 0 or null shows nothing.
        if (UserCache.getInstance(context).isLogin){
            Tina.build().call(GetManagerInfoRequest()).callBack(object : TinaSingleCallBack<GetManagerInfoResponse>{
                override fun onSuccess(response: GetManagerInfoResponse?) {
                    if (response != null && response.data != null){
                        if (response.data!!.managerId != null && response.data!!.managerId!! > 0){
                            //记录管家电话
                            if (response.data!!.userInfo != null){
                                // The manager's number is stored under "MANAGER_PHONE" for other
                                // screens, and only when userInfo is present.
                                UserCache.getInstance(context).put("MANAGER_PHONE",response.data!!.userInfo!!.mobi)
                            }
                            //更新页面
                            initManagerCardInfo(response.data!!)
                        }
                    }
                }

                override fun onFail(msg: TinaException?) {
                    if (msg != null){
                        ZbjToast.show(context,msg.errorMsg)
                    }
                }
            }).request()
        }
    }

    //更新管家卡片信息
    private fun initManagerCardInfo(info: ManagerInfo){
        // A new card is inflated on each call and appended at the end of adverView. updateAdver
        // clears adverView just before, so one successful load shows one card.
        val view = View.inflate(context,R.layout.bundle_index_view_house_keeper,null)
        val faceIv = view.findViewById<CircleImageView>(R.id.keeper_face)
        val name = view.findViewById<TextView>(R.id.keeper_name)
        val tel = view.findViewById<TextView>(R.id.keeper_tel)
        val des = view.findViewById<TextView>(R.id.keeper_desc)
        val consultNum = view.findViewById<TextView>(R.id.service_consult_num)
        val serviceAddNum =view.findViewById<TextView>(R.id.service_add_num)
        val goldNum = view.findViewById<TextView>(R.id.service_gold_num)
        // If userInfo is null, the face, name and phone keep their layout defaults and the phone
        // gets no click handler.
        if (info.userInfo != null){
            ZbjImageCache.getInstance().downloadImage(faceIv,info.userInfo!!.userface,R.mipmap.bundle_index_default_face)
            name.text = info.userInfo!!.truename
            tel.text = info.userInfo!!.mobi
            tel.setOnClickListener{
                // ACTION_DIAL opens the dialer with the number filled in; the call still needs the
                // user to confirm it.
                val intent = Intent(Intent.ACTION_DIAL);
                val data = Uri.parse("tel:${info.userInfo!!.mobi}")
                intent.data = data
               context.startActivity(intent)
            }
        }
        // The counts get unit suffixes, e.g. consultNum 3 becomes "3项" and goldIngotNum 2 becomes
        // "2个".
        consultNum.text = "${info.consultNum}项"
        serviceAddNum.text = "${info.additionalNum}项"
        goldNum.text = "${info.goldIngotNum}个"
        des.text = info.productName
        view.setOnClickListener({
            // The user is read from the cache when the card is tapped, and userId is appended to
            // MANAGER_URL for the web route.
            val user = UserCache.getInstance(context).getObject("USER_INFO",UserInfo::class.java) as UserInfo
            ARouter.getInstance().build("/base_web/brigeweb").withString("url",Config.MANAGER_URL + user.userId).navigation()
        })
        adverView.addView(view)
    }

    //更新广告UI
    private fun updateAdver(response: IndexAdverResponse?){
        if (response != null && response.data != null){
            // response.data is a JSON string that is parsed into AdverResponse here; if parsing
            // yields null, the current ads are kept.
            val advers = ZbjJSONHelper.jsonToObject(response.data,AdverResponse::class.java)
            if (advers != null && advers.data != null){
                //清除广告栏数据

                adverView.removeAllViews()
                findViewById<LinearLayout>(R.id.layoutHeader).removeView(adverView)
                for (adver in advers.data!!.moduleList!!){
                    //判断是否为消息区域
                    if (adver.moduleType == "2"){//消息区域
                        messageView = LinearLayout(context)
                        messageAdver = adver
                        adverView.addView(messageView)
                        continue
                    }
                    adverView.addView(AdverViewManager().getAdverView(context,adver))
                }
                // Re-attached at the end of layoutHeader, below headView.
                findViewById<LinearLayout>(R.id.layoutHeader).addView(adverView)
            }
        }
    }

    /**
     * Refreshes the greeting from the cached user and reloads ads and the approval count, so
     * messages, the manager card and the badge appear for the new session.
     */
    override fun onLogin() {
        val userInfo = UserCache.getInstance(context).getObject("USER_INFO",UserInfo::class.java)
        if (userInfo != null){
            headView.findViewById<TextView>(R.id.tvAvatar).text = (userInfo as UserInfo).memberName.substring(0,1)
            headView.findViewById<TextView>(R.id.tvAvatar).setBackgroundResource(R.drawable.round_index_white)
            //欢迎信息
            headView.findViewById<TextView>(R.id.tvName).text = context.getString(R.string.bundle_index_login_welcome,userInfo.memberName)
        }
        initAdver()
        initApprovalNum()
        // The top area no longer opens login once the user is signed in.
        findViewById<LinearLayout>(R.id.layoutTop).setOnClickListener{}
    }

    /**
     * Resets the header to the guest state and reloads. initApprovalNum now hides the badge, and
     * the top area opens login again.
     */
    override fun onLogout() {
        headView.findViewById<TextView>(R.id.tvAvatar).text = ""
        headView.findViewById<TextView>(R.id.tvAvatar).setBackgroundResource(R.mipmap.bundle_index_face)
        //欢迎信息
        headView.findViewById<TextView>(R.id.tvName).text = context.getString(R.string.bundle_index_login_welcome,"请登录")
        // The ads are rebuilt; with no login, initMsg and getManagerCard do nothing, so the
        // manager card is dropped with the old views and the message slot stays an empty
        // container.
        initAdver()
        initApprovalNum()
        findViewById<LinearLayout>(R.id.layoutTop).setOnClickListener{
            loginProxy.login()
        }
    }

}
