/*
 * A WebView that puts the logged-in session into cookies, exposes a reflective JavaScript bridge
 * and reports page events to a BrigeWebListener. Each constructor applies settings, then
 * bridge_init takes the subclass's BridgeRule and adds a progress bar and the clients. loadUrl
 * records appHost and pageHost, rebuilds the cookie jar and loads. Links pass through
 * interceptUrl, which reloads same-host pages through loadUrl and opens other hosts without
 * cookies, moving only pageHost. Bridgejs.zbjCallNative runs a BridgeRule method only while
 * pageHost equals appHost.
 */
package com.telnoren.talentcloud.base_web.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.telnoren.sdk.login.core.LoginSDKUtils;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.model.UserInfo;
import com.telnoren.talentcloud.utils.ZbjCommonUtils;
import com.telnoren.toolkit.ZbjPackageUtils;
import com.telnoren.toolkit.ZbjToast;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BridgeWebview extends WebView {

    private ProgressBar progressbar;
    /**
     * Called from the constructor through bridge_init, before the subclass's own field
     * initializers have run, so an implementation may use only what its constructor arguments and
     * View already provide, such as getContext().
     */
    @NonNull
    public abstract BridgeRule getBridgeInterface();
    BridgeRule bridge;
    /** Host of the page that the app opened: only its pages get the session's cookies and the bridge. */
    private volatile String appHost;
    /** Host of the page shown, whose script calls the bridge. */
    private volatile String pageHost;

    private BrigeWebListener mWebListener;

    public BridgeWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // bridge_init runs after this and sets built-in zoom controls back to false, so its value
        // is the one that stays.
        disableZoomController();
        bridge_init();

    }

    public BridgeWebview(Context context) {
        super(context);
        disableZoomController();
        bridge_init();
    }

    public BridgeWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableZoomController();
        bridge_init();

    }

    public void setWebListener(BrigeWebListener mWebListener) {
        this.mWebListener = mWebListener;
    }

    private void bridge_init() {
        bridge = getBridgeInterface();


        progressbar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 6 pixels high; the chrome client drives its progress and visibility.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6);
        progressbar.setLayoutParams(params);
        this.addView(progressbar);
        // Below API 19 images start blocked, and onPageFinished turns them on once the page has
        // loaded.
        if (Build.VERSION.SDK_INT >= 19) {
            getSettings().setLoadsImagesAutomatically(true);

        } else {
            getSettings().setLoadsImagesAutomatically(false);

        }
        // Appends the app version and channel to the default agent, e.g. base +
        // /zbj_android_1.0.0_manager_c for version 1.0.0 and channel c.
        String ua = getSettings().getUserAgentString() + "/zbj_android_" + ZbjPackageUtils.getVersionName(getContext()) + "_manager_" + ZbjCommonUtils.getChannel(getContext());
        getSettings().setUserAgentString(ua);

        getSettings().setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        requestFocus();
        getSettings().setSupportZoom(false);//support zoom
        getSettings().setUseWideViewPort(true);
        getSettings().setBuiltInZoomControls(false);
        // 开启 DOM storage API 功能
        getSettings().setDomStorageEnabled(true);
        getSettings().setSavePassword(false);


        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


        //webView启动 和停止侦听事件
        setWebViewClient(new MyWebViewClient());

        setWebChromeClient(new MyChromeClient());

        //mixed content allowed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(0);
        }

        //删除危险方法
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");


        //下载事件
        this.setDownloadListener(new MyWebViewDownLoadListener());
        // The same bridge is exposed under both names, so page script may call either
        // window.Android.zbjCallNative or window.android.zbjCallNative; both instances read the
        // same host fields.
        this.addJavascriptInterface(new Bridgejs(),"Android");
        this.addJavascriptInterface(new Bridgejs(),"android");
    }


    @Override
    public void loadUrl(String url) {
        try {
            // Both hosts are reset on every load made through this method, so the bridge opens
            // again for the newly opened site.
            appHost = pageHost = Uri.parse(url).getHost();
            String token = LoginSDKUtils.getSessionId();
            String identity = URLEncoder.encode(UserCache.getInstance(getContext()).getString("IDENTITY"), "utf-8");
            // If the cache yields null for USER_INFO or IDENTITY, a line here throws; the catch
            // then skips syncCookie, so the earlier cookies stay and the page loads anyway.
            String userId = ((UserInfo) UserCache.getInstance(getContext()).getObject("USER_INFO", UserInfo.class)).userId + "";
            String key = URLEncoder.encode(token, "utf-8");
            String assemble = WebUtils.assemble(getContext());
            String x_dk = WebUtils.base64(assemble);
            List<String> strings = appendCookie(userId, key, identity, x_dk);
            syncCookie(url, strings);
        } catch (Exception ignored) {
        }
        super.loadUrl(url);
    }


    /**
     * 拼接cookie
     */
    private List<String> appendCookie(String useid, String token, String identity, String x_dk) {
        List<String> cookies = new ArrayList<>();
        // User cookies are added only with a non-empty token; an empty token leaves at most the
        // x-dk cookie. Example: token abc gives userkey=abc;path=/;.
        if (!TextUtils.isEmpty(token)) {
            cookies.add(String.valueOf("userkey=" + token + ";path=/;"));
            cookies.add(String.valueOf("userid=" + useid + ";path=/;"));
            cookies.add(String.valueOf("identityKey=" + identity + ";path=/;"));
        }

        if (!TextUtils.isEmpty(x_dk)) {
            cookies.add(String.valueOf("x-dk=" + x_dk + ";path=/;"));
        }

        return cookies;
    }

    /**
     * 同步cookie
     */
    private void syncCookie(String url, List<String> cookies) {
        CookieSyncManager.createInstance(getContext().getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The jar is emptied first, so afterwards only the cookies just built exist, for every
        // site; an empty list leaves no cookies at all.
        cookieManager.removeAllCookie();// 移除
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
        CookieSyncManager.getInstance().sync();
    }


    /**
     * 前端拦截
     */
    public void interceptUrl(WebView view, String url) {
        // Dial and chat links go to whatever activity handles them; any scheme besides these four
        // is dropped, since shouldOverrideUrlLoading always returns true.
        if (url.startsWith("tel:") || url.startsWith("mqqwpa:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            // Example: with appHost app.example.com, a link to app.example.com/x goes through this
            // class's loadUrl and gets cookies again, while a link to other.example.org sets
            // pageHost to that host and skips the cookie step.
            if (TextUtils.equals(Uri.parse(url).getHost(), appHost)) {
                view.loadUrl(url);
            } else { // an outside site: shown without the session's cookies, and its script gets no bridge
                pageHost = Uri.parse(url).getHost();
                super.loadUrl(url);
            }
        }

    }


    /**
     * 开启手势缩放，隐藏缩放按钮
     */
    private void disableZoomController() {
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
    }


    //进行内部拓展=====================================================


    /**
     * webview JS与Android交互的桥梁
     */
    class Bridgejs{

        /**
         * 该方法会被js调用，
         * 反射触发
         */
        @JavascriptInterface
        public void zbjCallNative(String str) {
            // Calls are ignored unless the page shown is on the host the app opened; pageHost
            // follows onPageStarted, so a redirect to another host closes the bridge.
            if (!TextUtils.equals(pageHost, appHost)) {
                return;
            }
            try {
                // Expects JSON such as {functionName: share, params: ...}; a missing key throws
                // JSONException and ends in the log.
                JSONObject params = new JSONObject(str);
                String functionName = params.getString("functionName");
                String useParams = params.getString("params");
                Class cls = bridge.getClass();
                // Finds only a method declared directly in the bridge's runtime class with one
                // String parameter; getDeclaredMethod throws NoSuchMethodException when none
                // matches, and invoke fails the access check on a non-public one. BasicBridgeRule
                // declares none, so with it every call reaches the catch.
                Method method = cls.getDeclaredMethod(functionName, String.class);

                if (method != null) {
                    method.invoke(bridge, useParams);
                }
            } catch (Exception e) {
                Log.d("-----", String.valueOf(e.getMessage()));
            }
        }


    }


//===========

    class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            // Hidden at 100; the next load's first lower value shows it again.
            if (newProgress >= 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, JsResult result) {
            // The alert text becomes a toast; cancel releases the waiting script, and returning
            // true stops the default dialog.
            ZbjToast.show(getContext(), message, Toast.LENGTH_SHORT);
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsPrompt(com.tencent.smtt.sdk.WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Every prompt() in page script gets an empty string, and nothing is shown.
            result.confirm("");
            return true;
        }


        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mWebListener != null) {
                mWebListener.onTitle(title);
            }
        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(
                com.tencent.smtt.sdk.WebView view, ValueCallback<Uri[]> filePath,
                WebChromeClient.FileChooserParams fileChooserParams) {

            // Returning true claims the request; the page receives files only through the callback
            // handed to openAblumFor5, so with no listener set nothing comes back.
            openFileChooserImplForAndroid5(filePath);
            return true;
        }

        /**
         * 打开选择5.0+
         */
        public void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsgs) {
            if (mWebListener != null) {
                mWebListener.openAblumFor5(uploadMsgs);
            }
        }

    }

    /**
     * webview启动
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            interceptUrl(view, url);
            return true;
        }


        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated for each page that actually starts, including redirects and loads begun from
            // script, so the bridge check follows what is shown.
            pageHost = Uri.parse(url).getHost();
            if (mWebListener != null) {
                mWebListener.onPageStarted(url);
            }

        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
            super.onPageFinished(view, url);
            //图片延迟加载
            if (getSettings() != null && !getSettings().getLoadsImagesAutomatically()) {
                getSettings().setLoadsImagesAutomatically(true);
            }

            //页面加载完成后获取标题
            String title = view.getTitle();
            // Titles reach the listener twice per page: once from onReceivedTitle and once here
            // after loading.
            if (mWebListener != null) {
                mWebListener.onPageFinished();
                mWebListener.onTitle(title);
            }


        }


        @Override
        public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

    }


    /**
     * 文件下载
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            try {
                // Downloads are handed to an outside app by URL; if none can take it, the
                // exception is swallowed and nothing happens.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            } catch (Exception e) {

            }
        }

    }


}
