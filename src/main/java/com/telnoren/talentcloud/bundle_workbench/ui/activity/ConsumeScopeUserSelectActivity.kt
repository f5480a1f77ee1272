/*
 * Lets the user pick employees for a consumption scope and submits the chosen user IDs. Startup
 * runs in order: the top bar, the intent extras, the presenter, the views, pull-to-refresh, and
 * then the employee tree request. The presenter answers through endRequestEmployeeTree, which
 * shows the first level of the tree in treeAdapter; typing in the search box instead searches a
 * cached tree and shows the matches in associationAdapter. Submitting builds a
 * ConsumeScopeUpdateRequest from the selected IDs, and endupdateScope posts an update event and
 * closes the stacked copies of this screen.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.telnoren.talentcloud.base.BaseApplication
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumeScopeSelectContract
import com.telnoren.talentcloud.bundle_workbench.event.ConsumeScopeUpdateEvent
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeShowInfo
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeType
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardScopeVO
import com.telnoren.talentcloud.bundle_workbench.presenter.ConsumeScopeSelectPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ConsumeScopeSelectAdapter
import com.telnoren.talentcloud.cache.PermissionCache
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import kotlin.jvm.JvmField
import xiaofei.library.hermeseventbus.HermesEventBus

@Route(path = "/workbench/consume_scope_employee_select")
class ConsumeScopeUserSelectActivity : BaseFragmentActivity(), ConsumeScopeSelectContract.IView {

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_consume_scope_select
    }

    /**
     * Filled by ARouter, then overwritten in initIntent by the "INTENT_PAGE_NODE_ID" extra, and
     * sent to the presenter as the node whose tree is loaded.
     */
    @Autowired
    @JvmField
    var nodeId: String? = null

    @Autowired
    @JvmField
    var fullName:String?=null

    private var mPresenter: ConsumeScopeSelectContract.IPresenter? = null

    /**
     * The scope being edited; while it is null the submit button only shows an error tip.
     */
    private var consumeInfo: ResConsumeStandardScopeVO? = null
    /**
     * The preselected IDs from the intent; this same list object goes to both adapter
     * constructors, and submit falls back to it when treeAdapter does not exist yet.
     */
    private var memberIdList = arrayListOf<String>()
    private var treeAdapter: ConsumeScopeSelectAdapter? = null
    /**
     * Rebuilt from empty on every search and filled by findNode.
     */
    lateinit var searchList: ArrayList<EmployeeTreeShowInfo>
    /**
     * Holds the organization name, id and root node from the last tree response.
     */
    private var employeeTreeInfo: EmployeeTreeInfo = EmployeeTreeInfo()
    /**
     * Read from "INTENT_PAGE_CAN_EDIT" (default true) and passed to both adapters through
     * setNeedCheck.
     */
    private var needCheck = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order below matters: initView calls changeSearchStatus, which uses the lateinit
        // rightBt that initTopbar sets, and requestData needs the presenter from initPresenter.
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
        // The nullable cast yields null when the extra is absent.
        consumeInfo = intent.getSerializableExtra("INTENT_CONSUME_SCOPE_VO") as ResConsumeStandardScopeVO?
        memberIdList = intent.getStringArrayListExtra("memberIdList")
    }

    lateinit var rightBt: Button

    private fun initTopbar() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("员工管理")
        // One text button that switches between select all and deselect all on the tree list.
        rightBt = findViewById<QMUITopBar>(R.id.topbar).addRightTextButton("全选", QMUIViewHelper.generateViewId())
        rightBt.setOnClickListener {
            treeAdapter?.let {
                // selectAllFlag true means the next tap selects all; it flips only when
                // treeAdapter exists, so taps before the tree loads do nothing.
                if (selectAllFlag) {
                    it.selectAll()
                    rightBt.text = "取消全选"
                } else {
                    it.selectNothing()
                    rightBt.text = "全选"
                }
                selectAllFlag = !selectAllFlag
            }

        }
    }

    private var selectAllFlag = true

    private fun initPresenter() {
        mPresenter = ConsumeScopeSelectPresenter(this)
    }

    private fun initView() {

        // The close icon hides the hint banner for the rest of this screen's life.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { findViewById<RelativeLayout>(R.id.hint_lay).visibility = View.GONE }

        // 已选择成员数量
        setSelectedCount(memberIdList.size)
        // 设置成员列表
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerview).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(1)
                .build())

        val layoutManager2 = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        findViewById<RecyclerView>(R.id.lvAssociation).layoutManager = layoutManager2
        findViewById<RecyclerView>(R.id.lvAssociation).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.lvAssociation).addItemDecoration(HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(1)
                .build())

        // 底部按钮
        findViewById<TextView>(R.id.bt_sure_add).setOnClickListener(View.OnClickListener {
            //提交
            if (!PermissionCache.getInstance(this).canManageConsumeSet(2)) {
                showTip(getString(R.string.bundle_workbench_can_not_oper), 4)
                return@OnClickListener
            }
            if (consumeInfo == null) {
                showTip("异常数据，不能操作！", 4)
                return@OnClickListener
            }
            showLoading()
            val request = ConsumeScopeUpdateRequest()
            // Uses the adapter's selection once the tree has loaded, otherwise the untouched
            // preselected IDs.
            request.userIds = treeAdapter?.memberIdList ?: memberIdList

            // consumeInfo was checked for null above; each field is copied into the request.
            request.id = consumeInfo!!.id
            request.type = consumeInfo!!.serviceType
            request.standardName = consumeInfo!!.standardName
            request.outsource = consumeInfo!!.outsourceList

            // The result arrives in endupdateScope on success or requestFail on failure, and both
            // hide the loading shown above.
            mPresenter!!.updateScope(request)

        })

        // Starts empty; showAssociation fills it with search results.
        associationAdapter = ConsumeScopeSelectAdapter(ArrayList<EmployeeTreeShowInfo>(), consumeInfo, memberIdList)

        findViewById<RecyclerView>(R.id.lvAssociation).adapter = associationAdapter
        associationAdapter.setNeedCheck(needCheck)
        associationAdapter.setOnMyCheckedChangeListener(object : ConsumeScopeSelectAdapter.OnMyCheckedChangeListener {
            override fun onMyCheckedChanged(isChecked: Boolean) {
                // The count shown comes from treeAdapter's selection, even for checks made in the
                // search list.
                setSelectedCount(treeAdapter!!.memberIdList.size)
            }

        })
        findViewById<EditText>(R.id.etSearch).clearFocus()
        // The screen starts on the tree list with the search results hidden.
        changeSearchStatus(false)
        findViewById<View>(R.id.layoutAssociation).setOnClickListener {
            findViewById<EditText>(R.id.etSearch).clearFocus()
        }

        // Leaving the search box returns to the tree list.
        findViewById<EditText>(R.id.etSearch).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                changeSearchStatus(false)
            }
        }
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            // The text is trimmed, so input of only spaces counts as empty and switches back to
            // the tree list.
            override fun afterTextChanged(s: Editable) {
                val input = findViewById<EditText>(R.id.etSearch).text.toString()
                val word = input.trim()
                if (!TextUtils.isEmpty(word)) {
                    showAssociation(word)
                } else {
                    changeSearchStatus(false)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }
    lateinit var associationAdapter:ConsumeScopeSelectAdapter
    fun showAssociation(word:String){
        // Searches the tree cached under the key "EMPLOEE", not the tree loaded in this screen;
        // with no cache the view stays unchanged.
        val cacheInfo = EmployeeCache.getInstance(this).getObject("EMPLOEE", EmployeeTreeInfo::class.java)

        if (cacheInfo != null) {
            val cacheTree = cacheInfo as EmployeeTreeInfo
            searchList = ArrayList()
            findNode(word, cacheTree.rootNode!!)
            associationAdapter.setNewData(searchList)

            changeSearchStatus(true)
        }
    }

    /**
     * Walks the tree depth first. Matching members go to the front of searchList and matching
     * departments to the end, so members come first, in reverse order of visit. Example: root
     * members A and B match, then child D matches and holds member C: the list becomes [B,A], then
     * [C,B,A], then [C,B,A,D].
     */
    fun findNode(nodeName: String, node: NodeWithMembersVO) {
        val members = node.membersInfos
        if (members != null && members.isNotEmpty()) {
            for (vo in members) {
                if (vo.memberName != null) {
                    if (isIn(nodeName, vo.memberName!!)) {
                        val employee = EmployeeTreeShowInfo()
                        // Writes the department's full name onto the cached member object so a
                        // result row can show where the member belongs.
                        vo.nodeFullName = node.nodeFullName
                        employee.employee = vo
                        employee.type = EmployeeType.EMPLOYEE
                        searchList.add(0,employee)
                    }

                }
            }
        }
        if (node.nodeName != null) {
            if(isIn(nodeName, node.nodeName!!)){
                val department = EmployeeTreeShowInfo()
                department.department = node
                // The same EmployeeType.DEVELOPMENT value marks department rows in
                // endRequestEmployeeTree.
                department.type = EmployeeType.DEVELOPMENT
                searchList.add(department)
            }

        }
        val childs = node.childNodes
        if (childs != null && childs.isNotEmpty()) {
            for (tree in childs) {
                findNode(nodeName,tree)
            }
        }
    }

    /**
     * Both strings are converted with ZbjCommonUtils.getPingYin and lowercased, then a plain
     * substring test decides the match; callers pass only a trimmed word that is not empty.
     */
    fun isIn(word:String, name:String):Boolean{
        val wordPY = ZbjCommonUtils.getPingYin(word)
        val namePY = ZbjCommonUtils.getPingYin(name)
        return namePY.lowercase().contains(wordPY.lowercase())
    }
    /**
     *  false 无内容显示成员   true 有内容显示关联选项
     */
    private fun changeSearchStatus(showSearch:Boolean){
        // The select-all button is hidden during a search because it acts only on the tree list.
        if(!showSearch){
            findViewById<View>(R.id.layoutAssociation).visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.smart_layout).visibility = View.VISIBLE
            rightBt.visibility = View.VISIBLE
        }else{
            findViewById<View>(R.id.layoutAssociation).visibility = View.VISIBLE
            findViewById<SmartRefreshLayout>(R.id.smart_layout).visibility = View.GONE
            rightBt.visibility = View.GONE
        }
    }

    private fun initSmartRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnRefreshListener {
            // The refresh animation stops at once; the loading shown by requestData covers the
            // wait for the response.
            requestData(true)
            findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
        }
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setEnableLoadMore(false)
    }

    private fun requestData(isRefresh: Boolean) {
        showLoading()
        // Always called with true in this screen.
        mPresenter!!.requestEmployeeTree(this, nodeId, isRefresh)
    }

    private fun initTreeAdapter(dataList: List<EmployeeTreeShowInfo>) {
        // The first call creates the adapter and attaches the count listener; later calls only
        // replace its data.
        if (treeAdapter == null) {
            treeAdapter = ConsumeScopeSelectAdapter(dataList, consumeInfo, memberIdList)
            findViewById<RecyclerView>(R.id.recyclerview).adapter = treeAdapter
            treeAdapter!!.setNeedCheck(needCheck)
            treeAdapter!!.setOnMyCheckedChangeListener { isChecked -> setSelectedCount(treeAdapter!!.memberIdList.size) }
        } else {
            treeAdapter!!.setNewData(dataList)
        }
    }


    /**
     * Builds one flat level: the root's members first, then its child departments as rows. A null
     * root gives an empty list, and the title changes only when the root has a non-empty name.
     */
    override fun endRequestEmployeeTree(organizationId: String, organizationName: String, rootNode: NodeWithMembersVO?) {
        hideLoading()

        employeeTreeInfo.organizationName = organizationName
        employeeTreeInfo.organizeId =organizationId
        employeeTreeInfo.rootNode =  rootNode
        if (rootNode != null && !TextUtils.isEmpty(rootNode.nodeName)) {
            findViewById<QMUITopBar>(R.id.topbar).setTitle(rootNode.nodeName)
        }

        val dataList = ArrayList<EmployeeTreeShowInfo>()
        rootNode?.membersInfos?.forEach {
            val node = EmployeeTreeShowInfo()
            node.employee = it
            node.type = EmployeeType.EMPLOYEE
            dataList.add(node)
        }

        rootNode?.childNodes?.forEach {
            val node = EmployeeTreeShowInfo()
            node.department = it
            node.type = EmployeeType.DEVELOPMENT
            dataList.add(node)
        }

        // 更新列表
        if (treeAdapter == null) {
            initTreeAdapter(dataList)
        } else {
            treeAdapter!!.setNewData(dataList)
        }
    }

    /**
     * Shared failure callback for both the tree request and the update; a null message shows no
     * tip.
     */
    override fun requestFail(msg: String?) {
        hideLoading()
        if (msg != null) {
            showTip(msg, 3)
        }
    }

    override fun endupdateScope(msg: String?) {
        hideLoading()
        if (msg != null) {
            showTip(msg, 4)
        }
        // Notifies listeners that the scope changed.
        HermesEventBus.getDefault().post(ConsumeScopeUpdateEvent())
        val stack = BaseApplication.getActivityStack()
        // Walks the activity stack from the entry below the top downward and finishes each next
        // entry of this same class, stopping at the first other class. Example: with the stack
        // [Main, Detail, Select, Select] and the last entry as this one, the Select at index 2 is
        // finished, and the loop stops at Detail.
        for (i in stack.size - 2 downTo 0) {
            val activity = stack[i]
            if (activity.localClassName.equals(localClassName, ignoreCase = true)) {
                activity.finish()
            } else {
                break
            }
        }
        finish()
    }

    fun setSelectedCount(count: Int) {
        // For example, a count of 3 is shown as "3 人".
        findViewById<TextView>(R.id.tv_select_value).text = count.toString() + " 人"
    }

}
