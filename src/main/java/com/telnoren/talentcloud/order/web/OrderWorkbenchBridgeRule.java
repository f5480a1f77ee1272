package com.telnoren.talentcloud.order.web;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.telnoren.talentcloud.base_web.BasicBridgeRule;
import com.telnoren.talentcloud.base_web.core.BridgeWebview;
import com.telnoren.talentcloud.order.OrderCompleteApplyActivity;

public class OrderWorkbenchBridgeRule extends BasicBridgeRule {
    private Context mContext;
    private BridgeWebview mWebview;

    public OrderWorkbenchBridgeRule(Context context, BridgeWebview webview) {
        super(context);
        mContext = context;
        mWebview = webview;
    }

    /**
     * The page asks for the acceptance approval of a sub-order item: params is the JSON of
     * OrderCompleteApplyActivity.ParamsBean. Once the approval is sent the page goes to its
     * backUrl.
     */
    public void orderCompleteApply(String params) {
        OrderCompleteApplyActivity.ParamsBean paramsBean = JSON.parseObject(params, OrderCompleteApplyActivity.ParamsBean.class);
        OrderCompleteApplyActivity.paramsBean = paramsBean;
        OrderCompleteApplyActivity.onSureSubmitApplyListener = () -> mWebview.loadUrl(paramsBean.backUrl);
        mContext.startActivity(new Intent(mContext, OrderCompleteApplyActivity.class));
    }
}
