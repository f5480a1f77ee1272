/*
 * Lets the user pick which role members a consumption standard applies to, then saves that choice.
 * onCreate runs its setup steps in a fixed order and ends by asking the presenter for the member
 * list. The presenter answers through endRequestRoleList, which fills the main list and keeps a
 * copy for the search. A search box swaps the main list for a second list of pinyin matches. The
 * confirm button sends the tree adapter's selected IDs back through the presenter, and
 * endupdateScope then posts an update event and closes this page and the role pages directly below
 * it.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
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
import com.telnoren.talentcloud.bundle_workbench.contract.ConsumeRoleMemberSelectContract
import com.telnoren.talentcloud.bundle_workbench.event.ConsumeScopeUpdateEvent
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeScopeUpdateRequest
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardScopeVO
import com.telnoren.talentcloud.bundle_workbench.model.response.ResMembersInfoForm
import com.telnoren.talentcloud.bundle_workbench.presenter.ConsumeRoleMemberSelectPresenter
import com.telnoren.talentcloud.bundle_workbench.ui.adapter.ConsumeRoleMemberSelectAdapter
import com.telnoren.talentcloud.cache.PermissionCache
import com.telnoren.talentcloud.utils.ZbjCommonUtils

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.bundle_workbench_activity_role_member_select.*

import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Reached through ARouter by this path; ARouter fills fullName once inject runs in onCreate.
 */
