/*
 * Hands out one request helper per caller hash from a static map and sends paged shop-evaluation
 * list requests through the Tina client, reporting the result to a UI callback. Callers get an
 * instance with getInteractor, issue requests, then call destory with the same hash, which drops
 * the entry and releases the map once it is empty.
 */
package com.telnoren.talentcloud.index.shop.logic;

import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.callback.UICallBack;
import com.telnoren.talentcloud.index.shop.model.ShopEvalDistributionReponse;
import com.telnoren.talentcloud.index.shop.model.ShopEvalTagReponse;
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListReponse;
import com.telnoren.talentcloud.index.shop.model.ShopEvaluteListRequest;

import java.util.HashMap;
import java.util.Map;

public class EvaluateLogic {

    private static Map<Integer, EvaluateLogic> mapInteractor;

    private EvaluateLogic() {
    }

    /**
     * Creates the map on first use and a new helper when the hash has no entry, so the same hash
     * returns the same helper until destory removes it.
     */
    public static EvaluateLogic getInteractor(int actHash) {

        if (mapInteractor == null) {
            mapInteractor = new HashMap<>();
        }

        EvaluateLogic interactor = mapInteractor.get(actHash);
        if (interactor == null) {
            synchronized (EvaluateLogic.class) {
                interactor = new EvaluateLogic();
                mapInteractor.put(actHash, interactor);
            }
        }
        return interactor;
    }


    public String shopId;
    public ShopEvalTagReponse evalTagReponse;
    public ShopEvalDistributionReponse evaluatePageResponse;

    public void doGetEvaluateList(String shopId, final int evaluationType, final int page, final int size, final UICallBack<ShopEvaluteListReponse> callBack) {
        ShopEvaluteListRequest shopEvaluteListRequest = new ShopEvaluteListRequest();
        shopEvaluteListRequest.setShopId(Long.parseLong(shopId));
        // page is sent unchanged as start; evaluationType 4 becomes type 1 with hasContent 1, and
        // any other value, such as 2, is sent as type 2 with hasContent 0.
        shopEvaluteListRequest.setStart(page);
        shopEvaluteListRequest.setSize(size);
        //类型4表示好评且有内容
        if (evaluationType == 4) {
            shopEvaluteListRequest.setType(1);
            shopEvaluteListRequest.setHasContent(1);
        } else {
            shopEvaluteListRequest.setType(evaluationType);
            shopEvaluteListRequest.setHasContent(0);
        }

        Tina.build().call(shopEvaluteListRequest)
                .callBack(new TinaSingleCallBack<ShopEvaluteListReponse>() {

                    @Override
                    public void onSuccess(ShopEvaluteListReponse shopEvaluteListReponse) {
                        callBack.onComplete(shopEvaluteListReponse);
                    }

                    @Override
                    public void onFail(TinaException e) {
                        // Failure is reported as onComplete(null), so callbacks must treat null as
                        // the error case.
                        callBack.onComplete(null);
                    }
                })
                .request();

    }

    public void destory(int actHash) {
        if (mapInteractor != null) {
            mapInteractor.remove(actHash);
            if (mapInteractor.isEmpty()) {
                mapInteractor = null;
            }
        }
    }
}
