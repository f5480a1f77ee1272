/*
 * Collects an employee's account details (name, mobile, birthday, email, department and roles)
 * into one MembersInfoVO and, once they pass validation, routes that object to the
 * permission-editing page. When the page type extra is 1, the presenter loads the existing record,
 * and endRequestEmployeeBaseInfo replaces employeeInfo and fills the views; otherwise the form
 * starts from an empty object. Department and roles are chosen on other routed pages, and their
 * results come back as bus events on the main thread that write straight into employeeInfo. The
 * text fields are copied into it only when the next button is pressed.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.TimePickerView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.EditEmployeeInfoContract
import com.telnoren.talentcloud.bundle_workbench.event.EditEmployeeDepartSelEvent
import com.telnoren.talentcloud.bundle_workbench.event.RoleSelectEvent
import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO
import com.telnoren.talentcloud.bundle_workbench.model.TagInfoVO
import com.telnoren.talentcloud.bundle_workbench.presenter.EditEmployeeInfoPresenter
import com.telnoren.talentcloud.utils.DateUtils
import com.telnoren.talentcloud.utils.ZbjCommonUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Other pages open this screen through this router path, passing the user id and page type extras
 * that initIntent reads.
 */
@Route(path = "/workbench/edit_employee_info")
class EditEmployeeInfoActivity : BaseFragmentActivity(), EditEmployeeInfoContract.IView {

    /**
     * Id of the employee being edited. It is passed to the presenter for loading and forwarded
     * unchanged to the permission page, and it is null when no extra was supplied.
     */
    private var userId: String? = null
    /**
     * 1 means an existing employee whose data is fetched on start; any other value, including the
     * default 0 when the extra is missing, leaves the form blank.
     */
    private var pageType = 0
    /**
     * Single working copy of the form. It is filled from the server in edit mode, updated by the
     * selection events and by saveEmployeeInfo, then serialized to the next page.
     */
    internal var employeeInfo = MembersInfoVO()

    /**
     * Set to the loaded record's tags in endRequestEmployeeBaseInfo.
     */
    private var roleList: List<TagInfoVO>? = ArrayList()

    internal var timePickerView: TimePickerView? = null
    private var mPresenter: EditEmployeeInfoContract.IPresenter?=null

