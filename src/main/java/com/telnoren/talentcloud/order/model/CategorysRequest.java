package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

/**
 * 提需求可选的服务类型：二级类目及其下的三级类目
 */
@Post("order/getCategorys")
public class CategorysRequest extends ZbjTinaBaseRequest {
}
