/*
 * Drives the user-center panel of the home screen. On construction it inflates its layout and
 * wires pull-to-refresh and clicks. initUser is the single rendering path: it shows either the
 * cached "USER_INFO" profile or a logged-out placeholder, and runs on the first initData, on login
 * and logout, and after a refresh stores fresh user data. For a logged-in user it also fetches
 * manager info asynchronously to toggle the manager row. Several click handlers check UserCache
 * login state and send logged-out users to LoginProxy instead of routing with ARouter.
 */
package com.telnoren.talentcloud.index.usercenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.talentcloud.cache.PermissionCache
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.config.Config
import com.telnoren.talentcloud.index.R
import com.telnoren.talentcloud.index.base.HomeBaseController
import com.telnoren.talentcloud.index.home.model.GetManagerInfoRequest
import com.telnoren.talentcloud.index.home.model.GetManagerInfoResponse
import com.telnoren.talentcloud.index.usercenter.proxy.LoginProxy
import com.telnoren.talentcloud.index.usercenter.model.UserInfoRequest
import com.telnoren.talentcloud.index.usercenter.model.UserInfoResponse
import com.telnoren.talentcloud.model.UserInfo
import com.telnoren.toolkit.ZbjToast
import kotlinx.android.synthetic.main.bundle_index_home_user_center_layout.view.*

class HomeUserController(context: Context) : HomeBaseController(context) {
    // Assigned in initView during construction, so it is set before any click handler can call
    // login().
    lateinit var loginProxy: LoginProxy
    override fun initData() {
        // The initData flag lets only the first call render; later calls do nothing and leave
        // updates to onLogin, onLogout and refresh.
        if (!initData) {
            initData = true
            initUser()
        }
    }

    // Reads the cached user and shows one of two view sets; the logged-out branch hides every view
    // the logged-in path can show, including the manager row, so repeated calls leave no stale
    // fields visible.
    fun initUser() {
        var userInfo = UserCache.getInstance(context).getObject("USER_INFO",UserInfo::class.java)

        if (userInfo != null){
            tvUnLogin.visibility = View.GONE
            tvName.visibility = View.VISIBLE
            tvBu.visibility = View.VISIBLE
            tvCompany.visibility = View.VISIBLE
            tvAvatar.visibility = View.VISIBLE
            viewCardLine.visibility = View.VISIBLE
            tvName.text = (userInfo as UserInfo).memberName
            tvBu.text = (userInfo as UserInfo).deptName
            tvCompany.text = (userInfo as UserInfo).enterpriseName
            // The avatar shows the first character of memberName, e.g. "Lin" gives "L";
            // substring(0,1) needs a non-empty name.
            tvAvatar.text = (userInfo as UserInfo).memberName.substring(0,1)
            tvAvatar.setBackgroundResource(R.drawable.bundle_index_round_avatar)
            // Manager info is requested on every render of a logged-in user, and the manager row
            // keeps its previous state until this callback runs.
            Tina.build().call(GetManagerInfoRequest())
                    .callBack(object : TinaSingleCallBack<GetManagerInfoResponse> {
                        override fun onFail(msg: TinaException?) {
                            if (msg != null) {
                                ZbjToast.show(context,msg.errorMsg)
                            }
                        }

                        override fun onSuccess(response: GetManagerInfoResponse?) {
                           // The row appears only for a positive managerId, e.g. 12 shows it with
                           // productName as tail text, while null, 0 or a negative id hides it.
                           if (response?.data?.managerId != null && response?.data?.managerId!! > 0){
                               uivManager.visibility = View.VISIBLE
                               viewLineManager.visibility = View.VISIBLE
                               uivManager.setTextTail(response.data!!.productName)
                           }else{
                               uivManager.visibility = View.GONE
                               viewLineManager.visibility = View.GONE
                           }
                        }
                    }).request()

        }else{
            tvUnLogin.visibility = View.VISIBLE
            tvName.visibility = View.GONE
            tvBu.visibility = View.GONE
            tvCompany.visibility = View.GONE
            tvAvatar.visibility = View.GONE
            uivManager.visibility = View.GONE
            viewCardLine.visibility = View.GONE
            viewLineManager.visibility = View.GONE
        }
    }