@Route(path = "/workbench/consume_role_member_select")
class ConsumeRoleMemberSelectActivity : BaseFragmentActivity(), ConsumeRoleMemberSelectContract.IView {
    @JvmField
    @Autowired
    var fullName: String? = null
    /**
     * Passed to requestRoleList on every load and refresh.
     */
    private var tagId: String? = null
    /**
     * Only this class can set this; it must be non-null before a save is allowed.
     */
    var consumeInfo: ResConsumeStandardScopeVO? = null
        private set
    /**
     * Starts as the IDs passed in the intent and is given to both adapters, so both lists start
     * from the same selection.
     */
    private var memberIdList = arrayListOf<String>()
    lateinit var rightBt: Button
    private var mPresenter: ConsumeRoleMemberSelectContract.IPresenter? = null
    private var treeAdapter: ConsumeRoleMemberSelectAdapter? = null
    lateinit var associationAdapter: ConsumeRoleMemberSelectAdapter
    private var roleMemberList: List<ResMembersInfoForm> = ArrayList()
    lateinit var searchList: ArrayList<ResMembersInfoForm>
    /**
     * Comes from the intent and defaults to true; it is passed to both adapters through
     * setNeedCheck.
     */
    private var needCheck = true
    /**
     * True means the next click selects all; it flips only when a click reaches a loaded tree
     * adapter.
     */
    private var selectAllFlag = true
    override fun getContextViewId(): Int = R.layout.bundle_workbench_activity_role_member_select

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads the fields that ARouter fills.
        ARouter.getInstance().inject(this)
        // Must come before initView, because changeSearchStatus(false) in initView uses the
        // lateinit rightBt created here.
        initTopbar()
        // Must come before initView, which reads memberIdList and needCheck when it builds the
        // counter and the search adapter.
        initIntent()
        initPresenter()
        initView()
        initSmartRefreshLayout()
        requestData()
    }

    private fun initIntent() {
        needCheck = intent.getBooleanExtra("INTENT_PAGE_CAN_EDIT", true)
        tagId = intent.getStringExtra("INTENT_TAG_ID")
        consumeInfo = intent.getSerializableExtra("INTENT_CONSUME_SCOPE_VO") as ResConsumeStandardScopeVO?
        memberIdList = intent.getStringArrayListExtra("memberIdList")
    }

    private fun initTopbar() {
        topbar.addLeftBackImageButton().run {
            setOnClickListener {
                finish()
            }
        }
        topbar.setTitle("编辑成员")
        rightBt = topbar.addRightTextButton("全选", QMUIViewHelper.generateViewId())
        rightBt.setOnClickListener {
            // Before the first load finishes there is no tree adapter, so the click does nothing
            // and the flag stays the same.
            if (null != treeAdapter) {
                if (selectAllFlag) {
                    treeAdapter!!.selectAll()
                    rightBt.text = "取消全选"
                } else {
                    treeAdapter!!.selectNothing()
                    rightBt.text = "全选"
                }
                selectAllFlag = !selectAllFlag
            }
        }
    }

    private fun initPresenter() {
        mPresenter = ConsumeRoleMemberSelectPresenter(this)
    }

    private fun initView() {
        iv_close.setOnClickListener {
            hint_lay.visibility = View.GONE
        }
        // Shows the count of IDs passed in before any data has loaded.
        setSelectedCount(memberIdList.size)
        recyclerview.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerview.isNestedScrollingEnabled = false
        recyclerview.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#eeeeee")).size(1).build())
        lvAssociation.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        lvAssociation.isNestedScrollingEnabled = false
        lvAssociation.addItemDecoration(HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#eeeeee")).size(1).build())
        bt_sure_add.setOnClickListener {
            // The permission check runs first, so users without permission are blocked even when
            // the other data is there.
            if (!PermissionCache.getInstance(this).canManageConsumeSet(2)) {
                showTip(getString(R.string.bundle_workbench_can_not_oper), 4)
            } else if (null == treeAdapter) {
                showTip("成员列表选择无变化", 4)
            } else if (null == consumeInfo) {
                showTip("消费标准信息有误", 4)
            } else {
                showLoading()
                // Only the tree adapter's selection is sent. The other fields are copied from
                // consumeInfo so the request keeps the rest of the standard as it was.
                val list = treeAdapter!!.memberIdList
                val request = ConsumeScopeUpdateRequest()
                request.id = consumeInfo!!.id
                request.standardName = consumeInfo!!.standardName
                request.userIds = list
                request.type = consumeInfo!!.serviceType
                request.outsource = consumeInfo!!.outsourceList
                mPresenter!!.updateScope(request)
            }
        }
        // Starts empty; showAssociation fills it each time the search text changes.
        associationAdapter = ConsumeRoleMemberSelectAdapter(ArrayList(), memberIdList)
        lvAssociation.adapter = associationAdapter
        associationAdapter.run {
            setNeedCheck(needCheck)
            setOnMyCheckedChangeListener(object : ConsumeRoleMemberSelectAdapter.OnMyCheckedChangeListener {
                override fun onMyCheckedChanged(it: Boolean) {
                    // The count comes from the search adapter's own memberIdList.
                    setSelectedCount(associationAdapter.memberIdList.size)
                }
            })
        }
        etSearch.clearFocus()
        changeSearchStatus(false)
        layoutAssociation.setOnClickListener {
            etSearch.clearFocus()
        }
        // Losing focus always leaves search mode and shows the main list again, whatever the text
        // is.
        etSearch.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                changeSearchStatus(false)
            }
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val name = etSearch.text.toString()
                val word = name.trim()
                // Text that is only spaces trims to empty and leaves search mode instead of
                // matching.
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
    fun showAssociation(word: String) {
        // A new list is built for each search, so earlier results never build up.
        searchList = ArrayList()
        findNode(word, roleMemberList)
        associationAdapter.setNewData(searchList)
        changeSearchStatus(true)
    }

    /**
     * Looks only at the members in the given list and does not go into any nested entries.
     */
    fun findNode(nodeName: String, members: List<ResMembersInfoForm>) {
        if (members.isNotEmpty()) {
            for (member in members) {
                if (member.memberName != null) {
                    if (isIn(nodeName, member.memberName!!)) {
                        // Inserting at index 0 reverses the order. For example, matches A, B, C in
                        // the source list show as C, B, A.
                        searchList.add(0, member)
                    }
                }
            }
        }
    }

    // Matches on the pinyin of both strings, ignoring case
    fun isIn(word: String, name: String): Boolean {
        val wordPy = ZbjCommonUtils.getPingYin(word)
        val namePy = ZbjCommonUtils.getPingYin(name)
        // Substring match after both strings become lowercase pinyin, so a typed pinyin fragment
        // can match a name written in Chinese.
        return namePy.lowercase().contains(wordPy.lowercase())
    }

    private fun changeSearchStatus(showSearch: Boolean) {
        if (!showSearch) {
            layoutAssociation.visibility = View.GONE
            smart_layout.visibility = View.VISIBLE
            // The select-all button shows only with the main list, so it cannot act on members
            // hidden by search mode.
            rightBt.visibility = View.VISIBLE
        } else {
            layoutAssociation.visibility = View.VISIBLE
            smart_layout.visibility = View.GONE
            rightBt.visibility = View.GONE
        }
    }

    private fun initSmartRefreshLayout() {
        smart_layout.setOnRefreshListener {
            requestData()
            // The pull-to-refresh indicator stops at once instead of waiting for the response; the
            // loading view from requestData shows the wait instead.
            smart_layout.finishRefresh()
        }
        smart_layout.setEnableLoadMore(false)
    }

    private fun requestData() {
        showLoading()
        mPresenter!!.requestRoleList(this, tagId, true)
    }

    private fun initTreeAdapter(dataList: List<ResMembersInfoForm>) {
        // The adapter is created once. Later loads replace its data, so the listener and needCheck
        // setting stay in place.
        if (null == treeAdapter) {
            treeAdapter = ConsumeRoleMemberSelectAdapter(dataList, memberIdList)
            recyclerview.adapter = treeAdapter
            treeAdapter!!.run {
                setNeedCheck(needCheck)
                setOnMyCheckedChangeListener { isChecked -> setSelectedCount(treeAdapter!!.memberIdList.size) }
            }
        } else {
            treeAdapter!!.setNewData(dataList)
        }
    }

    override fun endRequestRoleList(dataList: List<ResMembersInfoForm>) {
        hideLoading()
        // Kept so the search can filter the most recently loaded list.
        roleMemberList = dataList
        initTreeAdapter(dataList)
    }

    override fun endupdateScope(msg: String?) {
        hideLoading()
        if (null != msg) {
            showTip(msg, 4)
        }
        // Posted after the tip and before any page closes.
        HermesEventBus.getDefault().post(ConsumeScopeUpdateEvent())
        // Close the role selection pages directly beneath this one
        val activities = BaseApplication.getActivityStack()
        // Walks down from the page just below this one and finishes each role select page in a
        // row, stopping at the first other page. For example, the stack [Main, RoleSelect,
        // RoleSelect, this] closes both RoleSelect pages and keeps Main. With only one page on the
        // stack the range is empty.
        for (i in activities.size - 2 downTo 0) {
            val activity = activities[i]
            if (ConsumeRoleSelectActivity::class.java.canonicalName.equals(activity.javaClass.canonicalName, ignoreCase = true)) {
                activity.finish()
                continue
            }
            break
        }
        finish()
    }

    /**
     * Only hides the loading view and shows the message; the current list and selection stay as
     * they were.
     */
    override fun requestFail(msg: String?) {
        hideLoading()
        if (null != msg) {
            showTip(msg, 4)
        }
    }

    /**
     * Both adapters' check listeners and initView call this to update the selected-member count.
     */
    fun setSelectedCount(count: Int) {
        tv_select_value.text = "${count} 人"
    }
}
