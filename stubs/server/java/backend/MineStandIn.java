package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The backend stand-in's answers for the mine tab's APIs (mine/person, mine/medal, mine/ranking, mine/team, mine/area, ...).
 * State (mine.json): "mineLoginStats" (each account's login counts this week, this month and in
 * all, with its project and region), "mineMedals" (the medals and the rule that earns each:
 * logins, feedbacks or a photo; checkType 0 is checked when the app opens, 1 after an action),
 * "mineMedalAwards" (the medals each account holds), "mineFeedbacks" (what FeedbackActivity
 * submits), "mineUploads" (the picture addresses handed out by task/uploadImages). The users are
 * data.json's "users"; a user's account is its accountId, its region the parent of its first
 * organization (or that organization itself when it is a region, organType "1").
 */
final class MineStandIn {
    private static final int MAX_FEEDBACK = 500;

    private MineStandIn() {
    }

    static void install(BackendServer server) {
        server.seed("mine.json");
        JsonObject state = server.state();

        // 累计登录排行 简要信息: the user's place among the accounts of its region by the figure of
        // the type (0 this week, 1 this month, 2 in all), the share of the others it passes.
        server.route("GET", "user/login/ranking/brief", request -> {
            JsonObject user = server.user(request);
            String figure = loginFigure(request.param("type"));
            JsonObject own = loginStats(state, user);
            int count = own.get(figure).getAsInt();
            int above = 0;
            int below = 0;
            for (JsonElement element : state.getAsJsonArray("mineLoginStats")) {
                JsonObject other = element.getAsJsonObject();
                if (other == own || !other.get("regionId").getAsString().equals(own.get("regionId").getAsString())) {
                    continue;
                }
                int otherCount = other.get(figure).getAsInt();
                if (otherCount > count) {
                    above++;
                } else if (otherCount < count) {
                    below++;
                }
            }
            int others = countInRegion(state, own.get("regionId").getAsString()) - 1;
            JsonObject brief = new JsonObject();
            brief.addProperty("rank", String.valueOf(above + 1));
            brief.addProperty("rate", String.valueOf(others == 0 ? 100 : Math.round(below * 100f / others)));
            brief.addProperty("count", String.valueOf(count));
            brief.addProperty("remindAllPrivilege", firstOrganizing(user).get("adminType").getAsInt() == 1 ? 1 : 0);
            return brief;
        });

        // 我的勋章 简要信息: how many medals the user holds and its place in its region by that number.
        server.route("GET", "medal/brief", request -> {
            JsonObject user = server.user(request);
            String accountId = user.get("accountId").getAsString();
            String regionId = regionOf(user);
            int medals = medalCount(state, accountId);
            int above = 0;
            for (JsonElement element : state.getAsJsonArray("mineLoginStats")) {
                JsonObject other = element.getAsJsonObject();
                if (other.get("regionId").getAsString().equals(regionId)
                        && !other.get("accountId").getAsString().equals(accountId)
                        && medalCount(state, other.get("accountId").getAsString()) > medals) {
                    above++;
                }
            }
            JsonObject brief = new JsonObject();
            brief.addProperty("medals", String.valueOf(medals));
            brief.addProperty("ranking", String.valueOf(above + 1));
            return brief;
        });

        // 勋章领取检查: the first medal of the type whose rule the user now meets and that it does
        // not hold yet is awarded and returned (the app pops it up); none: no data.
        server.route("GET", "medal/receive/check", request -> {
            JsonObject user = server.user(request);
            String type = request.param("type");
            if (!"0".equals(type) && !"1".equals(type)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "检查类型有误");
            }
            String accountId = user.get("accountId").getAsString();
            for (JsonElement element : state.getAsJsonArray("mineMedals")) {
                JsonObject medal = element.getAsJsonObject();
                if (!medal.get("checkType").getAsString().equals(type) || holds(state, accountId, medal)
                        || progress(state, user, medal.get("rule").getAsString()) < medal.get("threshold").getAsInt()) {
                    continue;
                }
                JsonObject award = new JsonObject();
                award.addProperty("accountId", accountId);
                award.addProperty("medalId", medal.get("id").getAsString());
                award.addProperty("awardedAt", now());
                state.getAsJsonArray("mineMedalAwards").add(award);
                JsonObject check = new JsonObject();
                for (String field : new String[]{"name", "color", "popBgColor", "popImage", "others"}) {
                    check.add(field, medal.get(field));
                }
                return check;
            }
            return null;
        });

