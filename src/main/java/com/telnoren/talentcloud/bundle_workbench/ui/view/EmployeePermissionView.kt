/*
 * Shows an employee's consume-type permissions as a vertical list with dividers. It uses the same
 * contract and presenter as the base-info view, but asks only for permissions, keyed by the host's
 * userId_2. A request goes out when requestData is called with hostActiviy set. Results arrive in
 * endRequestPermission, which stops the refresh layout and fills the list. The first result
 * creates the adapter, and later results replace its data. Pull-to-refresh and load-more gestures
 * are both disabled, so the refresh layout only serves as a container.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.view

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.base.WorkbenchBaseController
import com.telnoren.talentcloud.bundle_workbench.contract.EmployeeInfoContract
import com.telnoren.talentcloud.bundle_workbench.model.MembersInfoVO
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeTypePermissionVO
import com.telnoren.talentcloud.bundle_workbench.presenter.EmployeeInfoPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.PermissionShowAdapter
import kotlinx.android.synthetic.main.bundle_workbench_view_employee_permission.view.*

class EmployeePermissionView(context: Context) : WorkbenchBaseController(context),EmployeeInfoContract.IView {

    // Created on the first non-empty result, and refilled through setNewData after that.
    private var adapter: PermissionShowAdapter? = null
    private var mPresenter: EmployeeInfoContract.IPresenter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.bundle_workbench_view_employee_permission, this)
        initPresenter()
        initView()
    }

    private fun initPresenter(){
        mPresenter = EmployeeInfoPresenter(this)
    }

    private fun initView() {
        val manager= LinearLayoutManager(context)
        manager.orientation= LinearLayoutManager.VERTICAL
        rv_permission.layoutManager = manager

        //设置不需要下拉刷新功能
        smart_layout.setEnableRefresh(false)

        //设置不需要上拉加载更多功能
        smart_layout.setEnableLoadMore(false)

        // Light grey divider, 1 pixel high, drawn between permission rows.
        val itemDecoration = HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#f3f3f3")).size(1).build()
        rv_permission.addItemDecoration(itemDecoration)


    }

    override fun requestData() {
        // Unlike the base-info view, no loading indicator is shown. Nothing happens until both the
        // presenter and the host are available.
        if (mPresenter != null && hostActiviy != null){
            mPresenter!!.requestPermission(hostActiviy!!.userId_2)
        }


    }

    override fun endRequestEmployeeBaseInfo(data: MembersInfoVO) {

    }

    override fun endRequestPermission(dataList: List<ConsumeTypePermissionVO>?) {
        // Ends any refresh state immediately and marks it successful, then ends any load-more
        // state as well.
        smart_layout.finishRefresh(0, true)
        smart_layout.finishLoadMore()
        // A null or empty list leaves the rows already shown unchanged.
        if (dataList != null && !dataList.isEmpty() ){
            if (adapter == null) {
                adapter = PermissionShowAdapter(R.layout.bundle_workbench_item_permission, dataList)
                rv_permission.adapter = adapter
                adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

                    }

                }
            }else{
                adapter!!.setNewData(dataList)
            }
        }

    }

    override fun requestFail(msg: String?) {

    }
}
