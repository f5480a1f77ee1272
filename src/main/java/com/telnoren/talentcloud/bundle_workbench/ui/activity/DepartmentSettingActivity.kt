/*
 * Lets the user change a department's manager. onCreate registers with the event bus, reads the
 * node id and asks the presenter for the employee tree and the current manager. The presenter's
 * callbacks fill the name and manager fields. A manager picked on the selection screen arrives as
 * a DepartManagerSelectEvent. The top bar's "完成" button sends an update only when that pick
 * differs from the current manager. nodeId, oldManagerInfo and managerInfo are shared between the
 * callbacks and the submit handler.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.EditDepartmentContract
import com.telnoren.talentcloud.bundle_workbench.event.DepartManagerSelectEvent
import com.telnoren.talentcloud.bundle_workbench.model.DepartmentManageInfo
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import com.telnoren.talentcloud.bundle_workbench.model.request.EditDepartmentRequest
import com.telnoren.talentcloud.bundle_workbench.presenter.EditDepartmentPresenter
import com.telnoren.talentcloud.cache.PermissionCache

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

@Route(path = "/workbench/department_setting")
class DepartmentSettingActivity : BaseFragmentActivity(), View.OnClickListener, EditDepartmentContract.IView {

    private var nodeId: String? = null
    private var mPresenter: EditDepartmentContract.IPresenter? = null
    /**
     * Current manager loaded from the server. Its userId is sent as oldUserId and passed to the
     * picker as the preselected id.
     */
    private var oldManagerInfo: DepartmentManageInfo? = null
    /**
     * Set only by the selection event. While it is null, submitting shows a tip instead of sending
     * a request.
     */
    private var managerInfo: MembersInfoVO? = null
    private var treeInfo: EmployeeTreeInfo = EmployeeTreeInfo()

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_department_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets onDepartMangeSelected receive selection events until onDestroy
        // unregisters.
        HermesEventBus.getDefault().register(this) // 注册

        initTopbar()
        // Must run before initPresenter, which reads nodeId.
        initIntent()
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        HermesEventBus.getDefault().unregister(this) // 解注册
    }

    private fun initIntent() {
        nodeId = intent.getStringExtra("INTENT_PAGE_NODE_ID")
    }

    private fun initPresenter() {
        mPresenter = EditDepartmentPresenter(this)
        showLoading()
        // The tree request is sent even when nodeId is empty. Each presenter callback calls
        // hideLoading, so the first reply to arrive hides the loading shown above.
        mPresenter!!.requestEmployeeTree(this, nodeId, true)
        // With an empty id, only the manager request is skipped, and a tip is shown.
        if (TextUtils.isEmpty(nodeId)) {
            showTip("部门id为空，无法获取详细信息!", 4)
        } else {
            mPresenter!!.getDepartmentManage(nodeId!!)
        }
    }

    private fun initView() {
        val rootNode = treeInfo.rootNode
        // Any exception here, such as a null rootNode hitting !!, is swallowed and leaves the name
        // field unchanged. The click listeners below are still attached.
        try {
            val departName = findViewById<EditText>(R.id.et_department_name_value)
            departName.setText(rootNode!!.nodeName)
        } catch (e: Exception) {
        }

        findViewById<LinearLayout>(R.id.department_manager_lay).setOnClickListener(this)
        findViewById<EditText>(R.id.et_department_manager_value).setOnClickListener(this)
    }

    private fun initTopbar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("部门设置")
        // Example: the current manager has userId "A". Picking "A" shows the unchanged tip and
        // sends nothing. Picking "B" sends userId "B" with oldUserId "A".
        findViewById<QMUITopBar>(R.id.topbar).addRightTextButton("完成", QMUIViewHelper.generateViewId()).setOnClickListener {
            showLoading()
            val request = EditDepartmentRequest()
            request.nodeId = nodeId
            if (managerInfo != null) {
                request.userId = managerInfo!!.userId
                // With no current manager, oldUserId stays unset and the request goes out with
                // only the new userId.
                if (oldManagerInfo != null) {
                    request.oldUserId = oldManagerInfo!!.userId
                }
                if (managerInfo != null && oldManagerInfo != null
                        && managerInfo!!.userId.equals(oldManagerInfo!!.userId)) {
                    // 没有变化
                    hideLoading()
                    showTip("主管人员未发生改变，不需要提交修改！", 4)
                    return@setOnClickListener
                }
                mPresenter!!.updateDepartment(request)
            } else {
                hideLoading()
                showTip("请选择要修改的主管人员！", 4)
            }
        }
    }

    override fun requestFail(msg: String?) {
        hideLoading()
        // A null message hides the loading but shows no tip.
        msg?.let { showTip(it, 3) }
    }

    override fun endRequestDepartmentManage(data: DepartmentManageInfo?) {
        hideLoading()
        oldManagerInfo = data
        // Null data clears the manager field.
        findViewById<EditText>(R.id.et_department_manager_value).setText(if (data != null) oldManagerInfo!!.memberName else "")
    }

    override fun endUpdateDepartment(msg: String?) {
        hideLoading()
        if (!TextUtils.isEmpty(msg)) {
            showTip(msg!!, 4)
        }
        // The screen closes after a successful update whether or not a message came back.
        finish()
    }

    /**
     * MAIN thread mode makes setText run on the UI thread even when the event is posted from
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDepartMangeSelected(event: DepartManagerSelectEvent) {
        managerInfo = event.employee
        // This only updates the local choice. Nothing is sent until "完成" is pressed.
        findViewById<EditText>(R.id.et_department_manager_value).setText(if (managerInfo != null) managerInfo!!.memberName else "")
    }

    override fun endRequestEmployeeTree(organizationId: String, organizationName: String, rootNode: NodeWithMembersVO?) {
        hideLoading()

        treeInfo = EmployeeTreeInfo()
        treeInfo.organizeId = organizationId
        treeInfo.organizationName = organizationName
        treeInfo.rootNode = rootNode
        initView()
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.et_department_manager_value
                || v.id == R.id.department_manager_lay) {

            // 没有权限不允许选择主管
            val accountPermission = PermissionCache.getInstance(this).canManageEmployee(2)
            // Without permission, the picker is never opened, so managerInfo cannot be set.
            if (!accountPermission) {
                showTip(getString(R.string.bundle_workbench_can_not_oper), 4)
                return
            }

            // Opens the picker in editable mode with the current manager's userId, which is null
            // when there is none. The selection reaches onDepartMangeSelected when a
            // DepartManagerSelectEvent is posted.
            ARouter.getInstance().build("/workbench/department_manager_select")
                    .withBoolean("INTENT_PAGE_CAN_EDIT", true)
                    .withString("employeeSelectId", oldManagerInfo?.userId)
                    .navigation()
        }
    }
}
