package com.telnoren.talentcloud.im.utils;

import android.net.Uri;

import com.telnoren.talentcloud.im.event.UnreadMsgEvent;
import com.telnoren.talentcloud.im.event.UpdateStateMsgEvent;

import java.util.ArrayList;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * The app's side of IM: it tells the screens the unread count and the connection state, and gives
 * IM the names and faces of the app's users.
 */
public class ZBJImEvent {

    private static final ZBJImEvent instance = new ZBJImEvent();

    public static ZBJImEvent getInstance() {
        return instance;
    }

    /**
     * Posts the count of unread messages (UnreadMsgEvent).
     */
    public void updateUnreadMsg() {
        UnreadMsgEvent event = new UnreadMsgEvent();
        event.unreadCount = RongIMClient.getInstance().getTotalUnreadCount();
        HermesEventBus.getDefault().post(event);
    }

    public void updateImUserInfo(String rongId, String name, String faceUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(rongId, name, Uri.parse(faceUrl == null ? "" : faceUrl)));
    }

    /**
     * Posts each change of the connection (UpdateStateMsgEvent).
     */
    public void setOtherListener() {
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                UpdateStateMsgEvent event = new UpdateStateMsgEvent();
                event.msg = status.name();
                HermesEventBus.getDefault().post(event);
            }
        });
    }

    /**
     * The other sides of the conversations on this device.
     */
    public ArrayList<String> getConversationListUserId() {
        ArrayList<String> ids = new ArrayList<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            ids.add(conversation.getTargetId());
        }
        return ids;
    }
}
