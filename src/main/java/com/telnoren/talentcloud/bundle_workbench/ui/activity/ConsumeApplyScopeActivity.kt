/*
 * Shows and edits the users of one consumption standard, named by the INTENT_STANDARD_ID extra.
 * Every change first passes canEdit. Adding opens the role or department picker with the current
 * scope and user ids; removing sends an update with the remaining ids. After an update, or a
 * ConsumeScopeUpdateEvent from another page, the list reloads through ConsumeScopePresenter. scope
 * holds the last loaded answer and is the source for both the id list and the update request.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumeScopeContract
import com.telnoren.talentcloud.bundle_workbench.event.ConsumeScopeUpdateEvent
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardScopeVO
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeUserInfoVO
import com.telnoren.talentcloud.bundle_workbench.presenter.ConsumeScopePresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ConsumeScopeAdapter
import com.telnoren.talentcloud.cache.PermissionCache
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_scope.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 消费标准 - 应用范围: the users a consumption standard applies to; users are added by role or by
 * department, and a tap on a user takes them out.
 */
@Route(path = "/workbench/consume_apply_scope")
class ConsumeApplyScopeActivity : BaseFragmentActivity(), ConsumeScopeContract.IView {

    private val mPresenter: ConsumeScopeContract.IPresenter = ConsumeScopePresenter(this)
    private var standardId: String? = null
    /**
     * Null until the first answer arrives, or when that answer carries none; canEdit refuses
     * changes while it is null.
     */
    private var scope: ResConsumeStandardScopeVO? = null
    private var adapter: ConsumeScopeAdapter? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_scope
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for ConsumeScopeUpdateEvent; onDestroy unregisters, so the subscription lasts
        // exactly as long as the activity.
        HermesEventBus.getDefault().register(this)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("应用范围")
        standardId = intent.getStringExtra("INTENT_STANDARD_ID")
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee")).size(1).build())
        // The list arrives whole, so only pull-to-refresh is enabled.
        smart_layout.setEnableLoadMore(false)
        smart_layout.setOnRefreshListener { requestData() }
        bt_add_member.text = "添加人员"
        bt_add_member.setOnClickListener { addUsers() }
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this)
    }

    private fun requestData() {
        showLoading()
        mPresenter.requestData(standardId)
    }

    private fun canEdit(): Boolean {
        // Checked before scope, so a user without the permission sees that reason even when
        // loading failed.
        if (!PermissionCache.getInstance(this).canManageConsumeSet(2)) {
            showTip(getString(R.string.bundle_workbench_can_not_oper), 4)
            return false
        }
        if (scope == null) {
            showTip("消费标准信息有误", 4)
            return false
        }
        return true
    }

    private fun userIds(): ArrayList<String> {
        // Users with a null userId are dropped, and a null scope or user list gives an empty list.
        // Each call returns a new ArrayList, so removing from it leaves scope unchanged.
        return ArrayList(scope?.userInfoVOList.orEmpty().mapNotNull { it.userId })
    }

    private fun addUsers() {
        if (!canEdit()) return
        // The index matches the sheet items added below: 0 is by role, 1 is by department.
        val routes = arrayOf("/workbench/consume_role_select", "/workbench/consume_scope_employee_select")
        QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("按角色添加")
                .addItem("按部门添加")
                .setOnSheetItemClickListener { dialog, _, position, _ ->
                    dialog.dismiss()
                    // The picker receives the current scope and the ids already in it, and editing
                    // is enabled.
                    ARouter.getInstance().build(routes[position])
                            .withSerializable("INTENT_CONSUME_SCOPE_VO", scope)
                            .withStringArrayList("memberIdList", userIds())
                            .withBoolean("INTENT_PAGE_CAN_EDIT", true)
                            .navigation()
                }
                .build().show()
    }

    private fun removeUser(user: ResConsumeUserInfoVO) {
        if (!canEdit()) return
        QMUIDialog.MessageDialogBuilder(this)
                .setMessage("将 ${user.userName} 移出应用范围？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("移出") { dialog, _ ->
                    dialog.dismiss()
                    showLoading()
                    // Built when the user confirms, from the last loaded scope. Only the first
                    // copy of this user's id is removed, and the rest go out as the new full list.
                    val ids = userIds()
                    ids.remove(user.userId)
                    // Besides the new ids, the request repeats the standard's id, name, service
                    // type and outsource list from scope.
                    mPresenter.updateConsumeUsers(ConsumeScopeUpdateRequest().apply {
                        id = scope!!.id
                        standardName = scope!!.standardName
                        type = scope!!.serviceType
                        outsource = scope!!.outsourceList
                        userIds = ids
                    })
                }
                .show()
    }

    override fun endRequestScopeList(scope: ResConsumeStandardScopeVO?) {
        hideLoading()
        smart_layout.finishRefresh()
        this.scope = scope
        val users = scope?.userInfoVOList.orEmpty()
        // A null scope also shows the empty view.
        if (users.isEmpty()) emptyView.show("没有数据", "") else emptyView.hide()
        // The adapter is made once, and its click handler reads its own current data, so taps
        // still match the rows after later setNewData calls.
        if (adapter == null) {
            adapter = ConsumeScopeAdapter(R.layout.bundle_workbench_item_employee, users).apply {
                recyclerview.adapter = this
                setOnItemClickListener { _, _, position -> removeUser(data[position]) }
            }
        } else {
            adapter!!.setNewData(users)
        }
    }

    override fun endUpdateConsumeUsers(message: String?) {
        hideLoading()
        showTip(message, 4)
        // Reloads so that the list shows the state after the change.
        requestData()
    }

    override fun requestFail(message: String?) {
        hideLoading()
        // Ends the refresh on failure as well, so the pull indicator does not keep spinning.
        smart_layout.finishRefresh()
        if (!message.isNullOrEmpty()) {
            showTip(message, 3)
        }
    }

    /**
     * Delivered on the main thread, because requestData shows the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScopeUpdate(event: ConsumeScopeUpdateEvent) {
        requestData()
    }
}
