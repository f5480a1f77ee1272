/*
 * Screen for setting a sub-account's consumption permissions, used both to add an account
 * (pageType 0) and to edit one (pageType 1). onCreate reads the intent extras and then fills
 * content_layout with one EditEmployeePermissionView per permission module. In edit mode these
 * come from the presenter's endRequestPermission callback; in add mode they come from the cached
 * static permission map. The submit button gathers each view's getModuleVaule into a request and
 * sends it through the presenter. Its success callbacks then close this screen after a short
 * delay, and they also close EditEmployeeInfoActivity when it sits directly beneath.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.telnoren.talentcloud.base.BaseApplication
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.EditEmployeePermissionContract
import com.telnoren.talentcloud.bundle_workbench.event.EditEmployeeEvent
import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO
import com.telnoren.talentcloud.bundle_workbench.model.request.AddEmployeeRequest
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeTypePermissionVO
import com.telnoren.talentcloud.bundle_workbench.model.request.EditEmployeeRequest
import com.telnoren.talentcloud.bundle_workbench.presenter.EditEmployeePermissionPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.view.EditEmployeePermissionView
import com.telnoren.talentcloud.cache.AppCache
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 *　编辑权限
 */

@Route(path = "/workbench/edit_employee_permission")
class EditEmployeePermissionActivity : BaseFragmentActivity(), EditEmployeePermissionContract.IView {
    private var mPresenter: EditEmployeePermissionContract.IPresenter? = null
    private var userId: String? = null
    //页面启动类型  0-添加子账号 1-编辑子账号
    private var pageType = 0
    /**
     * Views currently shown, in the same order they were added to content_layout; submit reads
     * them in this order.
     */
    private val permissionViewList = mutableListOf<EditEmployeePermissionView>()
    /**
     * Buffer reused on every submit: it is cleared, refilled and then assigned to
     * request.consumes, so the request holds this very list.
     */
    private val permissionVoList = mutableListOf<ConsumeTypePermissionVO>()
    /**
     * Starts as an empty MembersInfoVO and stays that way if the intent extra is missing or of
     * another type.
     */
    private var employeeInfo: MembersInfoVO = MembersInfoVO()

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_employee_edit_permission
    }

    /**
     * initIntent must run before initPresenter, because initPresenter branches on pageType and
     * sends userId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopbar()
        initIntent()
        initPresenter()
        initView()
    }

    private fun initPresenter() {
        mPresenter = EditEmployeePermissionPresenter(this)
        // In edit mode the existing permissions are fetched and the views are built later in
        // endRequestPermission. Loading stays visible until that callback or requestFail runs.
        if (pageType == 1) {
            showLoading()
            mPresenter!!.requestPermission(userId)
        } else {
            parseStaticData()
        }
    }

    /**
     *  解析静态权限列表数据
     */

    private fun parseStaticData() {
        permissionViewList.clear()
        val instance = AppCache.getInstance(this)
        val permissionMap = instance.systemInfoService
        // With no cached modules, a tip is shown and no views are built, so a later submit sends
        // an empty consumes list.
        if (permissionMap == null || permissionMap.size == 0) {
            showTip("无权限模块", 4)
            return
        }
        // Each map key becomes one module view, in the map's key iteration order.
        for (key in permissionMap.keys) {
            val editPermissionView = EditEmployeePermissionView(this)
            editPermissionView.setStaticData(key, permissionMap[key])
            findViewById<LinearLayout>(R.id.content_layout).addView(editPermissionView)
            permissionViewList.add(editPermissionView)
        }
    }

    private fun initIntent() {
        userId = intent.getStringExtra("INTENT_USER_ID")
        // This key carries the page type; when it is absent the default 0 selects add mode.
        pageType = intent.getIntExtra("INTENT_PAGE_EMPLOYEE_INFO", 0)
        try {

            // Casting a missing extra to the non-null type throws; the empty catch keeps the
            // default employeeInfo.
            employeeInfo = intent.getSerializableExtra("INTENT_PAGE_EMPLOYEE_VO") as MembersInfoVO
        } catch (e: Exception) {

        }

    }

    private fun initTopbar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("消费权限")
    }

    private fun initView() {
        findViewById<QMUIRoundButton>(R.id.bt_next_oper).setOnClickListener {
            // Loading is hidden again by the end callbacks or by requestFail.
            showLoading()
            if (pageType == 0) {
                requestAddEmployee()
            } else {
                requestEditEmployee()
            }
        }
    }

    /**
     *  添加子账户请求
     */
    private fun requestAddEmployee() {
        val request = AddEmployeeRequest()
        try {
            // The string nodeId is converted to Int. A null or non-numeric value throws and is
            // ignored, leaving the request's default: "12" gives 12, while "ab" is skipped.
            request.nodeId = employeeInfo.nodeId!!.toInt()
        } catch (e: Exception) {
        }
        request.nodeName = employeeInfo.nodeName
        request.memberName = employeeInfo.memberName
        request.memberEmail = employeeInfo.memberEmail
        request.memberMobile = employeeInfo.memberMobile
        request.ageInfo = employeeInfo.ageInfo
        try {
            request.memberStatus = employeeInfo.memberStatus
        } catch (e: Exception) {
        }
        // Tag ids are converted to Int, and null or non-numeric ids are dropped: ["3", null, "x"]
        // gives [3].
        val tagIds = mutableListOf<Int>()
        if (employeeInfo.tagInfoVOList != null) {
            for (tagInfo in employeeInfo.tagInfoVOList!!) {
                if (tagInfo.tagId == null) continue
                try {
                    tagIds.add(tagInfo.tagId!!.toInt())
                } catch (e: Exception) {

                }

            }
        }
        request.tagIds = tagIds
        permissionVoList.clear()
        // Both branches send the request. With no views, consumes is the freshly cleared, empty
        // list.
        if (permissionViewList.size >= 1) {
            for (i in 0..(permissionViewList.size - 1)) {
                val permissionView = permissionViewList[i]
                permissionVoList.add(permissionView.getModuleVaule())
            }
            request.consumes = permissionVoList
            mPresenter!!.requestAddEmployee(request)
        } else {
            request.consumes = permissionVoList
            mPresenter!!.requestAddEmployee(request)
        }
    }

    /**
     *  修改子账户请求
     */
    private fun requestEditEmployee() {
        val request = EditEmployeeRequest()
        // Unlike the add request, nodeId and tag ids are passed on as strings without conversion.
        // memberId is taken from employeeInfo.userId, not from the intent's userId.
        request.nodeId = employeeInfo.nodeId
        request.nodeName = employeeInfo.nodeName
        request.memberId = employeeInfo.userId
        request.memberName = employeeInfo.memberName
        request.memberEmail = employeeInfo.memberEmail
        request.memberMobile = employeeInfo.memberMobile
        request.ageInfo = employeeInfo.ageInfo
        try {
            request.memberStatus = employeeInfo.memberStatus
        } catch (e: Exception) {
        }
        val tagIds = mutableListOf<String>()
        if (employeeInfo.tagInfoVOList != null) {
            for (tagInfo in employeeInfo.tagInfoVOList!!) {
                if (tagInfo.tagId != null) {
                    tagIds.add(tagInfo.tagId!!)
                }
            }
        }
        request.tagIds = tagIds
        permissionVoList.clear()
        if (permissionViewList.size >= 1) {
            for (i in 0..(permissionViewList.size - 1)) {
                val permissionView = permissionViewList[i]
                permissionVoList.add(permissionView.getModuleVaule())
            }
            request.consumes = permissionVoList
            mPresenter!!.requestEditEmployee(request)
        } else {
            request.consumes = permissionVoList
            mPresenter!!.requestEditEmployee(request)
        }

    }

    /**
     * 结束请求子账号权限数据
     */

    override fun endRequestPermission(dataList: List<ConsumeTypePermissionVO>?) {
        hideLoading()
        permissionViewList.clear()
        // A null or empty server list leaves the screen with no module views.
        if (dataList != null && dataList.size >= 1) {
            for (i in 0..(dataList.size - 1)) {
                val editPermissionView = EditEmployeePermissionView(this)
                editPermissionView.setPermissonData(dataList[i])
                findViewById<LinearLayout>(R.id.content_layout).addView(editPermissionView)
                permissionViewList.add(editPermissionView)
            }
        }
    }

    /**
     *  结束请求修改子账号
     */
    override fun endRequestEditEmployee(msg: String?) {
        hideLoading()
        showTip(msg, 4)
        // Both success paths show the message and then run the same delayed close.
        finishEditEmployee()
    }

    /**
     *  结束请求添加子账号
     */
    override fun endRequestAddEmployee(msg: String?) {
        hideLoading()
        showTip(msg, 4)
        finishEditEmployee()
    }
    /**
     * 结束编辑或添加
     */
    fun finishEditEmployee(){
        // The no-argument Handler posts to the calling thread's looper. The runnable runs 300 ms
        // later.
        Handler().postDelayed(
                {
                    val stack = BaseApplication.getActivityStack()
                    // The entry just below the top of the stack is taken as the previous screen,
                    // when at least two activities are on the stack.
                    if (stack.size >= 2) {
                        val activity = stack[stack.size - 2]
                        // Names are compared case-insensitively. On a match, EditEmployeeEvent is
                        // posted before that screen is finished.
                        if (EditEmployeeInfoActivity::class.java.canonicalName.equals(activity::class.java.canonicalName, true)) {
                            HermesEventBus.getDefault().post(EditEmployeeEvent())
                            activity.finish()
                        }
                    }
                    // This screen finishes whether or not the screen beneath matched.
                    finish()
                }
                , 300
        )
    }
    /**
     *  请求失败提示
     */
    override fun requestFail(msg: String?) {
        hideLoading()
        // A null message only hides loading and shows no tip.
        if (msg != null)
            showTip(msg, 4)

    }

}