    // Called from init right after inflation, because the synthetic view properties used here
    // resolve against the inflated children.
    private fun initView() {
        loginProxy = LoginProxy(context)
        // Only pull-to-refresh is used; load-more is turned off.
        main_view.setEnableLoadMore(false)
        main_view.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Logged-out users get no request, but finishRefresh still runs so the refresh
                // indicator stops.
                if (UserCache.getInstance(context).isLogin) {
                    Tina.build().call(UserInfoRequest())
                            .callBack(object : TinaSingleCallBack<UserInfoResponse> {
                                override fun onFail(msg: TinaException?) {
                                   main_view.finishRefresh()
                                }

                                // finishRefresh runs on both success and failure; on failure the
                                // cached user and the screen stay unchanged.
                                override fun onSuccess(response: UserInfoResponse?) {
                                    main_view.finishRefresh()
                                    if (response != null && response.data != null) {
                                        // The new data is written to the cache first, because
                                        // initUser reads the cache rather than the response.
                                        UserCache.getInstance(context).putObject("USER_INFO", response.data)
                                        initUser()
                                    }
                                }
                            }).request()
                } else {
                    main_view.finishRefresh()
                }
            }
        })
        layout_head.setOnClickListener {
            if (UserCache.getInstance(context).isLogin){
                ARouter.getInstance().build("/index/mysetting").navigation()

            }else{
                loginProxy.login()
            }
        }
        tvCompany.setOnClickListener {
            if (UserCache.getInstance(context).isLogin){
                // Company details open only when PermissionCache allows it; otherwise a long toast
                // is shown and nothing navigates.
                if (PermissionCache.getInstance(context).canManageCompany(3)){
                    ARouter.getInstance().build("/workbench/enterprise_info").navigation()
                }else{
                    Toast.makeText(context,"暂无查看权限！",Toast.LENGTH_LONG).show()
                }
            }else{
                loginProxy.login()
            }
        }
        uivTalent.setOnClickListener {
            if (UserCache.getInstance(context).isLogin){
                ARouter.getInstance().build("/index/supply").navigation()
            }else{
                loginProxy.login()
            }
        }

        uivManager.setOnClickListener {
            // Builds the web page URL by appending the cached user's userId to Config.MANAGER_URL
            // and opens it through the bridge web route.
            val userInfo = UserCache.getInstance(context).getObject("USER_INFO",UserInfo::class.java) as UserInfo
            ARouter.getInstance().build("/base_web/brigeweb")
                    .withString("url", Config.MANAGER_URL + userInfo.userId)
                    .navigation()
        }

        uivContact.setOnClickListener {
            QMUIDialog.MessageDialogBuilder(context)
                    .setMessage(context.getString(R.string.bundle_index_tel))
                    .addAction(resources.getString(R.string.bundle_index_cancel)) { dialog, index -> dialog.dismiss() }
                    .addAction(resources.getString(R.string.bundle_index_ok)) { dialog, index ->
                        dialog.dismiss()
                        // Dialing happens only after the OK action; ACTION_DIAL opens the dialer
                        // with the number filled in rather than placing the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:02300000000")
                        intent.data = data
                        context.startActivity(intent)
                    }.show()
        }

        uivSetting.setOnClickListener {
            ARouter.getInstance().build("/index/mysetting").navigation()
        }

    }

    // Login and logout both re-render from the cache, so the screen follows whatever user object
    // is stored at that moment.
    override fun onLogin() {
        initUser()
    }

    override fun onLogout() {
        initUser()
    }

    init {
        // Inflation attaches the layout to this controller before initView touches any of its
        // views.
        LayoutInflater.from(context).inflate(R.layout.bundle_index_home_user_center_layout, this)
        initView()
    }
}
