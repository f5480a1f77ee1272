/*
 * Request posted to user/getInvoiceListInfo that adds no fields beyond its base class.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

@Post("user/getInvoiceListInfo")
public class InvoiceListRequest extends ZbjTinaBaseRequest {
}
