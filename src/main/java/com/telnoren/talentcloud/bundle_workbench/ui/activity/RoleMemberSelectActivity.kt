/*
 * Shows an employee tree and lets the user choose members for the tag whose id arrives in the
 * intent. onCreate reads the extras, creates the presenter and asks it for the tree, and the
 * contract callback endRequestEmployeeTree turns the root's direct members and child departments
 * into rows for the tree adapter. Typing in the search box searches the tree held in EmployeeCache
 * instead, by pinyin. It shows the matches in a second list and hides the tree and the select-all
 * button. The confirm button sends the tree adapter's selected ids to the presenter, and on
 * success the page posts an event and closes itself and any copies of itself directly beneath it.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.telnoren.talentcloud.base.BaseApplication
import com.telnoren.talentcloud.base.BaseFragmentActivity
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.cache.EmployeeCache
import com.telnoren.talentcloud.bundle_workbench.contract.RoleMemberSelectContract
import com.telnoren.talentcloud.bundle_workbench.event.RoleMemberChangedEvent
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeInfo
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeTreeShowInfo
import com.telnoren.talentcloud.bundle_workbench.model.EmployeeType
import com.telnoren.talentcloud.bundle_workbench.model.NodeWithMembersVO
import com.telnoren.talentcloud.bundle_workbench.presenter.RoleMemberSelectPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.RoleMemberSelectAdapter
import com.telnoren.talentcloud.utils.ZbjCommonUtils

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.bundle_workbench_activity_role_member_select.*

import xiaofei.library.hermeseventbus.HermesEventBus

@Route(path = "/workbench/role_member_select")
class RoleMemberSelectActivity : BaseFragmentActivity(), RoleMemberSelectContract.IView {

    /**
     * Read from the "INTENT_PAGE_CAN_EDIT" extra (default true) and passed to both adapters
     * through setNeedCheck.
     */
    private var needCheck: Boolean = true
    /**
     * Stays null until the first tree response arrives, so select-all does nothing and confirm
     * only shows a tip until then.
     */
    private var treeAdapter: RoleMemberSelectAdapter? = null
    /**
     * True means the next tap on the right button selects everything; it flips only when
     * treeAdapter exists, so the label and the flag stay in step.
     */
    private var selectAllFlag: Boolean = true
    lateinit var associationAdapter: RoleMemberSelectAdapter
    lateinit var rightBt: Button
    /**
     * Assigned a fresh list at the start of each showAssociation call, before findNode adds to it;
     * reading it before any search throws.
     */
    lateinit var searchList: ArrayList<EmployeeTreeShowInfo>
    /**
     * Filled by ARouter.inject in onCreate.
     */
    @Autowired
    @JvmField
    var fullName: String? = null

    override fun getContextViewId(): Int {
        return R.layout.bundle_workbench_activity_role_member_select
    }

    /**
     * Refilled with the organization and root node from each tree response.
     */
    private var employeeTreeInfo: EmployeeTreeInfo = EmployeeTreeInfo()
    private var mPresenter: RoleMemberSelectContract.IPresenter? = null
    private var nodeId: String? = null
    var tagId: String? = null//标签id
        private set
    /**
     * The member ids that start out selected; their count is shown at start-up and both adapters
     * receive this list.
     */
    private var memberIdList: ArrayList<String>? = null//成员id列表


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first so the @Autowired field is filled before anything else uses it.
        ARouter.getInstance().inject(this)//阿里路由 注入参数
        // Order matters: initTopbar creates rightBt before initView calls changeSearchStatus,
        // initIntent sets tagId and memberIdList before the adapters are built, and initPresenter
        // runs before requestData dereferences mPresenter.
        initTopbar()
        initIntent()
        initPresenter()
        initView()
        initSmartRefreshLayout()
        requestData()
    }

    private fun initIntent() {
        needCheck = intent.getBooleanExtra("INTENT_PAGE_CAN_EDIT", true)
        nodeId = intent.getStringExtra("INTENT_PAGE_NODE_ID")
        tagId = intent.getStringExtra("INTENT_TAG_ID")
        memberIdList = intent.getStringArrayListExtra("memberIdList")
    }

    private fun initTopbar() {
        topbar.addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                }
        topbar.setTitle("编辑成员")
        rightBt = topbar.addRightTextButton("全选", QMUIViewHelper.generateViewId())
        rightBt.setOnClickListener {
            if (treeAdapter != null) {
                // Example: first tap selects all and shows "取消全选", second tap clears all and shows
                // "全选" again.
                if (selectAllFlag) {
                    treeAdapter!!.selectAll()
                    rightBt.setText("取消全选")
                } else {
                    treeAdapter!!.selectNothing()
                    rightBt.setText("全选")
                }
                selectAllFlag = !selectAllFlag
            }
        }
    }

    private fun initPresenter() {
        mPresenter = RoleMemberSelectPresenter(this)
    }

    private fun initView() {
        iv_close.setOnClickListener {
            hint_lay.visibility = View.GONE
        }

        // Without the extra, the count text keeps whatever the layout gives it until a checkbox
        // changes.
        if (memberIdList != null)
            setSelectedCount(memberIdList!!.size)

        //初始化tree列表
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = OrientationHelper.VERTICAL
        recyclerview.layoutManager = layoutManager
        recyclerview.isNestedScrollingEnabled = false
        //添加分割线
        val divider = HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(1)
                .build()
        recyclerview.addItemDecoration(divider)

        var associationLayoutManager = LinearLayoutManager(this)
        associationLayoutManager.orientation = OrientationHelper.VERTICAL
        lvAssociation.layoutManager = associationLayoutManager
        lvAssociation.isNestedScrollingEnabled = false
        //添加分割线
        val associationDivider = HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(1)
                .build()
        lvAssociation.addItemDecoration(associationDivider)

        //提交选中的成员
        bt_sure_add.setOnClickListener {

            if (treeAdapter == null) {
                showTip("成员列表选择无变化", 4)
            } else {
                // This local name hides the field; only the tree adapter's selection is submitted,
                // not the search list's.
                val memberIdList = treeAdapter!!.getMemberIdList()
                showLoading()
                mPresenter!!.updateRoleMembers(tagId, memberIdList)
            }

        }

        // Starts empty and gets the same tagId and initial ids as the tree adapter;
        // showAssociation fills it.
        associationAdapter = RoleMemberSelectAdapter(ArrayList(), tagId, memberIdList)
        lvAssociation.setAdapter(associationAdapter)
        associationAdapter.setNeedCheck(needCheck)
        associationAdapter.setOnMyCheckedChangeListener(object : RoleMemberSelectAdapter.OnMyCheckedChangeListener {
            override fun onMyCheckedChanged(isChecked: Boolean) {
                // When an item is toggled in the search results, the count comes from the search
                // adapter's own selection.
                setSelectedCount(associationAdapter.getMemberIdList().size)
            }
        })

        etSearch.clearFocus()
        // The page opens with the tree visible and the search list hidden.
        changeSearchStatus(false)

        layoutAssociation.setOnClickListener {
            etSearch.clearFocus()
        }

        // Losing focus, for example through a tap on layoutAssociation, switches back to the tree.
        etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus)
                changeSearchStatus(false)
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Reads the field itself and trims it, so text that is only whitespace counts as
                // empty and brings back the tree.
                val etStr = etSearch.text.toString().trim()
                if (!TextUtils.isEmpty(etStr)) {
                    showAssociation(etStr)
                } else {
                    changeSearchStatus(false)
                }
            }
        })
    }

    fun showAssociation(word: String) {
        // Searches the tree stored in the cache under this key, not the one just received; if
        // nothing is cached, typing changes nothing on screen.
        val localTree = EmployeeCache.getInstance(this@RoleMemberSelectActivity)
                .getObject("EMPLOEE", EmployeeTreeInfo::class.java)
        if (localTree != null) {
            val employeeTree = localTree as EmployeeTreeInfo
            searchList = ArrayList()
            val rootNode = employeeTree.rootNode
            // Throws if the cached tree has no root node.
            findNode(word, rootNode!!)

            associationAdapter.setNewData(searchList)
            changeSearchStatus(true)
        }
    }

    /**
     * Depth-first walk. A member match is inserted at index 0 and a department match is appended,
     * so members end up ahead of departments in reverse order of visit. Example with "li": the
     * root has member Li and child B, and B has member Liu; the result is [Liu, Li]. Each matched
     * member also has its nodeFullName set on the cached object.
     */
    fun findNode(nodeName: String, node: NodeWithMembersVO) {

        val memberList = node.membersInfos
        if (memberList != null && memberList.isNotEmpty()) {
            for (item in memberList) {
                if (item.memberName != null && isIn(nodeName, item.memberName!!)) {
                    val employee = EmployeeTreeShowInfo()
                    item.nodeFullName = node.nodeFullName
                    employee.employee = item
                    employee.type = EmployeeType.EMPLOYEE
                    searchList.add(0, employee)
                }
            }
        }
        if (node.nodeName != null && isIn(nodeName, node.nodeName!!)) {
            val department = EmployeeTreeShowInfo()
            department.department = node
            department.type = EmployeeType.DEVELOPMENT
            searchList.add(department)
        }
        val nodeList = node.childNodes
        if (nodeList != null && nodeList.isNotEmpty()) {
            for (item in nodeList) {
                findNode(nodeName, item)
            }
        }
    }

    //按拼音匹配，不区分大小写
    fun isIn(word: String, name: String): Boolean {
        // Both strings go through getPingYin and are lower-cased, then the result is a substring
        // test of the name against the word.
        var wordPy = ZbjCommonUtils.getPingYin(word)
        var namePy = ZbjCommonUtils.getPingYin(name)
        return namePy.lowercase().contains(wordPy.lowercase())
    }

    /**
     * The tree and the search list are never shown together, and select-all is hidden during
     * search because it acts only on the tree adapter.
     */
    private fun changeSearchStatus(showSearch: Boolean) {
        if (!showSearch) {
            layoutAssociation.visibility = View.GONE
            smart_layout.visibility = View.VISIBLE
            rightBt.visibility = View.VISIBLE
        } else {
            layoutAssociation.visibility = View.VISIBLE
            smart_layout.visibility = View.GONE
            rightBt.visibility = View.GONE
        }
    }


    /**
     * 初始化下拉刷新
     */
    private fun initSmartRefreshLayout() {
        smart_layout.setOnRefreshListener {
            requestData()
            // Ends the pull gesture at once instead of waiting for the response; the loading
            // indicator from requestData covers the wait.
            smart_layout.finishRefresh()
        }
        smart_layout.setEnableLoadMore(false)
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        showLoading()//加载中
        mPresenter!!.requestEmployeeTree(this, nodeId, true)
    }

    /**
     * 封装成员数据源，并设置数据源
     */
    private fun initTreeAdapter(dataList: MutableList<EmployeeTreeShowInfo>) {
        // The adapter is created only once; its listener keeps the selected-count text in step
        // with its selection.
        if (treeAdapter == null) {
            treeAdapter = RoleMemberSelectAdapter(dataList, tagId, memberIdList)
            recyclerview.adapter = treeAdapter

            treeAdapter!!.setNeedCheck(needCheck)
            treeAdapter!!.setOnMyCheckedChangeListener(object : RoleMemberSelectAdapter.OnMyCheckedChangeListener {//更新已选人数
                override fun onMyCheckedChanged(isChecked: Boolean) {
                    setSelectedCount(treeAdapter!!.getMemberIdList().size)
                }
            })
        } else {
            treeAdapter!!.setNewData(dataList)
        }


    }

    /**
     * Flattens just one level: the root's direct members first, then its direct child nodes as
     * department rows. Example: a root with 2 members and 3 child nodes gives 5 rows in that
     * order, and a null root gives an empty list.
     */
    override fun endRequestEmployeeTree(organizationId: String, organizationName: String, rootNode: NodeWithMembersVO?) {

        hideLoading()
        employeeTreeInfo.organizationName = organizationName
        employeeTreeInfo.organizeId = organizationId
        employeeTreeInfo.rootNode = rootNode

        val dataList = ArrayList<EmployeeTreeShowInfo>()

        if (rootNode != null) {
            if (rootNode!!.membersInfos != null) {
                for (employNoode in rootNode!!.membersInfos!!) {
                    val employee = EmployeeTreeShowInfo()
                    employee.employee = employNoode
                    employee.type = EmployeeType.EMPLOYEE
                    dataList.add(employee)
                }

            }
        }


        if (rootNode != null) {
            if (rootNode!!.childNodes != null) {
                for (nodeVo in rootNode!!.childNodes!!) {
                    val department = EmployeeTreeShowInfo()
                    department.department = nodeVo
                    department.type = EmployeeType.DEVELOPMENT
                    dataList.add(department)
                }
            }
        }

        // Later responses, such as after pull-to-refresh, replace the data but keep the adapter
        // and its selection listener.
        if (treeAdapter == null) {
            initTreeAdapter(dataList)
        } else {
            treeAdapter!!.setNewData(dataList)
        }


    }

    override fun endupdateRoleMembers(msg: String?) {

        hideLoading()
        if (msg != null) showTip(msg, 4)


        //发送 修改角色 成员列表的 的消息
        HermesEventBus.getDefault().post(RoleMemberChangedEvent())

        //关闭栈中紧邻在下方的同类页面
        val stack = BaseApplication.getActivityStack()
        // Walks down from the entry below the last one, which is taken to be this page, and
        // finishes each page whose localClassName matches, stopping at the first one that differs.
        // Example: for [Main, Select, Select, this] it finishes indexes 2 and 1, stops at Main,
        // and then finishes itself.
        var i: Int = stack.size - 2
        while (i >= 0) {
            val activity = stack.get(i)
            if (activity.getLocalClassName().equals(localClassName, ignoreCase = true)) {
                activity.finish()
            } else {
                break
            }
            i--
        }
        finish()
    }

    override fun requestFail(msg: String?) {
        hideLoading()

        // Failures use tip type 3 and success messages use type 4.
        if (msg != null) showTip(msg, 3)
    }

    fun setSelectedCount(count: Int) {
        tv_select_value.setText("$count 人")
    }

}