        // 提交吐槽: the text (required, at most MAX_FEEDBACK characters) and the comma-separated
        // addresses of pictures uploaded before.
        server.route("POST", "feedback/add", request -> {
            JsonObject user = server.user(request);
            String content = request.param("feedbackContent");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "吐槽内容不能为空");
            }
            content = content.trim();
            if (content.length() > MAX_FEEDBACK) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "吐槽内容不能超过" + MAX_FEEDBACK + "字");
            }
            JsonArray images = new JsonArray();
            String imageList = request.param("feedbackImage");
            if (imageList != null) {
                for (String image : imageList.split(",")) {
                    if (image.trim().isEmpty()) {
                        continue;
                    }
                    if (BackendServer.find(state.getAsJsonArray("mineUploads"), "url", image.trim()) == null) {
                        throw new BackendServer.Failure(BackendServer.CODE_FAIL, "图片不存在，请重新上传");
                    }
                    images.add(image.trim());
                }
            }
            JsonArray feedbacks = state.getAsJsonArray("mineFeedbacks");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", feedbacks.size() + 1);
            feedback.addProperty("accountId", user.get("accountId").getAsString());
            feedback.addProperty("name", user.get("name").getAsString());
            feedback.addProperty("feedbackContent", content);
            feedback.add("feedbackImage", images);
            feedback.addProperty("createdAt", now());
            feedbacks.add(feedback);
            return BackendServer.result(true);
        });

        // 上传图片: an address for the uploaded picture. The stand-in sees only JSON bodies, so a
        // multipart upload gets one address per request.
        server.route("POST", "task/uploadImages", request -> {
            JsonObject user = server.user(request);
            JsonArray uploads = state.getAsJsonArray("mineUploads");
            JsonObject upload = new JsonObject();
            upload.addProperty("url", server.address() + "uploads/" + (uploads.size() + 1) + ".jpg");
            upload.addProperty("accountId", user.get("accountId").getAsString());
            upload.addProperty("uploadedAt", now());
            uploads.add(upload);
            JsonArray urls = new JsonArray();
            urls.add(upload.get("url"));
            JsonObject result = new JsonObject();
            result.add("URL", urls);
            return result;
        });

        // 修改头像: the address of a picture uploaded before becomes the user's photo; the user
        // comes back as login returns it.
        server.route("POST", "user/upload/customerPhoto", request -> {
            JsonObject user = server.user(request);
            String photo = request.param("customerPhoto");
            if (photo == null || photo.trim().isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请选择头像图片");
            }
            if (BackendServer.find(state.getAsJsonArray("mineUploads"), "url", photo.trim()) == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "图片不存在，请重新上传");
            }
            user.addProperty("photo", photo.trim());
            JsonObject userResp = user.deepCopy();
            userResp.remove("organizings");
            return userResp;
        });
    }

    private static String loginFigure(String type) throws BackendServer.Failure {
        if ("0".equals(type)) {
            return "weekly";
        } else if ("1".equals(type)) {
            return "monthly";
        } else if ("2".equals(type)) {
            return "total";
        }
        throw new BackendServer.Failure(BackendServer.CODE_FAIL, "排行类型有误");
    }

    /** The user's login figures; an account that never signed in before counts from nothing. */
    private static JsonObject loginStats(JsonObject state, JsonObject user) throws BackendServer.Failure {
        String accountId = user.get("accountId").getAsString();
        JsonArray stats = state.getAsJsonArray("mineLoginStats");
        JsonObject own = BackendServer.find(stats, "accountId", accountId);
        if (own == null) {
            JsonObject organizing = firstOrganizing(user);
            own = new JsonObject();
            own.addProperty("accountId", accountId);
            own.addProperty("name", user.get("name").getAsString());
            own.add("organId", organizing.get("organId"));
            own.add("organName", organizing.get("organName"));
            own.addProperty("regionId", regionOf(user));
            own.add("jobName", organizing.get("jobName"));
            own.addProperty("weekly", 0);
            own.addProperty("monthly", 0);
            own.addProperty("total", 0);
            stats.add(own);
        }
        return own;
    }

    private static int countInRegion(JsonObject state, String regionId) {
        int count = 0;
        for (JsonElement element : state.getAsJsonArray("mineLoginStats")) {
            if (element.getAsJsonObject().get("regionId").getAsString().equals(regionId)) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject firstOrganizing(JsonObject user) throws BackendServer.Failure {
        JsonArray organizings = user.getAsJsonArray("organizings");
        if (organizings == null || organizings.size() == 0) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您还未加入区域/项目");
        }
        return organizings.get(0).getAsJsonObject();
    }

    private static String regionOf(JsonObject user) throws BackendServer.Failure {
        JsonObject organizing = firstOrganizing(user);
        if ("1".equals(organizing.get("organType").getAsString())) {
            return organizing.get("organId").getAsString();
        }
        return organizing.get("parentId").getAsString();
    }

    private static int medalCount(JsonObject state, String accountId) {
        int count = 0;
        for (JsonElement award : state.getAsJsonArray("mineMedalAwards")) {
            if (award.getAsJsonObject().get("accountId").getAsString().equals(accountId)) {
                count++;
            }
        }
        return count;
    }

    private static boolean holds(JsonObject state, String accountId, JsonObject medal) {
        for (JsonElement element : state.getAsJsonArray("mineMedalAwards")) {
            JsonObject award = element.getAsJsonObject();
            if (award.get("accountId").getAsString().equals(accountId)
                    && award.get("medalId").getAsString().equals(medal.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** How far the user is along a medal's rule. */
    private static int progress(JsonObject state, JsonObject user, String rule) throws BackendServer.Failure {
        String accountId = user.get("accountId").getAsString();
        switch (rule) {
            case "logins":
                return loginStats(state, user).get("total").getAsInt();
            case "feedbacks":
                int feedbacks = 0;
                for (JsonElement feedback : state.getAsJsonArray("mineFeedbacks")) {
                    if (feedback.getAsJsonObject().get("accountId").getAsString().equals(accountId)) {
                        feedbacks++;
                    }
                }
                return feedbacks;
            case "photo":
                JsonElement photo = user.get("photo");
                return photo == null || photo.isJsonNull() || photo.getAsString().isEmpty() ? 0 : 1;
            default:
                return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
