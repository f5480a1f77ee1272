/*
 * Part of the server stand-in (see ApiServer): the sign-in service of the login SDK. Its answers
 * are {errCode, errMsg, data}; the error codes are those the SDK's error table knows. Every verify
 * code it issues is printed to the log; only that code passes.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

final class LoginService {

    private static final SecureRandom random = new SecureRandom();

    private LoginService() {
    }

    static void register(ApiServer s) {
        s.route("openapi/getservertime", r -> {
            JSONObject time = new JSONObject();
            time.put("timestamp", System.currentTimeMillis());
            return ok(time);
        });
        s.route("openapi/getdeviceid", r -> {
            JSONObject device = new JSONObject();
            device.put("deviceId", UUID.randomUUID().toString());
            return ok(device);
        });
        s.route("openapi/sdklog", r -> ok(null));
        s.route("openapi/imagecaptcha", r -> s.resource("/server/captcha.png"));
        s.route("openapi/checkregistered", r -> byMobile(s, r.string("account")) != null
                ? fail(14, "手机号已注册") : ok(null));
        s.route("openapi/quickloginsms", r -> sendCode(s, "login", r.string("mobile")));
        s.route("openapi/quickregistersms", r -> sendCode(s, "login", r.string("mobile")));
        s.route("openapi/registersms", r -> sendCode(s, "register", r.string("account")));
        s.route("openapi/findbacksms", r -> sendCode(s, "findback", r.string("account")));
        s.route("openapi/quicklogin", r -> {
            JSONObject user = byMobile(s, r.string("mobile"));
            if (user == null) {
                return fail(12, "手机号未注册");
            }
            Object wrong = checkCode(s, "login", r.string("mobile"), r.string("code"));
            return wrong != null ? wrong : ok(session(s, user));
        });
        s.route("openapi/quickregister", r -> {
            Object wrong = checkCode(s, "login", r.string("mobile"), r.string("code"));
            return wrong != null ? wrong : ok(session(s, newUser(s, r.string("mobile"), null)));
        });
        s.route("openapi/register", r -> {
            if (byMobile(s, r.string("account")) != null) {
                return fail(14, "手机号已注册");
            }
            Object wrong = checkCode(s, "register", r.string("account"), r.string("code"));
            return wrong != null ? wrong : ok(session(s, newUser(s, r.string("account"), r.string("password"))));
        });
        s.route("openapi/login", r -> {
            JSONObject user = byAccount(s, r.string("account"));
            if (user == null) {
                return fail(32, "账号不存在");
            }
            if (!user.getString("password").equals(r.string("password"))) {
                return fail(33, "账号或密码错误");
            }
            if (user.getBooleanValue("loginProtect")) {
                String secureToken = s.newToken();
                s.secureTokens.put(secureToken, user.getLong("userId"));
                JSONObject protect = new JSONObject();
                protect.put("secureToken", secureToken);
                protect.put("mobile", user.getString("mobile"));
                JSONObject answer = fail(6, "开启了登录保护");
                answer.put("data", protect);
                return answer;
            }
            return ok(session(s, user));
        });
        s.route("openapi/loginprotectsms", r -> {
            Long userId = s.secureTokens.get(r.string("secureToken"));
            return userId == null ? fail(144, "安全登录认证码错误，请返回重新登录")
                    : sendCode(s, "protect", s.find("users", "userId", userId).getString("mobile"));
        });
        s.route("openapi/loginprotect", r -> {
            Long userId = s.secureTokens.get(r.string("secureToken"));
            if (userId == null) {
                return fail(144, "安全登录认证码错误，请返回重新登录");
            }
            JSONObject user = s.find("users", "userId", userId);
            Object wrong = checkCode(s, "protect", user.getString("mobile"), r.string("code"));
            return wrong != null ? wrong : ok(session(s, user));
        });
        s.route("openapi/logout", r -> {
            s.sessions.remove(r.string("sessionId"));
            return ok(null);
        });
        s.route("openapi/findback", r -> {
            JSONObject user = byMobile(s, r.string("account"));
            if (user == null) {
                return fail(12, "手机号未注册");
            }
            Object wrong = checkCode(s, "findback", r.string("account"), r.string("code"));
            if (wrong != null) {
                return wrong;
            }
            user.put("password", r.string("password"));
            return ok(null);
        });
        s.route("openapi/modifypassword", r -> withSession(s, r, user -> {
            if (!user.getString("password").equals(r.string("oldPwd"))) {
                return fail(33, "账号或密码错误");
            }
            user.put("password", r.string("newPwd"));
            return ok(null);
        }));
        s.route("openapi/modifypasswordsms", r -> withSession(s, r, user -> sendCode(s, "password", user.getString("mobile"))));
        s.route("openapi/modifyphonesms", r -> withSession(s, r, user -> sendCode(s, "phone", r.string("account"))));
        s.route("openapi/modifyphoneverifyold", r -> withSession(s, r, user -> {
            Object wrong = checkCode(s, "phone", r.string("account"), r.string("code"));
            return wrong != null ? wrong : ok(null);
        }));
        s.route("openapi/modifyphoneverifynew", r -> withSession(s, r, user -> {
            String phone = r.string("account");
            if (byMobile(s, phone) != null) {
                return fail(14, "手机号已注册");
            }
            Object wrong = checkCode(s, "phone", phone, r.string("code"));
            if (wrong != null) {
                return wrong;
            }
            user.put("mobile", phone);
            return ok(null);
        }));
        s.route("openapi/modifyname", r -> withSession(s, r, user -> {
            user.put("brandName", r.string("brandName"));
            return ok(null);
        }));
        s.route("openapi/modifyavatar", r -> withSession(s, r, user -> {
            user.put("avatarAudit", true);
            return ok(null);
        }));
        s.route("openapi/appopenlogin", r -> {
            JSONObject user = s.find("users", "openId", r.string("openId"));
            if (user != null) {
                return ok(session(s, user));
            }
            String bindToken = s.newToken();
            s.bindTokens.put(bindToken, r.string("openId"));
            JSONObject bind = new JSONObject();
            bind.put("bindToken", bindToken);
            JSONObject answer = fail(129, "未绑定手机号");
            answer.put("data", bind);
            return answer;
        });
        s.route("openapi/bindphonesms", r -> s.bindTokens.containsKey(r.string("bindToken"))
                ? sendCode(s, "bind", r.string("mobile")) : fail(138, "绑定token不能为空"));
        s.route("openapi/bindphone", r -> {
            String openId = s.bindTokens.get(r.string("bindToken"));
            if (openId == null) {
                return fail(138, "绑定token不能为空");
            }
            Object wrong = checkCode(s, "bind", r.string("mobile"), r.string("code"));
            if (wrong != null) {
                return wrong;
            }
            JSONObject user = byMobile(s, r.string("mobile"));
            if (user == null) {
                user = newUser(s, r.string("mobile"), null);
            }
            user.put("openId", openId);
            return ok(session(s, user));
        });
        s.route("openapi/bindaccount", r -> {
            JSONObject user = byAccount(s, r.string("account"));
            if (user == null || !user.getString("password").equals(r.string("password"))) {
                return fail(33, "账号或密码错误");
            }
            return ok(session(s, user));
        });
    }

    static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("errCode", 0);
        answer.put("errMsg", "");
        answer.put("data", data);
        return answer;
    }

    static JSONObject fail(int code, String message) {
        JSONObject answer = new JSONObject();
        answer.put("errCode", code);
        answer.put("errMsg", message);
        return answer;
    }

    interface UserHandler {
        Object handle(JSONObject user);
    }

    private static Object withSession(ApiServer s, ApiServer.Request r, UserHandler handler) {
        Long userId = s.sessions.get(r.string("sessionId"));
        return userId == null ? fail(100, "登录会话无效，请登录后提交") : handler.handle(s.find("users", "userId", userId));
    }

    private static JSONObject byMobile(ApiServer s, String mobile) {
        return AppApi.isEmpty(mobile) ? null : s.find("users", "mobile", mobile);
    }

    /** An account is a phone number or a user name. */
    private static JSONObject byAccount(ApiServer s, String account) {
        JSONObject user = byMobile(s, account);
        return user != null || AppApi.isEmpty(account) ? user : s.find("users", "nickName", account);
    }

    private static JSONObject session(ApiServer s, JSONObject user) {
        String sessionId = s.newToken();
        s.sessions.put(sessionId, user.getLong("userId"));
        JSONObject session = new JSONObject();
        session.put("sessionId", sessionId);
        session.put("userId", user.getString("userId"));
        return session;
    }

    private static JSONObject newUser(ApiServer s, String mobile, String password) {
        JSONArray users = s.data.getJSONArray("users");
        long id = 0;
        for (Object o : users) {
            id = Math.max(id, ((JSONObject) o).getLongValue("userId"));
        }
        JSONObject user = new JSONObject();
        user.put("userId", id + 1);
        user.put("mobile", mobile);
        user.put("password", password != null ? password : "");
        user.put("nickName", "user" + (id + 1));
        user.put("brandName", "用户" + mobile.substring(mobile.length() - 4));
        user.put("memberName", user.get("brandName"));
        user.put("permissions", new JSONArray());
        users.add(user);
        return user;
    }

    /** Issues a new 6-digit code for this purpose and phone and prints it to the log. */
    private static Object sendCode(ApiServer s, String purpose, String mobile) {
        if (AppApi.isEmpty(mobile) || !mobile.matches("1\\d{10}")) {
            return fail(11, "手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.codes.put(purpose + ":" + mobile, code);
        ApiServer.log("verify code for " + mobile + " (" + purpose + "): " + code);
        return ok(null);
    }

    /** Null when the code is the one issued for this purpose and phone (it is then used up). */
    private static Object checkCode(ApiServer s, String purpose, String mobile, String code) {
        String issued = s.codes.get(purpose + ":" + mobile);
        if (issued == null) {
            return fail(45, "请先获取动态码");
        }
        if (!issued.equals(code)) {
            return fail(53, "输入验证码有误");
        }
        s.codes.remove(purpose + ":" + mobile);
        return null;
    }
}
