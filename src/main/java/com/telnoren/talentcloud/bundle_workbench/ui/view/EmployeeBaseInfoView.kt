/*
 * Loads one employee's basic profile through the presenter and fills the text fields with it.
 * requestData only works once hostActiviy is set. It shows the host's loading indicator and asks
 * for the data using the host's userId_2. The reply comes back through endRequestEmployeeBaseInfo
 * or requestFail, and both hide that indicator. On success, the host also receives the full data
 * object.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.base.WorkbenchBaseController
import com.telnoren.talentcloud.bundle_workbench.contract.EmployeeInfoContract
import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeTypePermissionVO
import com.telnoren.talentcloud.bundle_workbench.presenter.EmployeeInfoPresenter
import com.telnoren.talentcloud.utils.DateUtils
import kotlinx.android.synthetic.main.bundle_workbench_view_employee_base_info.view.*
import java.text.SimpleDateFormat
import java.util.Locale

class EmployeeBaseInfoView(context: Context) : WorkbenchBaseController(context),EmployeeInfoContract.IView {

    private var mPresenter: EmployeeInfoContract.IPresenter? = null
    /**
     * Year/month/day pattern with slashes, used only to format the birthday field.
     */
    private var format = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)

    init {
        LayoutInflater.from(context).inflate(R.layout.bundle_workbench_view_employee_base_info, this)
        initPresenter()
    }

    private fun initPresenter(){
        mPresenter = EmployeeInfoPresenter(this)
    }

    override fun requestData() {
        // Both the host and the presenter must exist. Otherwise no loading indicator is shown and
        // no request is sent.
        if (hostActiviy != null && mPresenter != null){
            hostActiviy!!.showLoading()
            mPresenter!!.requestBaseInfo(hostActiviy!!.userId_2)
        }
    }

    override fun endRequestEmployeeBaseInfo(data: MembersInfoVO) {
        tv_tel_value.text = data.memberMobile
        // If formatting throws, the birthday field keeps its previous text and the remaining
        // fields are still filled.
        try{
            tv_birthdy_value.text = DateUtils.getDateString(data.ageInfo, format)
        }catch (e: Exception){}
        tv_email_value.text = data.memberEmail
        tv_permission_value.text = data.permissionText
        tv_status_value.text = data.memberStatuText
        tv_role_detail_value.text = data.tagDesc
        // The host's loading indicator is hidden and the host is updated only after every field
        // has been set.
        if (hostActiviy != null){
            hostActiviy!!.hideLoading()
            hostActiviy!!.updateBaseInfoView(data)
        }


    }

    override fun endRequestPermission(data: List<ConsumeTypePermissionVO>?) {

    }

    /**
     * Hides the host's loading indicator first. When a message is present, it is then shown as a
     * long toast.
     */
    override fun requestFail(msg: String?) {
        if (hostActiviy != null){
            hostActiviy!!.hideLoading()
        }
        if (msg != null){
            Toast.makeText(context,msg,Toast.LENGTH_LONG).show()
        }

    }
}
