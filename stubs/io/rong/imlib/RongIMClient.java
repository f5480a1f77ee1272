/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * the client's connection, kept locally: the stand-in connects without reaching any server,
 * taking the token for the user's id.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {

    private static final RongIMClient instance = new RongIMClient();

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private ConnectionStatusListener statusListener;
    private final List<Conversation> conversations = new ArrayList<>();

    public static RongIMClient getInstance() {
        return instance;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** No message reaches the stand-in, so nothing is unread. */
    public int getTotalUnreadCount() {
        return 0;
    }

    /** The conversations opened on this device. */
    public List<Conversation> getConversationList() {
        return conversations;
    }

    /** Called by RongIM. */
    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Called by RongIM when a conversation opens. */
    public void addConversation(Conversation conversation) {
        for (Conversation known : conversations) {
            if (known.getTargetId().equals(conversation.getTargetId())) {
                return;
            }
        }
        conversations.add(conversation);
    }

    /** Called by RongIM. */
    public void connect(String token, ConnectCallback callback) {
        currentUserId = token;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /** Called by RongIM. */
    public void logout() {
        currentUserId = null;
        conversations.clear();
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }
    }
}
