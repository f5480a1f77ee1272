/*
 * Lets the user choose departments for an approval's scope from an organization tree and submits
 * the choice through a presenter. onCreate reads the routing and intent arguments and creates the
 * presenter. It then sets up two lists, the tree and the search results, and asks for the tree.
 * The presenter answers in endRequestEmployeeTree, which fills the tree list. Both lists share
 * departmentIdList as the current selection, and their check listeners replace it and refresh the
 * count label. The confirm button sends the selection, and endupdateScope then posts an event and
 * closes this page along with copies of it stacked directly beneath.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.telnoren.talentcloud.base.BaseApplication
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.DepartmentSelectContract
import com.telnoren.talentcloud.bundle_workbench.event.ApprovalScopeUpdateEvent
import com.telnoren.talentcloud.bundle_workbench.model.BaseDepartmentVO
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import com.telnoren.talentcloud.bundle_workbench.model.request.ApprovalScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.presenter.DepartmentSelectPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.DepartmentSelectAdapter
import com.telnoren.talentcloud.bundle_workbench.utils.DepartmentSelectUtils
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import kotlinx.android.synthetic.main.bundle_workbench_activity_approval_department_select.*
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Acts as the view in DepartmentSelectContract: the presenter reports back through
 * endRequestEmployeeTree, requestFail and endupdateScope.
 */
@Route(path = "/workbench/approval_department_select")
class ApprovalDepartmentSelectActivity : BaseFragmentActivity(), DepartmentSelectContract.IView {


    /**
     * Injected by ARouter in onCreate, then overwritten in initIntent from "INTENT_PAGE_NODE_ID",
     * becoming null if that extra is absent; empty or null shows the tree from its root, otherwise
     * the root's children are shown.
     */
    @Autowired
    @JvmField
    var nodeId: String? = null
    @Autowired
    @JvmField
    var fullName: String? = null
    /**
     * Passed to both adapters and copied into the update request on confirm.
     */
    private var approvalId: String? = null
    /**
     * The selected department ids shared by both adapters; each check change replaces it with that
     * adapter's getSelectIdList(), and a null list counts as 0 in the label.
     */
    private var departmentIdList: ArrayList<String>? = null

    private var treeAdapter: DepartmentSelectAdapter? = null

    private var mPresenter: DepartmentSelectContract.IPresenter? = null

    private var departmentSelectList: List<NodeWithMembersVO> = ArrayList()

    /**
     * Filled by endRequestEmployeeTree; the search reads its tree from EmployeeCache instead.
     */
    private var employeeTreeInfo = EmployeeTreeInfo()