    /**
     * One pattern serves both display and parsing, so a date shown as 1990/05/03 by the picker can
     * be parsed back by saveEmployeeInfo.
     */
    internal var format = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_employee_edit_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any picker is opened so role and department events sent while those
        // pages are in front reach this activity.
        HermesEventBus.getDefault().register(this)
        initTopbar()
        // The presenter must exist before initIntent, because in edit mode initIntent calls
        // requestBaseInfo at once, and that dereferences mPresenter with !!.
        initPresenter()
        initIntent()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs the onCreate registration so the bus stops delivering events to a destroyed
        // activity.
        HermesEventBus.getDefault().unregister(this)
    }

    private fun initIntent() {
        userId = intent.getStringExtra("INTENT_USER_ID")
        pageType = intent.getIntExtra("INTENT_PAGE_EMPLOYEE_INFO", 0)
        if (pageType == 1) {
            requestBaseInfo()
        }
    }

    private fun initPresenter() {
        mPresenter = EditEmployeeInfoPresenter(this)
    }

    /**
     * 请求基本信息
     */
    private fun requestBaseInfo() {
        showLoading()
        // The loading indicator is cleared by whichever callback the presenter answers with,
        // endRequestEmployeeBaseInfo or requestFail.
        mPresenter!!.requestBaseInfo(userId)
    }

    private fun initView() {
        findViewById<QMUIRoundButton>(R.id.bt_next_oper).setOnClickListener {
            // Fields are copied into employeeInfo first so checkValue tests what is currently on
            // screen.
            saveEmployeeInfo()
            if (checkValue()) {
                ARouter.getInstance().build("/workbench/edit_employee_permission")
                        .withString("INTENT_USER_ID", userId)
                        .withInt("INTENT_PAGE_EMPLOYEE_INFO", pageType)
                        .withSerializable("INTENT_PAGE_EMPLOYEE_VO", employeeInfo)
                        .navigation()
            }
        }

        // The field and its surrounding row open the same department picker, and the choice
        // returns through onDepartmentSelect.
        findViewById<EditText>(R.id.et_department_value).setOnClickListener {
            ARouter.getInstance().build("/workbench/department_select").withBoolean("INTENT_PAGE_CAN_EDIT", true).navigation()
        }
        findViewById<RelativeLayout>(R.id.department_lay).setOnClickListener {
            ARouter.getInstance().build("/workbench/department_select").withBoolean("INTENT_PAGE_CAN_EDIT", true).navigation()
        }

        findViewById<TextView>(R.id.et_role_value).setOnClickListener {
            jumpToRoleSelect()
        }
        findViewById<RelativeLayout>(R.id.role_lay).setOnClickListener {
            jumpToRoleSelect()
        }

        findViewById<ImageView>(R.id.time_pick_lay).setOnClickListener {
            val startDate = Calendar.getInstance()
            // Calendar months are zero-based, so the earliest selectable date is 1 February 1971;
            // the latest is the current moment.
            startDate.set(1971, 1, 1)
            val endDate = Calendar.getInstance()
            // A new picker is built on every tap, showing only year, month and day columns, and
            // the chosen date is written to the birthday text in the shared format.
            timePickerView = TimePickerView.Builder(this@EditEmployeeInfoActivity, TimePickerView.OnTimeSelectListener { date, v ->
                val view = findViewById<TextView>(R.id.et_birthdy_value)
                view.setText(DateUtils.getDateString(date, format))
            })
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", null, null, null)
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .build()
            // The picker opens on the stored birthday, or on today when none is set.
            val curDate = Calendar.getInstance()
            if (employeeInfo.ageInfo != null) {
                curDate.time = employeeInfo.ageInfo
            }
            timePickerView!!.setDate(curDate)

            timePickerView!!.show()
        }
    }

    fun jumpToRoleSelect() {
        // Tag ids of roles already assigned are sent so the role page can mark them; null tags and
        // empty ids are skipped.
        val memeberIdList = ArrayList<String>()
        if (employeeInfo != null && employeeInfo.tagInfoVOList != null) {
            for (tag in employeeInfo.tagInfoVOList!!) {
                if (tag != null && !TextUtils.isEmpty(tag.tagId)) {
                    memeberIdList.add(tag.tagId!!)
                }
            }
        }
        ARouter.getInstance().build("/workbench/role_select")
                .withStringArrayList("memberIdList", memeberIdList)
                .navigation()
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: name, department, at
     * least one role, mobile format, then a required, well-formed email. An empty mobile passes,
     * because the format is checked only when a number is entered.
     */
    private fun checkValue(): Boolean {
        if (TextUtils.isEmpty(employeeInfo.memberName)) {
            showTip("请填写用户名", 4)
            return false
        }
        if (TextUtils.isEmpty(employeeInfo.nodeId) || TextUtils.isEmpty(employeeInfo.nodeId)) {
            showTip("请选择部门", 4)
            return false
        }
        if (employeeInfo.tagInfoVOList == null || employeeInfo.tagInfoVOList!!.size == 0) {
            showTip("请选择角色", 4)
            return false
        }
        if (!TextUtils.isEmpty(employeeInfo.memberMobile) && !ZbjCommonUtils.telCheck(employeeInfo.memberMobile)) {
            showTip("手机信息格式错误", 4)
            return false
        }
        if (TextUtils.isEmpty(employeeInfo.memberEmail)) {
            showTip("请填写用户邮箱", 4)
            return false
        }

        if (!ZbjCommonUtils.mailCheck(employeeInfo.memberEmail)) {
            showTip("用户邮箱格式错误", 4)
            return false
        }

        return true
    }

    private fun initTopbar() {
        val topBar = findViewById<QMUITopBar>(R.id.topbar)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle("账号信息")
    }


    /**
     * Department and roles are not read here because the selection events already stored them in
     * employeeInfo.
     */
    private fun saveEmployeeInfo() {
        val eName = findViewById<EditText>(R.id.et_name_value)
        employeeInfo.memberName = eName.getText().toString()

        val etTel = findViewById<EditText>(R.id.et_tel_value)
        employeeInfo.memberMobile = etTel.getText().toString()

        val tvBirthdy = findViewById<TextView>(R.id.et_birthdy_value)
        val tempTime = tvBirthdy.getText().toString()
        // An empty or unparsable birthday throws here, and the empty catch keeps the previous
        // ageInfo, so clearing the text does not clear the date.
        try {
            employeeInfo.ageInfo = format.parse(tempTime)
        } catch (e: Exception) {

        }

        val etEmail = findViewById<EditText>(R.id.et_email_value)
        employeeInfo.memberEmail = etEmail.getText().toString()
    }

    /**
     * Replaces the whole working object with the server copy, so selections made before the
     * response arrived are lost. The role field shows tagDesc rather than joined tag names.
     */
    override fun endRequestEmployeeBaseInfo(data: MembersInfoVO) {
        hideLoading()
        employeeInfo = data
        roleList = data.tagInfoVOList

        val eName = findViewById<EditText>(R.id.et_name_value)
        eName.setText(data.memberName)

        val department = findViewById<EditText>(R.id.et_department_value)
        department.setText(data.nodeName)

        val etRole = findViewById<TextView>(R.id.et_role_value)
        etRole.setText(data.tagDesc)


        val etTel = findViewById<EditText>(R.id.et_tel_value)
        etTel.setText(data.memberMobile)

        // Guarded so that a missing or unformattable birthday leaves the field empty without
        // skipping the email field that follows.
        try {
            val tvBirthdy = findViewById<TextView>(R.id.et_birthdy_value)
            tvBirthdy.setText(DateUtils.getDateString(data.ageInfo, format))
        } catch (e: Exception) {

        }

        val etEmail = findViewById<EditText>(R.id.et_email_value)
        etEmail.setText(data.memberEmail)
    }

    override fun requestFail(msg: String?) {
        hideLoading()
        // A null message still hides the loader but shows no tip.
        if(msg != null) {
            showTip(msg, 3)
        }
    }


    /**
     * Copies the chosen roles into new TagInfoVO objects that replace the whole tag list, and
     * shows their names joined by commas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoleSelect(event: RoleSelectEvent?) {
        if (event != null) {
            val sb = StringBuilder()
            val tagList = ArrayList<TagInfoVO>()
            for (role in event.roleList!!) {
                sb.append(",").append(role!!.tagName)
                val tagInfo = TagInfoVO()
                tagInfo.tagId = role.tagId.toString()
                tagInfo.tagName = role.tagName
                // Copied only when present, so a null type keeps the new object's default.
                if (role.type != null) {
                    tagInfo.type = role.type!!
                }
                tagList.add(tagInfo)
            }
            val view = findViewById<TextView>(R.id.et_role_value)
            // Each name is prefixed with a comma and the first character is dropped: roles A and B
            // give ",A,B", then "A,B"; an empty list gives an empty string.
            view.text = if (sb.isEmpty()) "" else sb.toString().substring(1)
            employeeInfo.tagInfoVOList = tagList
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDepartmentSelect(event: EditEmployeeDepartSelEvent?) {
        if (event != null) {
            // A null department clears the text and sets nodeId to empty, which makes checkValue
            // reject the form; nodeName and nodeFullName keep their old values.
            if (event.department == null) {
                val etDepartment = findViewById<EditText>(R.id.et_department_value)
                etDepartment.setText("")
                employeeInfo.nodeId = ""
            } else {
                val etDepartment = findViewById<EditText>(R.id.et_department_value)
                etDepartment.setText(event.department!!.nodeName)
                employeeInfo.nodeId = event.department!!.nodeId
                employeeInfo.nodeFullName = event.department!!.nodeFullName
                employeeInfo.nodeName = event.department!!.nodeName
            }
        }
    }
}
