package com.telnoren.talentcloud.order.web;

import android.content.Context;

import com.telnoren.talentcloud.base_web.BasicBridgeRule;
import com.telnoren.talentcloud.base_web.core.BridgeWebview;

public class OrderWorkbenchBridgeRule extends BasicBridgeRule {
    private Context mContext;
    private BridgeWebview mWebview;

    public OrderWorkbenchBridgeRule(Context context, BridgeWebview webview) {
        super(context);
        mContext = context;
        mWebview = webview;
    }
}
