/*
 * Builds the home screen: a bottom tab bar with three tabs drives a pager whose pages are three
 * controller views, and selecting a tab asks that page to load its data. The fragment registers
 * with the cross-process event bus when its view is created and unregisters in onDestroy. Login
 * and logout events are passed on to every attached page. On logout it also clears local user
 * state, sends a broadcast and disconnects the instant-messaging client.
 */
package com.telnoren.talentcloud.index

import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.telnoren.sdk.login.LoginSDK
import com.telnoren.sdk.login.callbacks.ILogoutCallback
import com.telnoren.sdk.login.core.LoginSDKUtils
import com.telnoren.talentcloud.base.BaseFragment
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.event.LoginEvent
import com.telnoren.talentcloud.event.LogoutEvent
import com.telnoren.talentcloud.index.base.HomeBaseController
import com.telnoren.talentcloud.index.home.HomeIndexController
import com.telnoren.talentcloud.index.order.HomeWorkbenchController
import com.telnoren.talentcloud.index.usercenter.HomeUserController

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

class HomeFragment : BaseFragment() {

    companion object {
        private val TAG = HomeFragment::class.java.simpleName

    }

    /**
     * The pages are views added straight into the pager, so their order here sets their tab
     * positions: index 0 is home, 1 is workbench and 2 is user.
     */
    val mEmployeePages: MutableList<HomeBaseController> = mutableListOf()
    lateinit var mViewPager: QMUIViewPager
    lateinit var mTabSegment: QMUITabSegment

    /**
     * An empty listener object that all three controllers share.
     */
    private val listener: HomeControlListener = object : HomeControlListener {

    }

    override fun onCreateView(): View {
        // Registering here means the login and logout handlers below can run whenever the view
        // exists.
        HermesEventBus.getDefault().register(this)
        val view = LayoutInflater.from(context).inflate(R.layout.bundle_index_fragment_home, null)
        mViewPager = view.findViewById(R.id.pager)
        mTabSegment = view.findViewById(R.id.tabs)
        initTabs()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this)
    }

    fun initTabs() {
        //底部导航初始化
        val home: QMUITabSegment.Tab = QMUITabSegment.Tab(
                ContextCompat.getDrawable(context!!, R.mipmap.bundle_index_tabbar_home),
                ContextCompat.getDrawable(context!!, R.mipmap.bundle_index_tabbar_home_selected),
                "首页", false
        )
        val order: QMUITabSegment.Tab = QMUITabSegment.Tab(
                ContextCompat.getDrawable(context!!, R.mipmap.bundle_index_tabbar_workbench)
                , ContextCompat.getDrawable(context!!, R.mipmap.bundle_index_tabbar_workbench_selected)
                , "工作台", false
        )
        val user: QMUITabSegment.Tab = QMUITabSegment.Tab(
                ContextCompat.getDrawable(context!!, R.mipmap.bundle_index_tabbar_my)
                , ContextCompat.getDrawable(context!!, R.mipmap.bundle_index_tabbar_my_selected)
                , "我的", false
        )

        // The tabs are added in the same order as the controllers in mEmployeePages, so tab index
        // and page index line up.
        mTabSegment.addTab(home)
                .addTab(order)
                .addTab(user)
        val normalColor: Int = resources.getColor(R.color.bundle_index_858585)
        val selectColor: Int = resources.getColor(R.color.bundle_index_d95348)
        mTabSegment.run {
            setDefaultNormalColor(normalColor)
            setDefaultSelectedColor(selectColor)
            addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {
                override fun onDoubleTap(index: Int) {
                }

                override fun onTabUnselected(index: Int) {
                }

                override fun onTabReselected(index: Int) {
                }

                // Looks the page up by child index in the pager. It calls initData only when that
                // child is attached, and every child is cast to HomeBaseController.
                override fun onTabSelected(index: Int) {
                    if (mViewPager.getChildAt(index) != null) {
                        val baseController = mViewPager.getChildAt(index) as HomeBaseController
                        baseController.initData()
                    }
                }
            })
        }
        //初始化页面
        val activity: FragmentActivity = activity!!
        val home_controller = HomeIndexController(activity!!)
        home_controller.setHomeControlListener(listener)
        val order_controller = HomeWorkbenchController(activity!!)
        order_controller.setHomeControlListener(listener)
        val user_controller = HomeUserController(activity!!)
        user_controller.setHomeControlListener(listener)
        mEmployeePages.add(home_controller)
        mEmployeePages.add(order_controller)
        mEmployeePages.add(user_controller)
        mViewPager.run {
            setSwipeable(false)//禁止viewpage 滑动
        }
        // Each item object is the controller view itself, so the pager's items and its children
        // are the same objects.
        val mEmployeePagerAdapter = object : PagerAdapter() {
            private var mChildCount = 0
            // Identity comparison works because instantiateItem returns the view it added.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }

            override fun getCount(): Int {
                return mEmployeePages.size
            }

            // Adds the controller for this position to the container and returns that same
            // controller as the item.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(mEmployeePages.get(position))
                return mEmployeePages.get(position)
            }

            // Nothing is removed here, so a page view stays in the pager once it has been added.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }

            // mChildCount stays 0 until notifyDataSetChanged has run. Until then every item
            // reports POSITION_NONE, which makes the pager rebuild it. After that the default
            // result is used.
            override fun getItemPosition(`object`: Any): Int {
                return if (mChildCount == 0) POSITION_NONE else super.getItemPosition(`object`)
            }

            override fun notifyDataSetChanged() {
                mChildCount = count
                super.notifyDataSetChanged()
            }
        }


        mViewPager.run {
            // A limit of 3 covers all three pages, so they all stay instantiated and getChildAt
            // can reach each of them.
            offscreenPageLimit = 3
            setAdapter(mEmployeePagerAdapter)
        }
        // Passing false keeps the three tabs built above instead of making tabs from the adapter's
        // page titles.
        mTabSegment.setupWithViewPager(mViewPager, false)
    }



    interface HomeControlListener {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // The range 0..2 covers the three pages. A missing child is skipped.
        for (i in 0..2) {
            if (mViewPager.getChildAt(i) != null) {
                val baseController = mViewPager.getChildAt(i) as HomeBaseController
                baseController.onLogin()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {

        // Nothing happens on logout unless the cache still shows a logged-in user.
        if (UserCache.getInstance(context).isLogin()) {
            // The SDK logout reports back through callbacks, but both are empty. The local cleanup
            // below runs straight away without waiting for a result.
            LoginSDK.getInstance().doLoginOut(context, object : ILogoutCallback {
                override fun onLogoutSuccess() {

                }

                override fun onLogoutError(code: Int, message: String?) {

                }
            })
            // Clears the cached user and the login session id.
            UserCache.getInstance(context).clearCache()
            LoginSDKUtils.setSessionId(null)
            val intent = Intent()
            // Broadcasts the clear action so receivers outside this fragment can reset their
            // state. It is sent only when the fragment still has a context.
            intent.action = "EMPLOYEE_CLEAR_RECEIVER"
            if (context != null) {
                context!!.sendBroadcast(intent)
            }
            // The IM client is logged out only if it is not already disconnected. Any exception is
            // swallowed so the page notifications below still run.
            try {
                if (RongIM.getInstance().currentConnectionStatus !== RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                    RongIM.getInstance().logout()
                }
            } catch (e: Exception) {

            }
            // After local state is cleared, each attached page gets onLogout.
            for (i in 0..2) {
                if (mViewPager.getChildAt(i) != null) {
                    val baseController = mViewPager.getChildAt(i) as HomeBaseController
                    baseController.onLogout()
                }
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
