package com.telnoren.talentcloud.im.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.smtt.sdk.URLUtil;
import com.telnoren.talentcloud.base.BaseApplication;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.im.R;
import com.telnoren.talentcloud.im.utils.ZBJImEvent;
import com.telnoren.talentcloud.utils.QrRule;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 描述：会话界面
 */
public class ConversationActivity extends BaseFragmentActivity {

    private Conversation.ConversationType mConversationType;
    private String mTitle;
    private ConversationFragment mConversationFragment;
    private QMUITopBar topBar;
    /**
     * Static, so other classes can read the current chat partner; it is replaced every time this
     * activity is created.
     */
    public static String mToUserId;
    public static boolean isConsult;//是否从咨询页面进入IM页面


    @Override
    protected int getContextViewId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before enterFragment, which reads mToUserId. A finish() call inside it
        // does not return from onCreate, so the remaining setup still runs.
        initPreData();
        // For example, a path ending in "private" becomes "PRIVATE" and maps to
        // ConversationType.PRIVATE; a segment matching no enum constant makes valueOf throw
        // IllegalArgumentException.
        String type = getIntent().getData().getLastPathSegment().toUpperCase(Locale.US);
        mConversationType = Conversation.ConversationType.valueOf(type);
        initView();
        enterFragment(mConversationType, mToUserId);
        ZBJImEvent.getInstance().updateUnreadMsg();
        initListener();
    }

    private void initPreData() {
        Intent intent = getIntent();
        // Dereferences the intent data directly, so the intent must carry a data URI; a missing
        // targetId or title query parameter yields null.
        mToUserId = intent.getData().getQueryParameter("targetId");
        mTitle = intent.getData().getQueryParameter("title");
        String isCont = "is_consult";
        Bundle extras = intent.getExtras();
        // isConsult is false when there are no extras or the "is_consult" key is absent.
        isConsult = extras != null && extras.getBoolean(isCont);
        //判断是否从通知栏推送中跳转过来
        if (intent != null && intent.getData() != null && !TextUtils.isEmpty(intent.getData().getScheme()) && "rong".equals(intent.getData().getScheme())
                && intent.getData().getQueryParameter("push") != null) { //push消息
            // A push opened while BaseApplication has no previous activity is routed through the
            // launcher route, and this screen finishes.
            if ("true".equals(intent.getData().getQueryParameter("push")) && BaseApplication.getLastActivity() == null) {  //push消息 && 登录在退出状态
                ARouter.getInstance().build("/app/launcher").navigation();
                finish();
            }
        } else if (RongIMClient.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) && BaseApplication.getLastActivity() == null) {  //登录在退出状态
            ARouter.getInstance().build("/app/launcher").navigation();
            finish();
        }
    }

    private void enterFragment(Conversation.ConversationType conversationType, String mTargetId) {

        // The cast relies on a ConversationFragment already being registered under the tag
        // "imfragment"; if none is, the result is null and the setUri call fails.
        mConversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentByTag("imfragment");

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendQueryParameter("targetId", mTargetId).appendPath(conversationType.getName().toLowerCase())
                .build();
        mConversationFragment.setUri(uri);
    }

    private void initListener() {
        // The listener is static on RongIM, so each new conversation screen replaces whatever
        // listener was set before.
        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
                // Clicking your own portrait returns false, leaving it unconsumed; a click on
                // anyone else's portrait returns true, consuming it with no further action.
                if (user.getUserId().equals(RongIMClient.getInstance().getCurrentUserId()))
                    return false;
                else {
                    return true;
                }
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                if (message.getContent() instanceof ImageMessage) {
                    ImageMessage imageMessage = (ImageMessage) message.getContent();
                    ArrayList<String> imageList = new ArrayList<String>();
                    // Prefers the local file path and falls back to the remote URI. The list's
                    // toString, such as "[/path/img.jpg]", is what the viewer receives.
                    imageList.add(imageMessage.getLocalUri() == null ? imageMessage.getRemoteUri().toString() : imageMessage.getLocalUri().getPath());
                    ARouter.getInstance().build("/base_im/viewpager").withString("imageList", imageList.toString()).navigation();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                boolean result = false;//是否有格式的url
                // Only HTTP URLs that QrRule also accepts as inside URLs are opened in the in-app
                // web page. Any other link returns false and is left unconsumed.
                if (QrRule.isHttpUrl(s)) {
                    if (QrRule.isInsideUrl(s)) {
                        result = true;
                    }
                }
                if (result) {
                    // guessUrl normalises the link text into a full URL before it is passed to the
                    // web page.
                    String newUrl = URLUtil.guessUrl(s);
                    ARouter.getInstance().build("/base_web/brigeweb")
                            .withString("url", newUrl)
                            .navigation();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that leaving always goes through closeActivity's launcher
        // check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        topBar = findViewById(R.id.topbar);
        topBar.setTitle(mTitle);
        topBar.addLeftBackImageButton().setOnClickListener(v -> closeActivity());
    }

    /**
     * 退出
     */
    public void closeActivity() {
        // When BaseApplication reports no previous activity, the launcher route is opened before
        // this screen finishes.
        if (BaseApplication.getLastActivity() == null) {
            ARouter.getInstance().build("/app/launcher").navigation();
        }
        finish();
    }

}
