/*
 * Sets up a WebView from the com.tencent.smtt SDK with caching, storage and JavaScript, and turns
 * messages sent from the page through JavaScript prompt() into in-app navigation. Both
 * constructors run initWeb, which installs the two inner clients that share the view's settings.
 * Network images stay blocked until progress reaches 100, and automatic image loading is switched
 * on when a page finishes. onMeasure lets the view take the full height of its content.
 */
package com.telnoren.talentcloud.index.shop.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.telnoren.talentcloud.utils.ZbjCommonUtils
import com.telnoren.toolkit.ZbjPackageUtils
import com.telnoren.toolkit.ZbjToast

import org.json.JSONObject

class CaseBridgeWebView : WebView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWeb()
    }

    constructor(context: Context) : super(context) {
        initWeb()
    }

    // 此标志确保：当网页加载完毕后， 设置为显示图片
    private var blockLoadingNetworkImage = false

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        // This is false below KitKat, so on older devices images wait until
        // MyWebViewClient.onPageFinished turns it on.
        settings.loadsImagesAutomatically = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        // 设置高优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // 缓存模式
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // 设置缓存大小
        settings.setAppCacheMaxSize((1024 * 1024 * 20).toLong())
        // 开启 Database storage API 功能
        settings.databaseEnabled = true
        // The app-private database directory also serves as the app cache path.
        val databasePath = context.getDir("database", Context.MODE_PRIVATE).path
        settings.databasePath = databasePath
        val cachePath = databasePath
        settings.setAppCachePath(cachePath)
        // 打开应用缓存的功能
        settings.setAppCacheEnabled(true)

        // 先屏蔽网络图片，页面加载完成后再放开
        settings.blockNetworkImage = true
        // This flag is set together with the block above, so MyChromeClient lifts the block only
        // once, at the first progress report of 100 or more.
        blockLoadingNetworkImage = true
        settings.javaScriptEnabled = true
        // 设置javascript window 打开新窗口,JS点击链接会新开一个Webview,即Webview 会回调onCreateWindow方法
        settings.javaScriptCanOpenWindowsAutomatically = true

        val userAgentString = settings.getUserAgentString()
        // Appends the app version name and channel to the default user agent, so pages see both
        // values.
        val userAgent = userAgentString +
                ("/zbj_android_" + ZbjPackageUtils.getVersionName(context) + "_" +
                        ZbjCommonUtils.getChannel(context))
        settings.setUserAgentString(userAgent)

        // 使WebView获得焦点
        requestFocus()
        settings.setSupportZoom(false)
        settings.setUseWideViewPort(true)
        // 隐藏WebView上的缩放工具
        settings.setBuiltInZoomControls(false)
        // 启用 DOM storage
        settings.setDomStorageEnabled(true)
        // 禁用保存密码
        settings.setSavePassword(false)
        // 滚动条样式
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)

        webChromeClient = MyChromeClient()
        webViewClient = MyWebViewClient()

        // Removing these named interfaces keeps them from being exposed to page scripts.
        this.removeJavascriptInterface("searchBoxJavaBridge_")
        this.removeJavascriptInterface("accessibility")
        this.removeJavascriptInterface("accessibilityTraversal")
    }


    /**
     * Expects JSON with a name and a param object, and acts only on the name vsrc. For vsrc it
     * opens the /index/video route with param.url passed as videoId. Malformed JSON or a missing
     * param is swallowed, and other names are ignored.
     */
    private fun handleWeb(msg: String){
        try {
            var json = JSONObject(msg)
            var name: String = json.optString("name","")
            if ("vsrc" == name) {
                var videoInfo:JSONObject = json.getJSONObject("param")
                var url = videoInfo.optString("url")
                var videoId = url
                ARouter.getInstance().build("/index/video")
                        .withString("videoId",videoId)
                        .navigation()
            }
        }catch (e: Exception){
          //ignore
        }
    }

    inner class MyChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress >= 100) {
                if (blockLoadingNetworkImage) {
                    settings.blockNetworkImage = false
                    blockLoadingNetworkImage = false
                }
            }
        }

        /**
         * Shows the alert text as a toast instead of a dialog. Cancelling the result and returning
         * true lets the script go on.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            ZbjToast.show(context, message)
            result.cancel()
            return true
        }

        /**
         * Treats every prompt as a bridge message. The text goes to handleWeb, and the script gets
         * an empty string back without a dialog being shown.
         */
        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
            handleWeb(message)
            result.confirm("")
            return true
        }
    }


    private inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!settings.loadsImagesAutomatically) {
                settings.loadsImagesAutomatically = true
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The value Int.MAX_VALUE shr 2 is 536870911, which fits the 30-bit size field of a
        // MeasureSpec. With AT_MOST, it lets the measured height grow to the full page content
        // rather than being capped by the parent.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
