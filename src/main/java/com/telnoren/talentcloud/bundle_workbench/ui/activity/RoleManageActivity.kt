/*
 * Loads the roles through the presenter and shows them in a list. It reloads on pull-to-refresh
 * and whenever a RoleMemberChangedEvent arrives on HermesEventBus, which it listens to from
 * onCreate to onDestroy. Each successful load replaces the adapter with a new one, so nothing
 * carries over between loads. A failure leaves the last list showing and shows a tip only when
 * there is a message.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.RoleManageContract
import com.telnoren.talentcloud.bundle_workbench.event.RoleMemberChangedEvent
import com.telnoren.talentcloud.bundle_workbench.model.ResTagsForm
import com.telnoren.talentcloud.bundle_workbench.presenter.RoleManagePresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.RoleManageAdapter
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_manage.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 角色管理: the default and the custom roles with their member counts; a role opens its members.
 */
@Route(path = "/workbench/role_manage")
class RoleManageActivity : BaseFragmentActivity(), RoleManageContract.IView {

    private val mPresenter: RoleManageContract.IPresenter = RoleManagePresenter(this)

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_manage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HermesEventBus.getDefault().register(this)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("角色管理")
        recyclerview.layoutManager = LinearLayoutManager(this)
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnRefreshListener { requestData() }
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this)
    }

    private fun requestData() {
        showLoading()
        // RoleSelectActivity makes the same request with true as the second argument; here it is
        // false.
        mPresenter.requestData(this, false, true)
    }

    override fun endRefresh(list: List<ResTagsForm>) {
        hideLoading()
        smart_layout.finishRefresh()
        // The isCheck extra, false when absent, is passed to every new adapter, so the setting
        // holds across refreshes.
        recyclerview.adapter = RoleManageAdapter(list, intent.getBooleanExtra("isCheck", false), this)
    }

    override fun requestFail(message: String?) {
        hideLoading()
        smart_layout.finishRefresh()
        if (!message.isNullOrEmpty()) {
            showTip(message, 3)
        }
    }

    /** Member counts change with a role's members. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembersChanged(event: RoleMemberChangedEvent) {
        // Runs on the main thread, so it can touch the views directly.
        requestData()
    }
}
