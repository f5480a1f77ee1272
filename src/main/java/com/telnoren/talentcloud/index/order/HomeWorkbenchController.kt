/*
 * Builds the workbench home screen, with a top bar holding a message entry, a fixed three-item
 * order grid, a six-item function grid and a monthly spending panel. initData fills the order grid
 * once, guarded by the inherited initData flag, and then calls updateGrid. updateGrid also runs on
 * login, on logout and on a pull-to-refresh while logged in. It rebuilds the function grid from
 * parallel name, icon and route arrays. Logged out, every node shows and tapping the panel starts
 * login; logged in, each node's visibility comes from a PermissionCache check, and the panel shows
 * only with bill permission, when a BillRequest fills in the amount.
 */
package com.telnoren.talentcloud.index.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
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
import com.telnoren.talentcloud.index.usercenter.proxy.LoginProxy
import com.telnoren.talentcloud.index.view.MessageView
import com.telnoren.talentcloud.index.workbench.adapter.WorkBenchNodeAdapter
import com.telnoren.talentcloud.index.workbench.adapter.WorkBenchOrderAdapter
import com.telnoren.talentcloud.index.workbench.model.BillRequest
import com.telnoren.talentcloud.index.workbench.model.BillResponse
import com.telnoren.talentcloud.index.workbench.model.OrderItem
import com.telnoren.talentcloud.index.workbench.model.WorkbenchNode
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import com.telnoren.talentcloud.widget.LineGridView

// 工作台
class HomeWorkbenchController(context: Context) : HomeBaseController(context) {
    /**
     * Assigned in initView during construction, so the login clicks set up in initTopBar and
     * updateGrid find it ready by the time a user can tap.
     */
    lateinit var loginProxy: LoginProxy
    /**
     * The order arrays below are read by the same index 0..2, so each needs at least three entries
     * in matching order.
     */
    private val orderNameArray = arrayOf("全部订单", "进行中", "已结束")
    /**
     * The name array sets the loop bound in updateGrid, so the image and route arrays must be at
     * least as long and in the same order, or indexing fails.
     */
    private val workBenchNodeNameArray = arrayOf("员工管理", "角色管理", "审批设置", "消费标准设置", "企业信息", "消费报表")
    private val orderImgArray = arrayOf(R.mipmap.bundle_index_icon_allorder, R.mipmap.bundle_index_icon_jxzhong, R.mipmap.bundle_index_icon_completed)
    private val workBenchNodeImgArray = arrayOf(R.mipmap.bundle_index_icon_ygguanli, R.mipmap.bundle_index_icon_jsguanli, R.mipmap.bundle_index_icon_spshezhi, R.mipmap.bundle_index_icon_xfbzshezhi, R.mipmap.bundle_index_icon_qyxinxi, R.mipmap.bundle_index_icon_qyzhangdan)
    private val goUrlArray = arrayOf("/workbench/employee_manage", "/workbench/role_manage", "/workbench/approval_manage", "/workbench/consumption_manage", "/workbench/enterprise_info", "/report/enterprise_report")
    private val orderList = mutableListOf<OrderItem>()
    /**
     * Cleared and refilled on every updateGrid call, and handed to a freshly created adapter each
     * time.
     */
    private val workBenchNodeList = mutableListOf<WorkbenchNode>()

    init {
        // Must run before initTopBar and initView, because both look up views from this inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.bundle_index_home_workbench_layout1, this as ViewGroup)
        initTopBar()
        initView()
    }


    override fun initData() {
        // The flag is set only after the first pass, so later calls leave the order grid and the
        // function grid untouched.
        if (!initData) {
            orderList.clear()
            for (index in 0..2) {
                // For index 1, this builds an item from the in-progress icon and name, an empty
                // string, "1" and 1.
                orderList.add(OrderItem(orderImgArray[index], "", orderNameArray[index], index.toString(), index))
            }
            val gridViewOrder = findViewById<LineGridView>(R.id.grid_view_order)
            gridViewOrder.adapter = WorkBenchOrderAdapter(context, orderList)
            updateGrid()
            initData = true;
        }
    }

