/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * the client. It connects with the token that the app's server gave and reads and sends messages
 * through the chat service of the server stand-in at the app.server setting
 * (stubs/server/ChatService). Its answers come on OkHttp's threads and are handed to the main
 * thread. It keeps the user's conversations as last fetched, for the unread count.
 */
package io.rong.imlib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RongIMClient {

    private static final RongIMClient instance = new RongIMClient();
    private static final OkHttpClient http = new OkHttpClient();

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String token;
    private String currentUserId;
    private ConnectionStatusListener statusListener;
    /** Replaced as a whole when fetched, since the app reads it off the main thread too. */
    private volatile List<Conversation> conversations = new ArrayList<>();

    public static RongIMClient getInstance() {
        return instance;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** The unread messages of the conversations as last fetched or opened. */
    public int getTotalUnreadCount() {
        int count = 0;
        for (Conversation conversation : conversations) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    /** The user's conversations as last fetched, the newest first. */
    public List<Conversation> getConversationList() {
        return conversations;
    }

    /** Called by RongIM. */
    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /**
     * Called by RongIM: the chat service answers the token's user id (or turns the token away),
     * and the user's conversations are fetched before the callback.
     */
    public void connect(final String token, final ConnectCallback callback) {
        post("im/connect", token, new JSONObject(), answer -> {
            if (answer == null) {
                callback.onError(ErrorCode.UNKNOWN);
            } else if (!answer.getBooleanValue("success")) {
                callback.onTokenIncorrect();
            } else {
                this.token = token;
                currentUserId = answer.getString("data");
                fetchConversations(list -> {
                    setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    callback.onSuccess(currentUserId);
                });
            }
        });
    }

    /** Called by the kit's list: the conversations, or null when the chat service did not answer. */
    public void fetchConversations(final Result<List<Conversation>> result) {
        post("im/conversations", token, new JSONObject(), answer -> {
            JSONArray data = data(answer);
            List<Conversation> list = null;
            if (data != null) {
                list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    JSONObject conversation = data.getJSONObject(i);
                    list.add(new Conversation(conversation.getString("targetId"),
                            message(conversation.getJSONObject("latestMessage")), conversation.getIntValue("unreadCount")));
                }
                conversations = list;
            }
            result.on(list);
        });
    }

    /** Called by the kit's conversation: its messages, the oldest first, or null. */
    public void fetchMessages(String targetId, final Result<List<Message>> result) {
        JSONObject fields = new JSONObject();
        fields.put("targetId", targetId);
        post("im/messages", token, fields, answer -> {
            JSONArray data = data(answer);
            List<Message> list = null;
            if (data != null) {
                list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    list.add(message(data.getJSONObject(i)));
                }
            }
            result.on(list);
        });
    }

    /** Called by the kit's conversation when it opens: nothing of it is unread any more. */
    public void markRead(String targetId) {
        for (Conversation conversation : conversations) {
            if (conversation.getTargetId().equals(targetId)) {
                conversation.setUnreadMessageCount(0);
            }
        }
        JSONObject fields = new JSONObject();
        fields.put("targetId", targetId);
        post("im/read", token, fields, answer -> {
        });
    }

    /** Called by the kit's conversation: the message as sent, or null. */
    public void sendText(String targetId, String text, final Result<Message> result) {
        JSONObject fields = new JSONObject();
        fields.put("targetId", targetId);
        fields.put("type", "text");
        fields.put("content", text);
        post("im/send", token, fields, answer -> result.on(answer != null && answer.getBooleanValue("success")
                ? message(answer.getJSONObject("data")) : null));
    }

    /** Called by RongIM. */
    public void logout() {
        token = null;
        currentUserId = null;
        conversations = new ArrayList<>();
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    private static Message message(JSONObject message) {
        String content = message.getString("content");
        return new Message(message.getString("fromId"),
                "image".equals(message.getString("type")) ? new ImageMessage(Uri.parse(content)) : new TextMessage(content));
    }

    private static JSONArray data(JSONObject answer) {
        return answer != null && answer.getBooleanValue("success") ? answer.getJSONArray("data") : null;
    }

    /** Posts the fields with the token as JSON; the answer (null when none came) on the main thread. */
    private static void post(String path, String token, JSONObject fields, final Result<JSONObject> result) {
        fields.put("token", token);
        Request request = new Request.Builder().url(System.getProperty("app.server") + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fields.toJSONString()))
                .build();
        final Handler main = new Handler(Looper.getMainLooper());
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> result.on(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final JSONObject answer = JSON.parseObject(response.body().string());
                main.post(() -> result.on(answer));
            }
        });
    }

    /** What the stand-in's own screens are called back with. */
    public interface Result<T> {
        void on(T result);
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
