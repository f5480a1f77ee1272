/*
 * Gives the order workbench web view its JavaScript bridge; each getBridgeInterface call builds a
 * new OrderWorkbenchBridgeRule holding this view, so page calls can load URLs back into it.
 */
package com.telnoren.talentcloud.order.web;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.telnoren.talentcloud.base_web.core.BridgeRule;
import com.telnoren.talentcloud.base_web.core.BridgeWebview;

public class OrderWorkbenchWebView extends BridgeWebview {
    public OrderWorkbenchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public BridgeRule getBridgeInterface() {
        return new OrderWorkbenchBridgeRule(getContext(), this);
    }
}
