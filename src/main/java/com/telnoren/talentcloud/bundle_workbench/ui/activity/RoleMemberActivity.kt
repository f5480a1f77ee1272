/*
 * Shows the members of the role whose tag id came in the intent. They are loaded through the
 * presenter and reloaded on pull-to-refresh or on a RoleMemberChangedEvent from HermesEventBus.
 * Every load, success or failure, goes through show, which keeps the members field as the last
 * shown list and builds the adapter once. The edit button hands that list's user ids to the member
 * picker, both through RoleMemberCache and as an intent extra.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.cache.RoleMemberCache
import com.telnoren.talentcloud.bundle_workbench.contract.RoleMembersContract
import com.telnoren.talentcloud.bundle_workbench.event.RoleMemberChangedEvent
import com.telnoren.talentcloud.bundle_workbench.model.response.ResMembersInfoForm
import com.telnoren.talentcloud.bundle_workbench.presenter.RoleMembersPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.RoleMembersAdapter
import com.telnoren.talentcloud.cache.PermissionCache
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_scope.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 角色成员: the members of one role; editing picks them from the organisation.
 */
@Route(path = "/workbench/role_members")
class RoleMemberActivity : BaseFragmentActivity(), RoleMembersContract.IView {

    private val mPresenter = RoleMembersPresenter(this)
    private var tagId: String? = null
    /**
     * Holds the list last shown. The edit button reads it, so it must stay in step with the
     * adapter, which show ensures.
     */
    private var members: List<ResMembersInfoForm> = ArrayList()
    private var adapter: RoleMembersAdapter? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_scope
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HermesEventBus.getDefault().register(this)
        tagId = intent.getStringExtra("INTENT_TAG_ID")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle(intent.getStringExtra("title") ?: "角色成员")
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee")).size(1).build())
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnRefreshListener { requestData() }
        bt_add_member.text = "编辑成员"
        bt_add_member.setOnClickListener {
            // Without permission, only a tip appears and nothing is cached or opened.
            if (!PermissionCache.getInstance(this).canRoleManager(2)) {
                showTip(getString(R.string.bundle_workbench_can_not_oper), 4)
                return@setOnClickListener
            }
            // the member page compares its picks with this snapshot, so it gets a list of its own
            val ids = members.mapNotNull { it.userId }
            // The ids keep only non-null userIds; for example, members u1, null and u3 give [u1,
            // u3].
            RoleMemberCache.getInstance().memberList = ArrayList(ids)
            ARouter.getInstance().build("/workbench/role_member_select")
                    .withString("INTENT_TAG_ID", tagId)
                    .withStringArrayList("memberIdList", ArrayList(ids))
                    .withBoolean("INTENT_PAGE_CAN_EDIT", true)
                    .navigation()
        }
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this)
    }

    private fun requestData() {
        showLoading()
        mPresenter.requestRoleList(this, tagId, true)
    }

    private fun show(list: List<ResMembersInfoForm>) {
        members = list
        // The adapter is created on the first load and reused afterwards, so its item layout is
        // set once.
        if (adapter == null) {
            adapter = RoleMembersAdapter(R.layout.bundle_workbench_item_employee, list)
            recyclerview.adapter = adapter
        } else {
            adapter!!.setNewData(list)
        }
    }

    override fun endRequestRoleList(list: List<ResMembersInfoForm>) {
        hideLoading()
        smart_layout.finishRefresh()
        // A successful load always hides the empty view, even when the list is empty.
        emptyView.hide()
        show(list)
    }

    /** A role without members comes here too, as "没有数据". */
    override fun requestFail(message: String?) {
        hideLoading()
        smart_layout.finishRefresh()
        // Clearing the list also empties members, so editing after a failure starts from no ids.
        // The message, or nothing, fills the empty view.
        show(ArrayList())
        emptyView.show(message ?: "", "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembersChanged(event: RoleMemberChangedEvent) {
        // The event is not checked, so any role's member change reloads this list with the loading
        // indicator.
        requestData()
    }
}
