/*
 * Shows an enterprise's details and its invoice list, and is opened through the router path below.
 * onCreate sets up the top bar, presenter, pull-to-refresh and list, then asks the presenter for
 * data behind a loading indicator. The presenter answers through one of two methods. requestFail
 * hides the content and shows the empty view. endRefresh fills the text fields and the invoice
 * list. The list adapter is created on the first successful result and reused after that, so later
 * refreshes swap its data instead of attaching a new adapter.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.EnterpriseInfoContract
import com.telnoren.talentcloud.bundle_workbench.model.EnterpriseInfo
import com.telnoren.talentcloud.bundle_workbench.presenter.EnterpriseInfoPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.TicketRecyclerAdapter
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.model.UserInfo
import com.telnoren.talentcloud.widget.BaseEmptyView

/**
 * 企业信息页面
 */
@Route(path = "/workbench/enterprise_info")
class EnterpriseInfoActivity : BaseFragmentActivity(), EnterpriseInfoContract.IView {

    /**
     * Assigned in initPresenter. requestData silently does nothing while this is null, which is
     * why onCreate calls initPresenter before requestData.
     */
    private var mPresenter: EnterpriseInfoContract.IPresenter? = null
    /**
     * Stays null until the first endRefresh. Its nullness decides whether endRefresh builds the
     * adapter or only replaces its data.
     */
    private var adapter: TicketRecyclerAdapter? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_enterprise_info
    }

    /**
     * requestData runs last because it needs the presenter, and the callbacks it triggers need the
     * views already configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopbar()
        initPresenter()
        initSmartRefreshLayout()
        initView()
        requestData(true)
    }

    private fun initTopbar() {
        findViewById<QMUITopBar>(R.id.topbar)
                .addLeftBackImageButton()
                .setOnClickListener { finish() }
        findViewById<QMUITopBar>(R.id.topbar)
                .setTitle("企业信息")
                .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        val rightBt = findViewById<QMUITopBar>(R.id.topbar)
                .addRightTextButton("联系管家", QMUIViewHelper.generateViewId())
        rightBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        // The dial target is chosen once, here. A manager phone cached after onCreate is not used
        // until the activity is created again.
        val phone = UserCache.getInstance(this@EnterpriseInfoActivity).getString("MANAGER_PHONE")
        // A null or empty cached phone falls back to the fixed support number and its label.
        // Otherwise the button dials the cached phone. ACTION_DIAL only opens the dialer with the
        // number filled in and does not place the call.
        if (TextUtils.isEmpty(phone)) {
            rightBt.text = "联系客服"
            rightBt.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:02312345678")
                intent.data = data
                startActivity(intent)
            }
        } else {
            rightBt.text = "联系管家"
            rightBt.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phone")
                intent.data = data
                startActivity(intent)
            }
        }
    }


    private fun initPresenter() {
        mPresenter = EnterpriseInfoPresenter(this)
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(this@EnterpriseInfoActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.recyler_ticket).layoutManager = layoutManager
        // Load-more is switched off because each request refills the whole page.
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableOverScrollDrag(false)
        // Closing the hint banner only hides it for this activity instance.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            findViewById<RelativeLayout>(R.id.hint_lay).visibility = View.GONE
        }
    }

    private fun initSmartRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnRefreshListener {
            requestData(true)
            // finishRefresh(1000) stops the pull spinner after a delay, whether or not the request
            // has answered. The loading indicator from requestData covers the real wait.
            findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh(1000)
        }
    }

    override fun requestFail(msg: String?) {
        hideLoading()
        findViewById<BaseEmptyView>(R.id.emptyView).setImageIconVisible(true)
        // With a null message the icon is made visible, but show is never called.
        if (msg != null) {
            findViewById<BaseEmptyView>(R.id.emptyView).show("请求异常", msg)
        }
        // Hiding the refresh layout also removes pull-to-refresh until a later endRefresh makes it
        // visible again.
        findViewById<SmartRefreshLayout>(R.id.smart_layout).visibility = View.GONE
    }

    override fun endRefresh(data: EnterpriseInfo) {
        findViewById<BaseEmptyView>(R.id.emptyView).hide()
        hideLoading()

        findViewById<SmartRefreshLayout>(R.id.smart_layout).visibility = View.VISIBLE
        // The title comes from the cached user info, not from the presenter's data, and replaces
        // the fixed title set in initTopbar.
        val userInfo = UserCache.getInstance(this@EnterpriseInfoActivity).getObject("USER_INFO", UserInfo::class.java) as UserInfo
        findViewById<QMUITopBar>(R.id.topbar).setTitle(userInfo.enterpriseName)

        findViewById<TextView>(R.id.tv_taxpayer_value).text = data.taxId
        findViewById<TextView>(R.id.tv_addr_value).text = data.companySite
        findViewById<TextView>(R.id.tv_tel_value).text = data.companyTel

        val billType: String
        // 1 and 2 map to the two settlement labels. 0 and any other value both give the "none"
        // label.
        when (userInfo.billType) {
            0 -> {
                billType = "无"
            }
            1 -> {
                billType = "月结"
            }
            2 -> {
                billType = "日结"
            }
            else -> {
                billType = "无"
            }
        }

        findViewById<TextView>(R.id.tv_settlement_value).text = billType
        // An accountDate of "15" becomes 次月 + "15" + 日. An empty value or "0" leaves the field
        // blank.
        findViewById<TextView>(R.id.tv_account_date_value).text = if (!TextUtils.isEmpty(data.accountDate) && "0" != data.accountDate) "次月" + data.accountDate + "日" else ""
        findViewById<TextView>(R.id.tv_account_period_value).text = data.accountTime
        findViewById<TextView>(R.id.tv_authorizer_value).text = data.principal
        findViewById<TextView>(R.id.tv_phone_value).text = data.principalPhone
        findViewById<TextView>(R.id.tv_email_value).text = data.principalEmail

        if (adapter == null) {
            adapter = TicketRecyclerAdapter(R.layout.bundle_workbench_item_ticket, data.invoices!!)
            findViewById<RecyclerView>(R.id.recyler_ticket).adapter = adapter
            // The click reads the current data through the adapter field, so after setNewData a
            // position indexes the new list. The gtId is passed on as a Long.
            adapter!!.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/report/invoice_info").withLong("gtId", this@EnterpriseInfoActivity.adapter!!.data[position].gtId!!.toLong()).navigation()
            }
            // This layout is shown when the invoice list is empty.
            adapter!!.emptyView = View.inflate(this@EnterpriseInfoActivity, R.layout.bundle_workbench_empty_view_1, null)
        } else {
            adapter!!.setNewData(data.invoices)
        }
    }

    /**
     * isRefresh is handed on to the presenter unchanged. In this activity every caller passes
     * true.
     */
    private fun requestData(isRefresh: Boolean) {
        if (mPresenter != null) {
            showLoading()
            mPresenter!!.requestData(isRefresh, this@EnterpriseInfoActivity)
        }
    }
}
