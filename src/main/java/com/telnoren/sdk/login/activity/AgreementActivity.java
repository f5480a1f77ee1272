/*
 * Shows the user agreement inside an in-app WebView with a title bar and a back button. onCreate
 * sets the layout, binds the views with ButterKnife, and then initView configures the WebView and
 * loads agreementUrl. Links tapped on the page open in the same WebView.
 */
package com.telnoren.sdk.login.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tianpeng.client.R;
import com.telnoren.sdk.login.base.BaseActivity;

/**
 * 协议界面
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    View titleBar;
    @BindView(R.id.bridge_title)
    TextView bridgeTitle;

    @BindView(R.id.register_agreement_webview)
    WebView agreementWebView;

    @BindView(R.id.bridge_back)
    ImageView bridgeBack;


    /**
     * Left empty, so this screen applies no theme-specific colours.
     */
    @Override
    protected void initTheme() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_agreement);
        // Binding must follow setContentView because ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        bridgeTitle.setText(getString(R.string.lib_prometheus_user_agreement));
        String ua = agreementWebView.getSettings().getUserAgentString();
        // Appends a fixed suffix to the default user agent, so the server can recognise requests
        // coming from this client.
        ua += "/zbj_android_";
        agreementWebView.getSettings().setUserAgentString(ua);
        agreementWebView.getSettings().setJavaScriptEnabled(true);
        // Removes these named JavaScript interfaces, which some older WebView versions register by
        // default, so page script cannot reach them.
        agreementWebView.removeJavascriptInterface("searchBoxJavaBridge_");

        agreementWebView.removeJavascriptInterface("accessibility");
        agreementWebView.removeJavascriptInterface("accessibilityTraversal");

        agreementWebView.getSettings().setSavePassword(false);
        // Without this client, loading a link would hand the URL to an external browser instead of
        // this view.
        agreementWebView.setWebViewClient(new HelloWebViewClient());
        agreementWebView.loadUrl(agreementUrl);

    }

    //系统默认会通过手机浏览器打开网页，
    // 为了能够直接通过WebView显示网页，
    // 则必须设置WebViewClient对象
    static class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true marks the navigation as handled, so every
            // tapped link replaces the page in this same view.
            view.loadUrl(url);
            return true;
        }
    }

    @OnClick(R.id.bridge_back)
    public void onBackViewClicked() {
        finish();
    }
}