    /**
     * Read from "INTENT_PAGE_CAN_EDIT" (default true) and given to both adapters through
     * setNeedCheck.
     */
    private var needCheck = true

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_approval_department_select
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initIntent so the intent extras override the injected nodeId;
        // the presenter must exist before requestData, which dereferences it with !!.
        ARouter.getInstance().inject(this)
        initTopbar()
        initIntent()
        initPresenter()
        initView()
        initSmartRefreshLayout()
        requestData(true)
    }

    private fun initIntent() {
        needCheck = intent.getBooleanExtra("INTENT_PAGE_CAN_EDIT", true)
        nodeId = intent.getStringExtra("INTENT_PAGE_NODE_ID")
        approvalId = intent.getStringExtra("INTENT_APPROVAL_ID")
        // If the extra is absent, departmentIdList stays null, so the adapters start with no
        // selection.
        intent.getStringArrayListExtra("departmentIdList")?.let {
            departmentIdList = it
        }
    }


    override fun onResume() {
        super.onResume()
        // Redraws the tree checks and count from the current departmentIdList whenever the page
        // returns to the foreground.
        treeAdapter?.notifyDataSetChanged()
        setSelectedCount(departmentIdList?.size ?: 0)
    }

    private fun initTopbar() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("添加应用范围")
    }

    private fun initPresenter() {
        mPresenter = DepartmentSelectPresenter(this)
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerview.layoutManager = layoutManager
        recyclerview.isNestedScrollingEnabled = false
        recyclerview.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this)
                        .color(Color.parseColor("#eeeeee")).size(1).build()
        )

        val layoutManagerSearch = LinearLayoutManager(this)
        layoutManagerSearch.orientation = LinearLayoutManager.VERTICAL
        lvAssociation.layoutManager = layoutManagerSearch
        lvAssociation.isNestedScrollingEnabled = false
        lvAssociation.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this)
                        .color(Color.parseColor("#eeeeee")).size(1).build()
        )

        bt_sure_add.setOnClickListener {
            val request = ApprovalScopeUpdateRequest()
            val baseDepartmentList = mutableListOf<BaseDepartmentVO>()
            // The request carries every selected department, also those selected before this page
            // opened. Nodes with a null nodeId are left out.
            departmentSelectList = DepartmentSelectUtils(this, departmentIdList).departmentSelectList
            for (i in 0 until departmentSelectList.size) {
                // A node with a null nodeId has no id to send and is skipped; for example, three
                // selected nodes, one of them without an id, yield two BaseDepartmentVO entries.
                if (departmentSelectList[i] != null && departmentSelectList[i].nodeId != null) {
                    val baseVo = BaseDepartmentVO()
                    baseVo.departmentId = departmentSelectList[i].nodeId
                    baseVo.departmentName = departmentSelectList[i].nodeName
                    baseDepartmentList.add(baseVo)
                }
            }
            request.approvalId = approvalId
            request.departments = baseDepartmentList
            showLoading()
            mPresenter!!.updateScope(request)
        }

        // The search list starts empty and receives matches from showAssociation through
        // setNewData.
        associationAdapter = DepartmentSelectAdapter(this, approvalId, ArrayList(), departmentIdList)
        lvAssociation.adapter = associationAdapter
        associationAdapter.setNeedCheck(needCheck)
        // A check in the search results updates the shared ids and count, then clears the search
        // text; afterTextChanged then hides the results and shows the tree again, which is redrawn
        // to reflect the new check.
        associationAdapter.setOnMyCheckedChangeListener { _, departmentList ->
            departmentSelectList = departmentList.toMutableList()
            departmentIdList = associationAdapter.getSelectIdList()
            setSelectedCount(departmentIdList?.size ?: 0)
            etSearch.setText("")
            if (treeAdapter != null) {
                treeAdapter?.notifyDataSetChanged()
            }
        }
        etSearch.clearFocus()
        layoutAssociation.visibility = View.GONE
        smart_layout.visibility = View.VISIBLE
        layoutAssociation.setOnClickListener { etSearch.clearFocus() }
        // Leaving the search box hides the results even if text remains.
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                layoutAssociation.visibility = View.GONE
                smart_layout.visibility = View.VISIBLE
            }
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The text is trimmed, so input of only spaces counts as empty and brings back the
            // tree.
            override fun afterTextChanged(s: Editable) {
                val word = etSearch.text.toString().trim()
                if (!TextUtils.isEmpty(word)) {
                    showAssociation(word)
                } else {
                    layoutAssociation.visibility = View.GONE
                    smart_layout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Assigned in initView before any listener that reads it can fire.
     */
    lateinit var associationAdapter: DepartmentSelectAdapter

    /**
     * Searches the tree cached under "EMPLOEE", not the one just loaded; if nothing is cached, the
     * visible list stays unchanged.
     */
    fun showAssociation(word: String) {
        val employeeTree = EmployeeCache.getInstance(this).getObject("EMPLOEE", EmployeeTreeInfo::class.java)
        employeeTree?.let {
            searchList = ArrayList()
            // A fresh result list is started on each search, so earlier matches never carry over;
            // rootNode is required to be non-null here.
            findNode(word, (it as EmployeeTreeInfo).rootNode!!)
            associationAdapter.setNewData(searchList, departmentIdList)

            layoutAssociation.visibility = View.VISIBLE
            smart_layout.visibility = View.GONE
        }
    }

    lateinit var searchList: MutableList<NodeWithMembersVO>

    /**
     * Depth-first, pre-order walk: a match is added before its descendants, and a node with a null
     * name is skipped while its children are still searched.
     */
    fun findNode(nodeName: String, node: NodeWithMembersVO) {
        if (node.nodeName != null) {
            if (isIn(nodeName, node.nodeName!!)) {
                searchList.add(node)
            }
        }
        val childs = node.childNodes
        if (childs == null || childs.isEmpty()) {
            return
        }
        for (child in childs) {
            findNode(nodeName, child)
        }
    }

    /**
     * Matches on the lowercased getPingYin form of both strings as a substring, so "AB" matches a
     * name whose form is "xaby".
     */
    fun isIn(word: String, name: String): Boolean {
        return ZbjCommonUtils.getPingYin(name).lowercase().contains(ZbjCommonUtils.getPingYin(word).lowercase())
    }


    private fun initSmartRefreshLayout() {
        // finishRefresh is called at once rather than on the response; the loading indicator from
        // requestData covers the wait.
        smart_layout.setOnRefreshListener {
            requestData(true)
            smart_layout.finishRefresh()
        }
        smart_layout.setEnableLoadMore(false)
    }

    private fun requestData(isRefresh: Boolean) {
        showLoading()
        mPresenter!!.requestEmployeeTree(this, nodeId, isRefresh)
    }

    /**
     * The first call creates the adapter and its check listener, and later calls only swap data
     * through setNewData, so the listener is kept.
     */
    private fun initTreeAdapter(dataList: List<NodeWithMembersVO>) {
        if (treeAdapter == null) {
            treeAdapter = DepartmentSelectAdapter(this, approvalId, dataList, departmentIdList)
            recyclerview.adapter = treeAdapter
            treeAdapter!!.setNeedCheck(needCheck)
            treeAdapter!!.setOnMyCheckedChangeListener { _, departmentList ->
                departmentSelectList = departmentList.toMutableList()
                departmentIdList = treeAdapter!!.getSelectIdList()
                setSelectedCount(departmentIdList?.size ?: 0)
            }
        } else {
            treeAdapter!!.setNewData(dataList, departmentIdList)
        }
    }

    /**
     * Without nodeId the list holds just the root; with nodeId it holds the root's children, so a
     * root with three children gives three top rows.
     */
    override fun endRequestEmployeeTree(organizationId: String, organizationName: String, rootNode: NodeWithMembersVO?) {
        hideLoading()
        employeeTreeInfo.organizationName = organizationName
        employeeTreeInfo.organizeId = organizationId
        employeeTreeInfo.rootNode = rootNode

        // The count is set before the null check so the label is correct even when no tree
        // arrives.
        setSelectedCount(departmentIdList?.size ?: 0)
        if (rootNode == null) {
            Toast.makeText(this, "没有部门数据", Toast.LENGTH_LONG).show()
            return
        }

        if (TextUtils.isEmpty(nodeId)) {
            val childNodeList = mutableListOf<NodeWithMembersVO>()
            childNodeList.add(rootNode)
            initTreeAdapter(childNodeList)
        }else{
            if (rootNode.childNodes != null && rootNode.childNodes!!.size != 0){
                initTreeAdapter(rootNode.childNodes!!)
            }else{
                Toast.makeText(this, "没有部门数据", Toast.LENGTH_LONG).show()
            }
        }

    }

    override fun requestFail(msg: String?) {
        hideLoading()
        msg?.let {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        }
    }

    override fun endupdateScope(msg: String?) {
        hideLoading()
        //更新成功
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        }

        // Posted through HermesEventBus before the pages close, for any subscriber to
        // ApprovalScopeUpdateEvent.
        HermesEventBus.getDefault().post(ApprovalScopeUpdateEvent())

        val stack = BaseApplication.getActivityStack()
        // Starting from the entry just below the last one in the stack, this finishes consecutive
        // activities with the same class name, stopping at the first different one; for a stack
        // [Main, Select, Select], index 1 is finished and Main stops the loop.
        for (i in stack.size - 2 downTo 0) {
            val activity = stack[i]
            if (activity.localClassName.equals(localClassName, true)) {
                activity.finish()
            } else {
                break
            }
        }
        finish()

    }

    /**
     * Shows the count followed by the department label, e.g. "3 部门".
     */
    fun setSelectedCount(count: Int) {
        tv_select_value.text = "$count 部门"
    }
}
