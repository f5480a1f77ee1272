/*
 * Mutable holder for one approval record, with every field nullable and numeric fields defaulting
 * to zero rather than null.
 */
package com.telnoren.talentcloud.bundle_workbench.model

/**
 * 审批记录返回实体对象
 */
class ApprovalRecordVO{
    /**
     * Numeric ids default to 0, so check for 0 as well as null when testing whether a value was
     * supplied.
     */
    var recordId: Int? = 0

    var approvalType:Int? = 0

    var orderId: Long? = 0

    var taskTitle :String? = null

    var amount: Float? = 0f

    var overAmount :Float? = 0f

    var overMessage :String? = null

    var shopId: Long? = 0

    var shopName :String? = null

    var userName : String? = null

    var deptName: String? = null

    var state: Int? = 0

    /**当前状态 **/
    var currentState : Int? = 0

    /**发起时间 **/
    var createTime : String? = null

    /**审批流id
     */
    var approvalId: Int? = 0

    /**当前流程流程id
     */
    var currentId: Int? = 0
    /**审批描述
     */
    var approvalMessage2 : String? = null
    /**审批描述集合
     */
    var approvalMessageList: List<String>? = null

    /**后端返回类型
     */
    var appViewType : String? = null
    /**
     * Nullable and null by default, like the other string fields.
     */
    var appViewTitle : String? = null

    /** 返回一人多角色字段
     * ExaminationApproValidate：审批去掉不合规
     */

    var classification:String? = null
}
