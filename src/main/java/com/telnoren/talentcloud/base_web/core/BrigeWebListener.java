/*
 * Callbacks through which BridgeWebview reports to its owner the start of a page with its URL, the
 * end of loading, titles and file-chooser requests.
 */
package com.telnoren.talentcloud.base_web.core;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

public interface BrigeWebListener {

   /**
    * webview  加载完毕
    *
    */
   void onPageFinished();

   /**
    * webview  开始读取
    *
    */
   void onPageStarted(String url);

   /**
    * webview  返回Title
    *
    */
   void onTitle(String title);

   /**
    * Receives the chooser's ValueCallback; the page gets selected files only when the
    * implementation delivers Uris through it.
    */
   void openAblumFor5(ValueCallback<Uri[]> uploadMsgs);
}
