/*
 * Response type whose data field holds a ShopSimpleInfo from the shop package, alongside what
 * ZbjTinaBaseResponse provides; data is null until set.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.AutoMode;
import com.telnoren.talentcloud.index.shop.model.ShopSimpleInfo;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

@AutoMode
public class ShopSimpleInfoResponse extends ZbjTinaBaseResponse {

    private ShopSimpleInfo data;

    public ShopSimpleInfo getData() {
        return data;
    }

    public void setData(ShopSimpleInfo data) {
        this.data = data;
    }
}
