/*
 * Part of the server stand-in (see ApiServer): the chat service that the RongCloud IM stand-in
 * (io.rong) talks to. It keeps the users' messages (a text, or a picture's url) in the seed's
 * chatMessages, each sent, then delivered once its receiver's client has fetched it, then read
 * once its receiver has opened the conversation. A user is known by the IM token that
 * user/getUserToken gave: the user's IM id. Its answers are in the app API's envelope.
 */
package server;

import static server.ApiServer.fail;
import static server.ApiServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatService {

    private ChatService() {
    }

    static void register(ApiServer s) {
        s.route("im/connect", r -> withImUser(s, r, me -> ok(me)));
        s.route("im/conversations", r -> withImUser(s, r, me -> {
            // the newest conversation first, each with its last message and its unread count
            Map<String, JSONObject> conversations = new LinkedHashMap<>();
            for (JSONObject message : delivered(s, me, null)) {
                String other = me.equals(message.getString("fromId")) ? message.getString("toId") : message.getString("fromId");
                JSONObject conversation = conversations.remove(other);
                if (conversation == null) {
                    conversation = new JSONObject();
                    conversation.put("targetId", other);
                }
                conversation.put("latestMessage", message);
                conversation.put("unreadCount", conversation.getIntValue("unreadCount") + (unread(me, message) ? 1 : 0));
                conversations.put(other, conversation);
            }
            JSONArray list = new JSONArray();
            for (JSONObject conversation : conversations.values()) {
                list.add(0, conversation);
            }
            return ok(JSON.parseArray(s.withUrls(list.toJSONString())));
        }));
        s.route("im/messages", r -> withImUser(s, r, me ->
                ok(JSON.parseArray(s.withUrls(JSON.toJSONString(delivered(s, me, r.string("targetId"))))))));
        s.route("im/read", r -> withImUser(s, r, me -> {
            for (JSONObject message : delivered(s, me, r.string("targetId"))) {
                if (me.equals(message.getString("toId"))) {
                    message.put("status", "read");
                }
            }
            return ok(null);
        }));
        s.route("im/send", r -> withImUser(s, r, me -> {
            JSONArray messages = s.data.getJSONArray("chatMessages");
            JSONObject message = new JSONObject();
            message.put("id", messages.size() + 1);
            message.put("fromId", me);
            message.put("toId", r.string("targetId"));
            message.put("type", r.string("type"));
            message.put("content", r.string("content"));
            message.put("sentTime", System.currentTimeMillis());
            message.put("status", "sent");
            messages.add(message);
            return ok(message);
        }));
    }

    interface ImUserHandler {
        Object handle(String imId);
    }

    /** The token is the IM id of a user of the seed: the prefix and the user's id. */
    private static Object withImUser(ApiServer s, ApiServer.Request r, ImUserHandler handler) {
        String token = r.string("token");
        boolean known = token != null && token.startsWith(AppApi.IM_PREFIX)
                && s.find("users", "userId", token.substring(AppApi.IM_PREFIX.length())) != null;
        return known ? handler.handle(token) : fail(AppApi.NOT_LOGGED_IN, "IM token无效");
    }

    private static boolean unread(String me, JSONObject message) {
        return me.equals(message.getString("toId")) && !"read".equals(message.getString("status"));
    }

    /**
     * The user's messages, oldest first (those with the other side only, when given): the ones sent
     * to the user are delivered now.
     */
    private static List<JSONObject> delivered(ApiServer s, String me, String other) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.data.getJSONArray("chatMessages")) {
            JSONObject message = (JSONObject) o;
            String from = message.getString("fromId");
            String to = message.getString("toId");
            if ((me.equals(from) || me.equals(to)) && (other == null || other.equals(me.equals(from) ? to : from))) {
                if (me.equals(to) && "sent".equals(message.getString("status"))) {
                    message.put("status", "delivered");
                }
                list.add(message);
            }
        }
        return list;
    }
}