    // 根据登陆和权限决定穿件控件
    private fun updateGrid() {
        val userCache = UserCache.getInstance(context)
        // 针对未登陆状态  页面的展示
        if (!userCache.isLogin) {
            workBenchNodeList.clear()
            for (i in 0..workBenchNodeNameArray.size - 1) {
                // Logged out, every function node is marked visible regardless of permissions.
                val canShow = true
                workBenchNodeList.add(WorkbenchNode(workBenchNodeImgArray[i], "", workBenchNodeNameArray[i], canShow, goUrlArray[i]))
            }
            val gridViewWorkBench = findViewById<LineGridView>(R.id.grid_view_workbench)
            gridViewWorkBench.adapter = WorkBenchNodeAdapter(context, workBenchNodeList)
            // 展示内容
            val pay = findViewById<RelativeLayout>(R.id.layoutPay)
            pay.visibility = View.VISIBLE
            val view = findViewById<View>(R.id.layoutLine)
            view.visibility = View.VISIBLE
            val tvFeeLabel = findViewById<TextView>(R.id.tv_fee_label)
            // The label carries the month text for the current time, followed by the total-spend
            // caption.
            tvFeeLabel.text = """${ZbjCommonUtils.getMonthDate(Config.getCurrentTime())}企业总消费"""
            val tvFeeValue = findViewById<TextView>(R.id.tv_fee_value)
            // Without login no amount is fetched, so a login prompt replaces the value and the
            // unit and tag are hidden.
            tvFeeValue.text = "请登录后查看"
            val tvFeeUnit = findViewById<TextView>(R.id.tv_fee_unit)
            tvFeeUnit.visibility = View.GONE
            val tvFeeTag = findViewById<TextView>(R.id.tv_fee_tag)
            tvFeeTag.visibility = View.GONE
            // setOnClickListener replaces any earlier listener, so only the branch from the latest
            // updateGrid call applies.
            findViewById<RelativeLayout>(R.id.layoutPay).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    loginProxy.login()
                }
            })
        } else {
            workBenchNodeList.clear()
            for (i in 0..workBenchNodeNameArray.size - 1) {
                // Node visibility defaults to hidden. The cases follow the array order (employee,
                // role, approval, consumption, company, report), so reordering the arrays without
                // reordering these cases attaches the wrong permission.
                var canShow = false
                when (i) {
                    0 -> canShow = PermissionCache.getInstance(context).canManageEmployee(3)
                    1 -> canShow = PermissionCache.getInstance(context).canRoleManager(3)
                    2 -> canShow = PermissionCache.getInstance(context).canManageAuditSet(3)
                    3 -> canShow = PermissionCache.getInstance(context).canManageConsumeSet(3)
                    4 -> canShow = PermissionCache.getInstance(context).canManageCompany(3)
                    // The report node uses the same bill check that decides below whether the
                    // panel appears.
                    5 -> canShow = PermissionCache.getInstance(context).canShowBill(context)
                }
                workBenchNodeList.add(WorkbenchNode(workBenchNodeImgArray[i], "", workBenchNodeNameArray[i], canShow, goUrlArray[i]))
            }
            val gridViewWorkBench = findViewById<LineGridView>(R.id.grid_view_workbench)
            gridViewWorkBench.adapter = WorkBenchNodeAdapter(context, workBenchNodeList)
            // 展示内容
            val canShow = PermissionCache.getInstance(context).canShowBill(context)
            if (canShow) {
                val pay = findViewById<RelativeLayout>(R.id.layoutPay)
                pay.visibility = View.VISIBLE
                val view = findViewById<View>(R.id.layoutLine)
                view.visibility = View.VISIBLE
                val tvFeeLabel = findViewById<TextView>(R.id.tv_fee_label)
                tvFeeLabel.text = """${ZbjCommonUtils.getMonthDate(Config.getCurrentTime())}企业总消费"""
                val tvFeeValue = findViewById<TextView>(R.id.tv_fee_value)
                // "0" stays on screen until the bill request succeeds; on missing data it is never
                // replaced, and on failure it is replaced by "--".
                tvFeeValue.text = "0"
                // This looks up the same view id as tvFeeValue, so the colour applies to the
                // amount text.
                val tvFeeValue2 = findViewById<TextView>(R.id.tv_fee_value)
                tvFeeValue2.setTextColor(context.resources.getColor(R.color.bundle_index_d95348))
                val tvFeeTag = findViewById<TextView>(R.id.tv_fee_tag)
                tvFeeTag.visibility = View.VISIBLE
                val tvFeeUnit = findViewById<TextView>(R.id.tv_fee_unit)
                tvFeeUnit.visibility = View.VISIBLE
                // Logged in, tapping the panel opens the enterprise report route, the same route
                // as the last function node.
                findViewById<RelativeLayout>(R.id.layoutPay).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ARouter.getInstance().build("/report/enterprise_report")
                                .navigation()
                    }
                })
                val billRequest = BillRequest()
                // An asynchronous request is sent on every logged-in updateGrid with bill
                // permission, including each refresh and login, and its callbacks write into the
                // views as they exist when it returns.
                Tina.build().call(billRequest)
                        .callBack(object : TinaSingleCallBack<BillResponse> {
                            override fun onSuccess(response: BillResponse) {
                                // Both levels are checked before reading the amount; if either is
                                // null the view keeps its earlier text.
                                if (null != response.data && null != response.data!!.circleVO) {
                                    val tvFeeValue = findViewById<TextView>(R.id.tv_fee_value)
                                    tvFeeValue.text = response.data!!.circleVO!!.amount
                                    val tvFeeLabel = findViewById<TextView>(R.id.tv_fee_label)
                                    // The label is rebuilt at response time, so its month follows
                                    // the current time when the response arrives.
                                    tvFeeLabel.text = """${ZbjCommonUtils.getMonthDate(Config.getCurrentTime())}企业总消费"""
                                }
                            }

                            override fun onFail(e: TinaException?) {
                                // On failure only the unit is hidden; the tag stays visible next
                                // to "--".
                                findViewById<TextView>(R.id.tv_fee_value).text = "--"
                                findViewById<TextView>(R.id.tv_fee_unit).visibility = View.GONE
                            }

                        }).request()
            } else {
                // Without bill permission the panel and its divider are hidden and no bill request
                // is made.
                val pay = findViewById<RelativeLayout>(R.id.layoutPay)
                pay.visibility = View.GONE
                val view = findViewById<View>(R.id.layoutLine)
                view.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        // Created here, after initTopBar has already registered a click listener that calls it.
        loginProxy = LoginProxy(context)
        val smartLayout = findViewById<SmartRefreshLayout>(R.id.smart_layout)
        // Only pull-to-refresh is offered; there is no paging.
        smartLayout.setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh while logged out does nothing, so the logged-out layout from the last
                // updateGrid stays on screen.
                if (UserCache.getInstance(context).isLogin) {
                    updateGrid()
                }
                // The refresh ends at once, without waiting for the bill request started by
                // updateGrid.
                findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
            }
        })
    }

    private fun initTopBar() {
        findViewById<QMUITopBar>(R.id.topbar).setTitle("工作台")
        val msgView = MessageView(context)
        msgView.setIsBlack(true)
        msgView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Login state is read at click time, so the same view serves both logged-in and
                // logged-out users.
                if (UserCache.getInstance(context).isLogin) {
                    ARouter.getInstance().build("/index/message_center")
                            .navigation(context)
                } else {
                    loginProxy.login()
                }
            }
        })
        // generateViewId gives the added right-hand view its own id inside the top bar.
        findViewById<QMUITopBar>(R.id.topbar).addRightView(msgView, QMUIViewHelper.generateViewId())
    }


    /**
     * Login and logout both rebuild the grid and panel, so permission-based visibility tracks the
     * current user.
     */
    override fun onLogin() {
        updateGrid()
    }

    override fun onLogout() {
        updateGrid()
    }
}
