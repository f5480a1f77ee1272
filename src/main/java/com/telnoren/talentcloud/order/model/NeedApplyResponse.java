/*
 * A response whose data is a single QueryApplyApprovalUserVO, null until it is filled; the class
 * adds nothing else to the base response.
 */
package com.telnoren.talentcloud.order.model;

import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

public class NeedApplyResponse extends ZbjTinaBaseResponse{
    private QueryApplyApprovalUserVO data;

    public QueryApplyApprovalUserVO getData() {
        return data;
    }

    public void setData(QueryApplyApprovalUserVO data) {
        this.data = data;
    }


}
