/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * the IM kit's entry point. Connecting and logging out change the local client state;
 * starting a conversation opens the app's conversation screen through its rong:// Uri
 * (rong://<package>/conversation/<type>?targetId=..&title=..), with the given extras.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM instance = new RongIM();

    public static RongIM getInstance() {
        return instance;
    }

    /** Nothing to set up: the stand-in keeps its state in memory. */
    public static void init(Context context) {
    }

    /** Nothing to do: the stand-in shows no names or portraits. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean cache) {
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    /** Nothing to do: the stand-in shows no names or portraits. */
    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    /** Nothing to do: the stand-in shows no portraits, messages or links to tap. */
    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /** The bundle's entries go into the Intent's extras. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
            Bundle extras) {
        RongIMClient.getInstance().addConversation(new Conversation(targetId));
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
