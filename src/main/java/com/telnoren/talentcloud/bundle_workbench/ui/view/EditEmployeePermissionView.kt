/*
 * A view for editing one consumption-type permission record. It inflates a fixed layout and
 * creates a presenter that starts fetching consumption standards right away. It then wires a
 * switch and four rows that open bottom-sheet pickers. Each picker writes its choice into the
 * shared permissionVo and updates the matching label, so getModuleVaule always returns the edited
 * state. setStaticData and setPermissonData push data in and re-render every label through
 * parseDataToView. Standards arrive later through endRequestConsumeStand and are read only when
 * the standard picker opens.
 */
package com.telnoren.talentcloud.bundle_workbench.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.suke.widget.SwitchButton
import com.telnoren.talentcloud.bundle_workbench.R
import com.telnoren.talentcloud.bundle_workbench.contract.EditPermissionViewContract
import com.telnoren.talentcloud.bundle_workbench.model.EditPermissionType
import com.telnoren.talentcloud.bundle_workbench.model.request.ConsumeTypePermissionVO
import com.telnoren.talentcloud.bundle_workbench.model.response.ResConsumeStandardVO
import com.telnoren.talentcloud.bundle_workbench.presenter.EditPermissionViewPresenter

/**
 * Implements the contract's view side, so the presenter reports fetched standards through
 * endRequestConsumeStand and errors through requestFail.
 */
