package com.telnoren.talentcloud.order;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telnoren.talentcloud.base_web.BridgeWebActivity;

/**
 * The order's workbench web page (url), whose script asks for the acceptance approval through the
 * bridge rule of its web view.
 */
@Route(path = "/order/order_work_bench_webview")
public class OrderWorkbenchWebActivity extends BridgeWebActivity {

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_workbench_web;
    }
}
