/*
 * Request posted to report/getProjectBillTotal with no fields beyond those of its base class.
 */
package com.telnoren.talentcloud.bundle_report.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

@Post("report/getProjectBillTotal")
public class ProjectBillTabDetailRequest extends ZbjTinaBaseRequest {

}
