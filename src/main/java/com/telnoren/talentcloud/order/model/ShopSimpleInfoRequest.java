/*
 * Asks for a shop's current summary by shopId.
 */
package com.telnoren.talentcloud.order.model;

import com.tianpeng.client.tina.annotation.Post;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;

@Post("shop/getShopCurrentInfo")
public class ShopSimpleInfoRequest extends ZbjTinaBaseRequest {
    public ShopSimpleInfoRequest(long shopId) {
        this.shopId = shopId;
    }

    /**
     * The no-argument constructor leaves shopId at 0, so setShopId must then supply the id before
     * the request is used.
     */
    public ShopSimpleInfoRequest() {
    }

    private long shopId;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
}
