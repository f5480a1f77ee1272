/*
 * Part of the server stand-in (see ApiServer): the app API's paths for the user, the home tabs
 * and the steps after login.
 */
package server;

import static server.ApiServer.fail;
import static server.ApiServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class AppApi {

    static final int NOT_LOGGED_IN = 5002;

    /** IM ids are 16 characters of prefix and the user's id. */
    static final String IM_PREFIX = "tpimuser00000000";

    private AppApi() {
    }

    static void register(ApiServer s) {
        s.route("search/getCategoryList", r -> ok(s.data.getJSONArray("categories")));
        s.route("sys/verison", r -> ok(s.data.getJSONObject("version")));
        s.route("memberIdentity/silentIdentity", r -> silentIdentity(s, r));
        s.route("sys/checkEnterpriseId", r -> withUser(s, r, user -> ok(!enterprise(s, user).getBooleanValue("regionLine"))));
        s.route("user/getUserPermissions", r -> withUser(s, r, user -> {
            JSONObject permission = new JSONObject();
            permission.put("userPermissions", user.getJSONArray("permissions"));
            return ok(permission);
        }));
        s.route("user/getUserInfo", r -> withUser(s, r, user -> ok(userInfo(s, user))));
        s.route("user/submitEnterprise", r -> submitEnterprise(s, r));
        s.route("approval/queryToMyApprovalNum", r -> withUser(s, r, user -> {
            int count = 0;
            for (Object o : s.data.getJSONArray("approvals")) {
                JSONObject approval = (JSONObject) o;
                if (approval.getLongValue("approverId") == user.getLongValue("userId") && approval.getIntValue("state") == 0) {
                    count++;
                }
            }
            return ok(count);
        }));
        s.route("adver/getIndexAdver", r -> {
            JSONObject modules = new JSONObject();
            modules.put("moduleList", s.data.getJSONArray("adverModules"));
            JSONObject adver = new JSONObject();
            adver.put("data", modules);
            return ok(s.withUrls(adver.toJSONString()));
        });
        s.route("user/getManagerInfo", r -> withUser(s, r, user -> {
            JSONObject manager = enterprise(s, user).getJSONObject("manager");
            return ok(manager != null ? JSON.parseObject(s.withUrls(manager.toJSONString())) : new JSONObject());
        }));
        s.route("sys/getSystemInfo", r -> ok(s.data.getJSONObject("systemInfo")));
        s.route("user/getUserToken", r -> withUser(s, r, user -> {
            JSONObject token = new JSONObject();
            token.put("token", IM_PREFIX + user.getString("userId"));
            return ok(token);
        }));
        s.route("user/getUserSeatInfo", r -> {
            JSONObject seat = new JSONObject();
            seat.put("customerId", IM_PREFIX + r.string("userId"));
            seat.put("seatId", r.string("userId"));
            return ok(seat);
        });
        s.route("user/getUserFace", r -> {
            JSONArray faces = new JSONArray();
            JSONArray ids = r.params.getJSONArray("userIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject who = s.find("users", "userId", ids.get(i));
                if (who == null) {
                    who = s.find("shops", "shopId", ids.get(i));
                }
                if (who != null) {
                    JSONObject face = new JSONObject();
                    face.put("user_id", ids.getString(i));
                    face.put("brandName", who.containsKey("brandName") ? who.get("brandName") : who.get("name"));
                    face.put("face", who.containsKey("headUrl") ? s.withUrls(who.getString("headUrl")) : "");
                    face.put("bigface", face.get("face"));
                    faces.add(face);
                }
            }
            return ok(faces);
        });
        s.route("letter/getLetterCenterList", r -> withUser(s, r, user -> ok(letters(s, user))));
    }

    interface UserHandler {
        Object handle(JSONObject user);
    }

    /** Paths that need a logged-in user answer 5002 without one. */
    static Object withUser(ApiServer s, ApiServer.Request r, UserHandler handler) {
        JSONObject user = s.user(r);
        return user == null ? fail(NOT_LOGGED_IN, "登录已失效，请重新登录") : handler.handle(user);
    }

    static JSONObject enterprise(ApiServer s, JSONObject user) {
        return s.find("enterprises", "enterpriseId", user.get("enterpriseId"));
    }

    /** The sign-in session becomes an identity of the app's API when its user belongs to an enterprise. */
    private static Object silentIdentity(ApiServer s, ApiServer.Request r) {
        Long userId = s.sessions.get(r.string("sessionId"));
        JSONObject user = userId != null ? s.find("users", "userId", userId) : null;
        if (user == null || user.get("enterpriseId") == null) {
            return fail(3001, "非企业用户");
        }
        String identityKey = s.newToken();
        s.identities.put(identityKey, userId);
        JSONObject identity = new JSONObject();
        identity.put("identityKey", identityKey);
        return ok(identity.toJSONString());
    }

    static JSONObject userInfo(ApiServer s, JSONObject user) {
        JSONObject enterprise = enterprise(s, user);
        JSONObject department = s.find("departments", "deptId", user.get("deptId"));
        JSONObject info = new JSONObject();
        for (String key : new String[]{"userId", "nickName", "headUrl", "deptId", "memberName", "brandName", "enterpriseId", "admin"}) {
            info.put(key, user.get(key));
        }
        info.put("userMobile", user.get("mobile"));
        info.put("deptName", department != null ? department.get("deptName") : null);
        info.put("enterpriseName", enterprise.get("enterpriseName"));
        info.put("billType", enterprise.get("billType"));
        info.put("supBill", enterprise.get("supBill"));
        return info;
    }

    private static Object submitEnterprise(ApiServer s, ApiServer.Request r) {
        if (isEmpty(r.string("enterpriseName")) || isEmpty(r.string("enterprisePhone"))) {
            return fail(1001, "请填写企业名称和联系电话");
        }
        JSONObject trial = new JSONObject();
        trial.put("enterpriseName", r.string("enterpriseName"));
        trial.put("enterprisePhone", r.string("enterprisePhone"));
        s.data.getJSONArray("trials").add(trial);
        return ok(null);
    }

    private static JSONArray letters(ApiServer s, JSONObject user) {
        JSONArray list = new JSONArray();
        for (Object o : s.data.getJSONArray("letters")) {
            JSONObject letter = (JSONObject) o;
            if (letter.getLongValue("userId") == user.getLongValue("userId")) {
                list.add(letter);
            }
        }
        return list;
    }

    static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