class EditEmployeePermissionView(context: Context) : LinearLayout(context), EditPermissionViewContract.IView{
    override
    fun requestFail(msg : String?) {
        // A null message shows nothing; any other message shows as a long toast.
        if(msg!=null){
            Toast.makeText(getContext(),msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Assigned in initPresenter during construction; later code dereferences it with !!, relying
     * on that.
     */
    protected var mPresenter: EditPermissionViewContract.IPresenter? = null
    /**
     * The single record that the switch and all four pickers edit in place. Listeners read this
     * property when the click happens, so after setPermissonData replaces it they write into the
     * new instance.
     */
    protected var permissionVo = ConsumeTypePermissionVO()
    /**
     * Starts empty and changes only when endRequestConsumeStand receives a non-null list.
     */
    protected var consumeStandList: List<ResConsumeStandardVO> = ArrayList<ResConsumeStandardVO>()


    /**
     * The layout must be inflated before initView, because every findViewById below looks up a
     * child of that inflated layout.
     */
    init {
        var inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.bundle_workbench_view_edit_permission, this)
        initPresenter()
        initView()
    }


    private fun initPresenter() {
        mPresenter = EditPermissionViewPresenter(this)
        // The fetch starts at construction so the list can be ready by the first time the standard
        // picker opens; the result comes back through endRequestConsumeStand.
        mPresenter!!.requestConsumeStand()
    }

    fun setModuleTitle(title: String?) {
        val tv = findViewById<TextView>(R.id.tv_permission_title)
        tv.setText(title)

    }

    fun setStaticData(id: String?, name: String?) {
        try {
            // A null or non-numeric id throws, the exception is swallowed, and type keeps its
            // earlier value. For example, "12" sets 12, while "abc" leaves type unchanged; the
            // name is still stored below.
            permissionVo.type = id!!.toInt()
        } catch (e: Exception) {
        }
        permissionVo.typeName = name
        parseDataToView()
    }

    fun setPermissonData(permission: ConsumeTypePermissionVO) {
        // Keeps the caller's object by reference, so edits made in this view show up in the
        // caller's instance too.
        permissionVo = permission
        parseDataToView()
    }

    private fun parseDataToView() {
        if (permissionVo == null) {
            Toast.makeText(context, "无数据！", Toast.LENGTH_LONG).show()
            return
        }

        setModuleTitle(permissionVo.typeName)
        val predefined = findViewById<View>(R.id.switch_predefined_authority) as SwitchButton
        try {
            // A null allowed is shown as unchecked, which also hides the child rows below.
            predefined.isChecked = if (permissionVo.allowed == null) false else permissionVo.allowed!!
            setChildVisbilty(predefined.isChecked)
        } catch (e: Exception) {
        }

        val authority_proxy_value = findViewById<View>(R.id.tv_authority_proxy_value) as TextView
        // Each label is rebuilt from the record's current codes by the get…Text helpers, so the
        // view shows only what the record holds.
        authority_proxy_value.text = getPurchaseForText()

        val tv_need_approval_value = findViewById<View>(R.id.tv_need_approval_value) as TextView
        tv_need_approval_value.text = getAuditText()

        val consume_standard_value = findViewById<View>(R.id.tv_consume_standard_value) as TextView
        consume_standard_value.text = getStandardNameText()

        val tv_overproof_control_value = findViewById<View>(R.id.tv_overproof_control_value) as TextView
        tv_overproof_control_value.text = getExcessiveText()

    }

    fun setChildVisbilty(allowed: Boolean) {
        val child_lay = findViewById<View>(R.id.permission_child_lay) as LinearLayout
        // GONE also frees the space the child rows took up, unlike INVISIBLE.
        child_lay.visibility = if (allowed) View.VISIBLE else View.GONE
    }

    fun getModuleVaule(): ConsumeTypePermissionVO {
        // Returns the live instance, not a snapshot, so later edits keep changing it.
        return permissionVo
    }

    private fun initView() {

        val predefined = findViewById<View>(R.id.switch_predefined_authority) as SwitchButton
        if (permissionVo != null) {
            predefined.setOnCheckedChangeListener { view, isChecked ->
                permissionVo.allowed = isChecked
                setChildVisbilty(isChecked)
            }
        }

        val if_need_approval_layout = findViewById<View>(R.id.if_need_approval_layout) as RelativeLayout
        if_need_approval_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Items are added in list order, so the clicked position indexes straight back
                // into the same permissionList.
                val permissionList = EditPermissionType.getAuditType()
                val qmBuilder = QMUIBottomSheet.BottomListSheetBuilder(context)
                val count = permissionList.size
                for (i in 0 until count) {
                    qmBuilder.addItem(permissionList.get(i).getName())
                }
                qmBuilder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    val tv_need_approval_value = findViewById<View>(R.id.tv_need_approval_value) as TextView
                    tv_need_approval_value.setText(permissionList.get(position).getName())
                    // Stores the type code, which getAuditText turns back into a label the next
                    // time parseDataToView runs.
                    permissionVo.audit = permissionList.get(position).getType()
                    dialog.dismiss()
                }
                qmBuilder.build().show()
            }
        })

        val authority_proxy_layout = findViewById<View>(R.id.authority_proxy_layout) as RelativeLayout
        authority_proxy_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val dataList = EditPermissionType.getPurcharseForType()
                val qmBuilder = QMUIBottomSheet.BottomListSheetBuilder(context)
                val count = dataList.size
                for (i in 0..count-1) {
                    qmBuilder.addItem(dataList.get(i).getName())
                }
                qmBuilder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    val authority_proxy_value = findViewById<View>(R.id.tv_authority_proxy_value) as TextView
                    authority_proxy_value.text = (dataList.get(position).getName())
                    // The stored code is what getPurchaseForText reads; 1 and 0 are the only
                    // values with their own labels.
                    permissionVo.purchaseFor = dataList.get(position).getType()
                    dialog.dismiss()
                }
                qmBuilder.build().show()
            }
        })


        val consume_standard_label_layout = findViewById<View>(R.id.consume_standard_label_layout) as RelativeLayout
        consume_standard_label_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (consumeStandList!!.size == 0) {
                    // The fetch is not awaited. This click's sheet is built from the list as it is
                    // now, so an empty list gives an empty sheet, and a later click sees whatever
                    // endRequestConsumeStand has stored.
                    mPresenter!!.requestConsumeStand()
                }
                // Captured at click time, so the positions in the item listener refer to this list
                // even if consumeStandList is replaced while the sheet is open.
                val dataList = consumeStandList
                val qmBuilder = QMUIBottomSheet.BottomListSheetBuilder(context)
                val count = dataList.size
                for (i in 0..count-1) {
                    qmBuilder.addItem(dataList[i].standardName)
                }
                qmBuilder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    val consume_standard_value = findViewById<View>(R.id.tv_consume_standard_value) as TextView
                    consume_standard_value.text = dataList[position].standardName
                    try {
                        // A null or non-numeric standardId leaves the earlier id in place, while
                        // standardName below is still overwritten, so the two can disagree.
                        permissionVo.standardId = dataList.get(position).standardId!!.toInt()
                    } catch (e: Exception) {
                    }

                    permissionVo.standardName = dataList.get(position).standardName

                    dialog.dismiss()
                }
                qmBuilder.build().show()
            }
        })

        val overproof_control_layout = findViewById<View>(R.id.overproof_control_layout) as RelativeLayout
        overproof_control_layout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val dataList = EditPermissionType.getExcessiveType()
                val qmBuilder = QMUIBottomSheet.BottomListSheetBuilder(context)
                val count = dataList.size
                for (i in 0..count-1) {
                    qmBuilder.addItem(dataList.get(i).getName())
                }
                qmBuilder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    val tv_overproof_control_value = findViewById<View>(R.id.tv_overproof_control_value) as TextView
                    tv_overproof_control_value.text = dataList.get(position).getName()
                    // The code picked here is read back by getExcessiveText; its labels cover
                    // codes 0 to 4.
                    permissionVo.excessive = dataList.get(position).getType()
                    dialog.dismiss()
                }
                qmBuilder.build().show()
            }
        })


    }

    override fun endRequestConsumeStand(dataList: List<ResConsumeStandardVO>?) {
        // A null result keeps the previous list.
        if(dataList!=null){
            consumeStandList=dataList
        }
    }



    /**
     * 1 and 0 each map to their own label; any other stored value falls back to the initial
     * default label.
     */
    fun getPurchaseForText(): String {
        var text = "不支持"
        if (permissionVo.purchaseFor == 1) {
            text = "需要"
        } else if (permissionVo.purchaseFor == 0) {
            text = "不需要"
        }
        return text
    }

    fun getStandardNameText(): String? {
        var text: String? = "不限制"
        // An id of 0 gives the default label. Any other id, for example 5, shows standardName as
        // stored, which may be null.
        if (permissionVo.standardId != 0) {
            text = permissionVo.standardName
        }
        return text
    }

    fun getAuditText(): String {
        var text = "不支持"
        // Uses the same mapping as getPurchaseForText, applied to the audit code.
        if (permissionVo.audit == 1) {
            text = "需要"
        } else if (permissionVo.audit == 0) {
            text = "不需要"
        }
        return text
    }

    fun getExcessiveText(): String {
        val text: String
        val excessive = permissionVo.excessive
        // Codes 0 to 4 each have a label, and any other code, for example 7, reuses the label for
        // 0.
        when (excessive) {
            0 -> text = "不限制"
            1 -> text = "禁止下单"
            2 -> text = "超标费用自行承担"
            3 -> text = "填写理由后允许下单"
            4 -> text = "提交费用审批"
            else -> text = "不限制"
        }
        return text
    }


}
