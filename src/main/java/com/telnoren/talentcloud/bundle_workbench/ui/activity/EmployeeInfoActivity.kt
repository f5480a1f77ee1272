/*
 * Shows one employee's details by hosting two views in info_lay, base information then
 * permissions, and asking each to load. The activity holds the user id, and updateBaseInfoView
 * fills the header fields from a member record. It listens on HermesEventBus from onCreate to
 * onDestroy and reloads both views whenever an EditEmployeeEvent arrives.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.event.EditEmployeeEvent
import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO
import com.telnoren.talentcloud.bundle_workbench.ui.view.EmployeeBaseInfoView
import com.telnoren.talentcloud.bundle_workbench.ui.view.EmployeePermissionView
import com.telnoren.talentcloud.cache.PermissionCache
import kotlinx.android.synthetic.main.bundle_workbench_activity_employee_info.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * 员工详情: the employee's name, department and manager tag over their base information and their
 * consume permissions; editing opens the account form.
 */
@Route(path = "/workbench/employee_detail_info")
class EmployeeInfoActivity : BaseFragmentActivity() {

    /** The employee shown, read by the hosted views. */
    var userId_2: String? = null
    private lateinit var baseInfoView: EmployeeBaseInfoView
    private lateinit var permissionView: EmployeePermissionView

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_employee_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HermesEventBus.getDefault().register(this)
        userId_2 = intent.getStringExtra("INTENT_USER_ID")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("员工详情")
        // When the permission check fails, editing is refused with a tip. Otherwise the edit page
        // opens for this user with mode 1; the add button in EmployeeManageActivity passes 0 and
        // no user id.
        topbar.addRightTextButton("编辑", QMUIViewHelper.generateViewId()).setOnClickListener {
            if (!PermissionCache.getInstance(this).canManageEmployee(2)) {
                showTip(getString(R.string.bundle_workbench_can_not_oper), 4)
            } else {
                ARouter.getInstance().build("/workbench/edit_employee_info")
                        .withString("INTENT_USER_ID", userId_2)
                        .withInt("INTENT_PAGE_EMPLOYEE_INFO", 1)
                        .navigation()
            }
        }
        baseInfoView = EmployeeBaseInfoView(this)
        permissionView = EmployeePermissionView(this)
        // Each view gets this activity as host before it is added, and the order puts base
        // information above permissions.
        for (view in listOf(baseInfoView, permissionView)) {
            view.setHostActivity(this)
            info_lay.addView(view)
        }
        // This runs only after both lateinit views are assigned; calling it earlier would throw.
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this)
    }

    private fun requestData() {
        baseInfoView.requestData()
        permissionView.requestData()
    }

    fun updateBaseInfoView(info: MembersInfoVO) {
        tv_member_name.text = info.memberName
        // The full node name is preferred, and the short name is shown when it is null.
        tv_node_name.text = info.nodeFullName ?: info.nodeName
        tv_manage_tag.text = info.manageTagDesc
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmployeeChanged(event: EditEmployeeEvent) {
        requestData()
    }
}
