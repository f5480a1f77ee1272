/*
 * Company profile with tax, contact, settlement and reconciliation fields plus an invoice list,
 * all nullable.
 */
package com.telnoren.talentcloud.bundle_workbench.model

class EnterpriseInfo {
    /**
     * 营业执照编号
     */
    var taxId:String? = null

    var companySite:String? = null

    var companyTel:String? = null
    /**
     * 交易结算日期或日
     * 后端返回 月月结 日天结
     */
    var clearType:String? = null
    /**
     * 对账日期
     */
    var accountDate:String? = null

    /**
     * 对账时间
     */
    var accountTime:String? = null

    var principal:String? = null

    var principalPhone:String? = null

    var principalEmail:String? = null

    /**
     * Nullable list, null until set, so callers must handle both null and empty.
     */
    var invoices:List<InvoiceInfo>? = null

}
