package com.telnoren.talentcloud.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.base_web.core.BrigeWebListener;
import com.telnoren.talentcloud.order.web.OrderWorkbenchWebView;
import com.tencent.smtt.sdk.ValueCallback;

/**
 * The order's workbench web page (url), whose script asks for the acceptance approval through the
 * bridge rule of its web view.
 */
@Route(path = "/order/order_work_bench_webview")
public class OrderWorkbenchWebActivity extends BaseFragmentActivity implements BrigeWebListener {

    private static final int CHOOSE_FILE = 1;

    @Autowired
    String url;

    private QMUITopBar topbar;
    private ValueCallback<Uri[]> uploadMsgs;

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_order_activity_workbench_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        OrderWorkbenchWebView webView = findViewById(R.id.web_view);
        webView.setWebListener(this);
        webView.loadUrl(url);
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onTitle(String title) {
        topbar.setTitle(title);
    }

    @Override
    public void openAblumFor5(ValueCallback<Uri[]> uploadMsgs) {
        this.uploadMsgs = uploadMsgs;
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE), CHOOSE_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_FILE && uploadMsgs != null) {
            uploadMsgs.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null
                    ? new Uri[]{data.getData()} : null);
            uploadMsgs = null;
        }
    }
}
