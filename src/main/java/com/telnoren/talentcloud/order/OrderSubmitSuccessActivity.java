/*
 * Confirms a submitted order. ARouter fills orderId and type from the launching intent. The tip
 * uses the approval wording only when type is TYPE_APPLY; any other value, including 0 when the
 * extra is missing, gets the plain wording. The detail button routes to /order/detail_info with
 * the same orderId.
 */
package com.telnoren.talentcloud.order;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.base.BaseFragmentActivity;

/**
 * Shown once a new order is submitted: type tells a plain submit from one sent for approval; the
 * order's detail opens from here.
 */
@Route(path = "/order/submit_success")
public class OrderSubmitSuccessActivity extends BaseFragmentActivity {

    public static final int TYPE_SUBMIT = 1;
    public static final int TYPE_APPLY = 2;

    @Autowired
    long orderId;
    @Autowired
    int type;

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_submit_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before type and orderId are read below; until then both hold their defaults of
        // 0.
        ARouter.getInstance().inject(this);
        QMUITopBar topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("提交成功");
        ((TextView) findViewById(R.id.submit_success_tip)).setText(type == TYPE_APPLY ? "需求已提交，等待审批" : "需求提交成功");
        findViewById(R.id.submit_success_detail).setOnClickListener(v -> {
            ARouter.getInstance().build("/order/detail_info").withLong("orderId", orderId).navigation();
            // Closing this page after navigating means going back from the detail screen skips it.
            finish();
        });
    }
}
