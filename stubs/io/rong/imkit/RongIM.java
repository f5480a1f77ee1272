/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * the IM kit's entry point. Connecting and logging out go to the client (RongIMClient); starting
 * a conversation opens the app's conversation screen through its rong:// Uri
 * (rong://<package>/conversation/<type>?targetId=..&title=..), with the given extras. It gives
 * the kit's screens the users' names and faces (those refreshed by the app, else its provider's)
 * and the app's listener of taps in a conversation.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongIM {

    private static final RongIM instance = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static ConversationBehaviorListener behaviorListener;
    /** Refreshed by the app, from any thread. */
    private final Map<String, UserInfo> userInfos = new ConcurrentHashMap<>();
    private Runnable userInfoWatcher;

    public static RongIM getInstance() {
        return instance;
    }

    /** Nothing to set up: the stand-in keeps its state in memory. */
    public static void init(Context context) {
    }

    /** The provider is asked each time: the stand-in keeps only what the app refreshes. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    /** The showing kit screen that watches the names and faces is told on the main thread. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfos.put(userInfo.getUserId(), userInfo);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userInfoWatcher != null) {
                userInfoWatcher.run();
            }
        });
    }

    /** Called by the kit's screens: the user's name and face, or null when nobody gave them. */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = userInfos.get(userId);
        return userInfo != null || userInfoProvider == null ? userInfo : userInfoProvider.getUserInfo(userId);
    }

    /** Called by the kit's list: what to run when a name or face is refreshed (null: nothing). */
    public void setUserInfoWatcher(Runnable watcher) {
        userInfoWatcher = watcher;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    /** Called by the kit's conversation on a tap. */
    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return behaviorListener;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /** The bundle's entries go into the Intent's extras. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
            Bundle extras) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
