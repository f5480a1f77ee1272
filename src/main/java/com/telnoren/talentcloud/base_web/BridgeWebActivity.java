/*
 * Web screen that loads the url extra into a BridgeWebview and registers itself as the view's
 * listener. The page's titles fill the top bar unless a title extra was given. The page's
 * file-chooser requests open the system picker, and its result goes back through the stored
 * callback.
 */
package com.telnoren.talentcloud.base_web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.base.R;
import com.telnoren.talentcloud.base_web.core.BridgeWebview;
import com.telnoren.talentcloud.base_web.core.BrigeWebListener;
import com.tencent.smtt.sdk.ValueCallback;

/**
 * An in-app web page: extras url and title; without a title the page's own title shows.
 */
@Route(path = "/base_web/brigeweb")
public class BridgeWebActivity extends BaseFragmentActivity implements BrigeWebListener {

    /**
     * Request code that ties the picker's result to the stored callback.
     */
    private static final int CHOOSE_FILE = 1;

    private QMUITopBar topBar;
    /**
     * Pending callback from the page, held until the picker returns and then cleared.
     */
    private ValueCallback<Uri[]> uploadMsgs;
    private boolean fixedTitle;

    @Override
    protected int getContextViewId() {
        return R.layout.base_web_activity_bridge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra("title");
        // An empty or missing title extra lets the page's titles through.
        fixedTitle = !TextUtils.isEmpty(title);
        topBar.setTitle(fixedTitle ? title : "");
        BridgeWebview webView = findViewById(R.id.web_view);
        webView.setWebListener(this);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onTitle(String title) {
        if (!fixedTitle) {
            topBar.setTitle(title);
        }
    }

    @Override
    public void openAblumFor5(ValueCallback<Uri[]> uploadMsgs) {
        this.uploadMsgs = uploadMsgs;
        // Asks for any type of openable content, one file per pick.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE), CHOOSE_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_FILE && uploadMsgs != null) {
            // A cancel, or a result with no data, answers null; the callback is answered once and
            // then dropped.
            uploadMsgs.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null
                    ? new Uri[]{data.getData()} : null);
            uploadMsgs = null;
        }
    }
}
