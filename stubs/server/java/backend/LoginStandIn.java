package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The backend stand-in's answers for LoginApi (mine/login): SMS code, login (by SMS code, 统一认证, WeChat),
 * WeChat binding, the user's organizations, logout.
 * State (login.json): "smsCodes" (mobile -> the last code "sent" to it, until a login uses it),
 * "smsOutbox" (the SmsInfo records of the codes sent; the code itself goes only to the log, as an
 * SMS gateway would deliver it), "signOuts" (logout and logout/status reports), "tongyiPasswords"
 * (mobile -> its 统一认证 password). The users are data.json's "users" (UserResp fields, with their
 * "organizings"; a bound WeChat id is their "wechatOpenId").
 */
final class LoginStandIn {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginStandIn() {
    }

    static void install(BackendServer server) {
        server.seed("login.json");
        JsonObject state = server.state();

        // 发送短信验证码: a new code per request, kept for the mobile and "delivered" to the log.
        server.route("POST", "verification/code", request -> sendCode(state, mobile(request), "login"));

        // 登录: the code sent to that mobile, then the user of that mobile; a fresh token.
        server.route("POST", "user/login/verificationCode", request ->
                signIn(codeUser(state, mobile(request), request.param("verificationCode"))));

        // 统一认证发送短信验证码: sent as the SMS login's code is.
        server.route("POST", "api/tongyi/verification/code", request -> sendCode(state, mobile(request), "tongyi"));

        // 统一认证登录: loginType "1" with the password kept for the mobile, "2" with the code sent to it.
        server.route("POST", "api/tongyi/login/verificationCode", request -> {
            String mobile = mobile(request);
            String password = request.param("password");
            String loginType = request.required("loginType");
            if ("2".equals(loginType)) {
                return signIn(codeUser(state, mobile, password));
            }
            if (!"1".equals(loginType)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "登录方式有误");
            }
            if (password == null || password.isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请输入密码");
            }
            JsonElement kept = state.getAsJsonObject("tongyiPasswords").get(mobile);
            if (kept == null || !kept.getAsString().equals(password)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "账号或密码错误");
            }
            return signIn(registered(BackendServer.find(state.getAsJsonArray("users"), "mobile", mobile)));
        });

        // 微信登录: the user that the WeChat id is bound to; for an id bound to nobody, a user
        // without WeChat ids, which the app takes to 绑定手机号 (LoginWechatActivity).
        server.route("POST", "user/login/wechat", request -> {
            JsonObject user = BackendServer.find(state.getAsJsonArray("users"), "wechatOpenId", request.required("openId"));
            if (user == null) {
                JsonObject unbound = new JsonObject();
                unbound.addProperty("wechatOpenId", "");
                unbound.addProperty("wechatUnionId", "");
                return unbound;
            }
            return signIn(registered(user));
        });

        // 绑定微信登录: the code sent to the mobile; the WeChat id is bound to its user, who signs in.
        server.route("POST", "user/binding/wechat", request -> {
            String mobile = mobile(request);
            String openId = request.required("wechatOpenId");
            JsonObject bound = BackendServer.find(state.getAsJsonArray("users"), "wechatOpenId", openId);
            if (bound != null && !mobile.equals(bound.get("mobile").getAsString())) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该微信已绑定其他手机号");
            }
            JsonObject user = codeUser(state, mobile, request.param("verificationCode"));
            user.addProperty("wechatOpenId", openId);
            return signIn(user);
        });

        // 查询用户的组织列表: the token's user's organizations, by name, paged; a user in none gets
        // one entry to apply from (aduitStatus -1, 申请授权) with the user's company.
        server.route("GET", "user/organizings", request -> {
            JsonObject user = server.user(request);
            String organName = request.param("organName");
            JsonArray organizings = user.getAsJsonArray("organizings");
            if (organizings.size() == 0) {
                organizings = new JsonArray();
                organizings.add(notApplied(user));
            }
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement organizing : organizings) {
                if (organName == null || organName.isEmpty()
                        || organizing.getAsJsonObject().get("organName").getAsString().contains(organName)) {
                    matching.add(organizing.getAsJsonObject());
                }
            }
            return AreaStandIn.page(matching, request, null);
        });

        // 退出登录. The token stays valid: the seeded users' tokens are shared by the tests that
        // run against one stand-in.
        server.route("DELETE", "user/logout", request -> {
            JsonObject user = server.user(request);
            JsonObject signOut = new JsonObject();
            signOut.addProperty("type", "logout");
            signOut.addProperty("userId", user.get("id").getAsString());
            signOut.addProperty("token", request.token);
            signOut.addProperty("at", BackendServer.now());
            state.getAsJsonArray("signOuts").add(signOut);
            return "退出成功";
        });

        // 提交退出状态: sent after the session is gone, so the token comes in the body.
        server.route("POST", "logout/status", request -> {
            String token = request.required("token");
            String organId = request.required("organId");
            JsonObject user = BackendServer.find(state.getAsJsonArray("users"), "token", token);
            JsonObject signOut = new JsonObject();
            signOut.addProperty("type", "status");
            signOut.addProperty("userId", user == null ? null : user.get("id").getAsString());
            signOut.addProperty("token", token);
            signOut.addProperty("organId", organId);
            signOut.addProperty("corpId", request.intParam("corpId", 0));
            signOut.addProperty("aduitStatus", request.intParam("aduitStatus", 0));
            signOut.addProperty("at", BackendServer.now());
            state.getAsJsonArray("signOuts").add(signOut);
            return "提交成功";
        });
    }

    /** A new code for the mobile, kept until a sign-in uses it and "delivered" to the log; its SmsInfo. */
    private static JsonObject sendCode(JsonObject state, String mobile, String type) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        state.getAsJsonObject("smsCodes").addProperty(mobile, code);
        System.out.println("[SMS stand-in] " + mobile + " 验证码 " + code);

        JsonArray outbox = state.getAsJsonArray("smsOutbox");
        int requestCount = 1;
        for (JsonElement sent : outbox) {
            if (mobile.equals(sent.getAsJsonObject().get("mobile").getAsString())) {
                requestCount++;
            }
        }
        String now = BackendServer.now();
        JsonObject sms = new JsonObject();
        sms.addProperty("id", outbox.size() + 1);
        sms.addProperty("requestCount", requestCount);
        sms.addProperty("deleted", false);
        sms.addProperty("platform", "stand-in");
        sms.addProperty("messageId", UUID.randomUUID().toString());
        sms.addProperty("mobile", mobile);
        sms.addProperty("type", type);
        sms.addProperty("responseCode", "OK");
        sms.addProperty("updatedAt", now);
        sms.addProperty("notSend", false);
        sms.addProperty("createdAt", now);
        outbox.add(sms);
        return sms;
    }

    /** The registered user of the mobile when the code is the one sent to it, which it uses up. */
    private static JsonObject codeUser(JsonObject state, String mobile, String code) throws BackendServer.Failure {
        if (code == null || code.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请输入验证码");
        }
        JsonObject codes = state.getAsJsonObject("smsCodes");
        if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(code.trim())) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "验证码错误");
        }
        JsonObject user = registered(BackendServer.find(state.getAsJsonArray("users"), "mobile", mobile));
        codes.remove(mobile);
        return user;
    }

    private static JsonObject registered(JsonObject user) throws BackendServer.Failure {
        if (user == null || !user.get("enabled").getAsBoolean() || user.get("deleted").getAsBoolean()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该手机号未注册");
        }
        return user;
    }

    /** 登录's answer: the user (UserResp fields) with a fresh token. */
    private static JsonObject signIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject userResp = user.deepCopy();
        userResp.remove("organizings");
        return userResp;
    }

    /** The organizing of a user who has not applied yet: the user and its default company only. */
    private static JsonObject notApplied(JsonObject user) {
        JsonObject corp = user.getAsJsonArray("cooperation").get(0).getAsJsonObject();
        for (JsonElement element : user.getAsJsonArray("cooperation")) {
            if (element.getAsJsonObject().get("default").getAsBoolean()) {
                corp = element.getAsJsonObject();
            }
        }
        JsonObject organizing = new JsonObject();
        organizing.addProperty("accountId", user.get("accountId").getAsString());
        organizing.addProperty("accountName", user.get("name").getAsString());
        organizing.addProperty("mobile", user.get("mobile").getAsString());
        organizing.addProperty("corpId", corp.get("corpId").getAsInt());
        organizing.addProperty("corpName", corp.get("corpName").getAsString());
        organizing.addProperty("organName", "");
        organizing.addProperty("organType", "");
        organizing.addProperty("adminType", 0);
        organizing.addProperty("aduitStatus", -1);
        organizing.addProperty("acceptInvited", 1);
        return organizing;
    }

    private static String mobile(BackendServer.Request request) throws BackendServer.Failure {
        String mobile = request.param("mobile");
        if (mobile == null || mobile.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请输入手机号码");
        }
        mobile = mobile.replace(" ", "");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "手机号码格式不正确");
        }
        return mobile;
    }
}
