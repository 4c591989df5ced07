/*
 * Registers the mine tab's routes in install and its four helper installers, all reading and
 * changing one shared state object. Several read routes call loginStats, which appends a
 * zero-figure record for an account missing from mineLoginStats, so a first visit grows that
 * array. Every place is one plus the count of strictly higher figures, so ties share a place. page
 * slices from page 1, and pages rounds up, so 11 entries at 5 per page make 3 pages.
 * medal/receive/check awards at most one medal per call, taking the first eligible one in list
 * order. A remind is refused when the same account has reminded the same colleague on today's
 * date. Pictures given to the avatar, feedback and project-photo routes must already be in
 * mineUploads; feedback also accepts addresses in taskUploads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's answers for the mine tab's APIs (mine/person, mine/medal, mine/ranking,
 * mine/collection, mine/setting, mine/feedback).
 * State (mine.json): "mineLoginStats" (each account's login counts this week, this month and in
 * all, with its project and region), "mineMedals" (the medals, their kind and the rule that earns
 * each: logins, feedbacks, reminds or a photo; checkType 0 is checked when the app opens, 1 after
 * an action; open false: not yet open), "mineMedalAwards" (the medals each account holds),
 * "mineFeedbacks" (what FeedbackActivity submits), "mineUploads" (the picture addresses handed
 * out by task/uploadImages), "mineReminds" (who reminded whom to sign in, and on which day),
 * "mineRemindGroups" (the groups a one-key remind reaches: a login figure below a bound, or all),
 * "mineCollections" (what each user collected), "mineDeviceBindings" (the 凤凰精灵 devices bound
 * to an account), "mineProjectPhotos" (the ranking / resource pictures set for a project or a
 * region). The users are data.json's "users"; a user's account is its accountId, its region the
 * parent of its first organization (or that organization itself when it is a region, organType
 * "1"). Collections added with no title take the title of the schedule or task collected
 * (operate.json's "operateSchedules" / "operateTasks") when those are there.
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
            int others = 0;
            for (JsonElement element : state.getAsJsonArray("mineLoginStats")) {
                JsonObject other = element.getAsJsonObject();
                if (other == own || !other.get("regionId").getAsString().equals(own.get("regionId").getAsString())) {
                    continue;
                }
                others++;
                int otherCount = other.get(figure).getAsInt();
                if (otherCount > count) {
                    above++;
                } else if (otherCount < count) {
                    below++;
                }
            }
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
            Map<String, Integer> counts = medalCounts(state);
            int medals = counts.getOrDefault(accountId, 0);
            int above = 0;
            for (JsonElement element : state.getAsJsonArray("mineLoginStats")) {
                JsonObject other = element.getAsJsonObject();
                if (other.get("regionId").getAsString().equals(regionId)
                        && !other.get("accountId").getAsString().equals(accountId)
                        && counts.getOrDefault(other.get("accountId").getAsString(), 0) > medals) {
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
                if (!medal.get("checkType").getAsString().equals(type) || !isOpen(medal) || award(state, accountId, medal) != null
                        || progress(state, user, medal.get("rule").getAsString()) < medal.get("threshold").getAsInt()) {
                    continue;
                }
                JsonObject award = new JsonObject();
                award.addProperty("accountId", accountId);
                award.addProperty("medalId", medal.get("id").getAsString());
                award.addProperty("awardedAt", BackendServer.now());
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
                    // FeedbackActivity uploads through task/upload/media.
                    if (BackendServer.find(state.getAsJsonArray("mineUploads"), "url", image.trim()) == null
                            && BackendServer.find(state.getAsJsonArray("taskUploads"), "url", image.trim()) == null) {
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
            feedback.addProperty("createdAt", BackendServer.now());
            feedbacks.add(feedback);
            return BackendServer.result(true);
        });

        // 上传图片: an address for each uploaded picture, served there.
        server.route("POST", "task/uploadImages",
                request -> server.upload(request, "", state.getAsJsonArray("mineUploads"), false));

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

        medals(server, state);
        loginRanking(server, state);
        collections(server, state);
        settings(server, state);
    }

    // ---- 我的勋章 (mine/medal) ----

    private static void medals(BackendServer server, JsonObject state) {
        // 勋章墙: the medals grouped by kind (in the order the kinds first come), each in its colour
        // and "已获得" when the user holds it, else grey with what earns it.
        server.route("GET", "medal/list", request -> {
            JsonObject user = server.user(request);
            String accountId = user.get("accountId").getAsString();
            Map<String, JsonArray> kinds = new LinkedHashMap<>();
            for (JsonElement element : state.getAsJsonArray("mineMedals")) {
                JsonObject medal = element.getAsJsonObject();
                JsonObject award = award(state, accountId, medal);
                JsonObject child = new JsonObject();
                child.add("id", medal.get("id"));
                child.add("name", medal.get("name"));
                child.addProperty("color", award != null ? medal.get("color").getAsString() : GREY);
                child.addProperty("label", award != null ? "已获得" : isOpen(medal) ? medal.get("others").getAsString() : "敬请期待");
                child.add("icon", medal.get("image"));
                kinds.computeIfAbsent(medal.get("kind").getAsString(), kind -> new JsonArray()).add(child);
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> kind : kinds.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("type", kind.getKey());
                group.add("childrens", kind.getValue());
                groups.add(group);
            }
            return groups;
        });

        // 勋章详情: whether the user holds it (and since when), else how far it is along the rule.
        server.route("GET", "medal/list/item", request -> {
            JsonObject user = server.user(request);
            JsonObject medal = BackendServer.find(state.getAsJsonArray("mineMedals"), "id", request.required("id"));
            if (medal == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "勋章不存在");
            }
            JsonObject award = award(state, user.get("accountId").getAsString(), medal);
            JsonObject details = new JsonObject();
            details.add("name", medal.get("name"));
            details.add("image", medal.get("image"));
            details.add("content", medal.get("content"));
            details.addProperty("obtained", award != null ? "已获得" : "未获得");
            if (award != null) {
                details.addProperty("obtainedType", "1");
                details.addProperty("obtainedBrief", award.get("awardedAt").getAsString().substring(0, 10) + " 获得");
            } else if (!isOpen(medal)) {
                details.addProperty("obtainedType", "future");
                details.addProperty("obtainedBrief", "敬请期待");
            } else {
                details.addProperty("obtainedType", "0");
                details.addProperty("obtainedBrief", "当前进度 " + Math.min(progress(state, user, medal.get("rule").getAsString()),
                        medal.get("threshold").getAsInt()) + "/" + medal.get("threshold").getAsInt());
            }
            return details;
        });

        // 勋章排名: the accounts of the user's region that hold a medal, most medals first, a page
        // of them.
        server.route("GET", "medal/ranking", request -> {
            JsonObject user = server.user(request);
            int page = positive(request, "page");
            int pageSize = positive(request, "pageSize");
            String regionId = regionOf(user);
            Map<String, Integer> counts = medalCounts(state);
            List<JsonObject> holders = new ArrayList<>();
            for (JsonElement element : state.getAsJsonArray("mineLoginStats")) {
                JsonObject stats = element.getAsJsonObject();
                if (stats.get("regionId").getAsString().equals(regionId)
                        && counts.getOrDefault(stats.get("accountId").getAsString(), 0) > 0) {
                    holders.add(stats);
                }
            }
            holders.sort(Comparator.comparingInt((JsonObject stats) -> counts.getOrDefault(stats.get("accountId").getAsString(), 0)).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject stats : page(holders, page, pageSize)) {
                String accountId = stats.get("accountId").getAsString();
                int medals = counts.getOrDefault(accountId, 0);
                int above = 0;
                for (JsonObject other : holders) {
                    if (counts.getOrDefault(other.get("accountId").getAsString(), 0) > medals) {
                        above++;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("accountId", accountId);
                row.addProperty("rank", String.valueOf(above + 1));
                row.add("name", stats.get("name"));
                row.addProperty("photo", photoOf(state, accountId));
                row.add("organ", stats.get("organName"));
                row.add("job", stats.get("jobName"));
                row.addProperty("medals", String.valueOf(medals));
                row.addProperty("multipleOrganizing", multipleOrganizing(state, accountId));
                rows.add(row);
            }
            JsonObject ranking = new JsonObject();
            ranking.addProperty("rankingCount", holders.size());
            ranking.addProperty("pages", pages(holders.size(), pageSize));
            ranking.add("data", rows);
            return ranking;
        });

        // 个人勋章: one account and the medals it holds.
        server.route("GET", "medal/ranking/personal/details", request -> {
            server.user(request);
            JsonObject stats = BackendServer.find(state.getAsJsonArray("mineLoginStats"), "accountId", request.required("accountId"));
            if (stats == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "用户不存在");
            }
            String accountId = stats.get("accountId").getAsString();
            JsonArray held = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("mineMedals")) {
                JsonObject medal = element.getAsJsonObject();
                JsonObject award = award(state, accountId, medal);
                if (award != null) {
                    JsonObject child = new JsonObject();
                    child.add("id", medal.get("id"));
                    child.add("name", medal.get("name"));
                    child.add("color", medal.get("color"));
                    child.addProperty("label", award.get("awardedAt").getAsString().substring(0, 10) + " 获得");
                    child.add("icon", medal.get("image"));
                    held.add(child);
                }
            }
            JsonObject details = new JsonObject();
            details.add("name", stats.get("name"));
            details.addProperty("photo", photoOf(state, accountId));
            details.add("organ", stats.get("organName"));
            details.add("job", stats.get("jobName"));
            details.add("medalsList", held);
            return details;
        });
    }

    // ---- 登录排行 (mine/ranking) ----

    private static void loginRanking(BackendServer server, JsonObject state) {
        // 登录排行: the accounts of the user's region by the figure of the tab's period (0 this
        // week, 1 this month, 2 in all), a page of them; remindFlag 1 where the user may still
        // remind that account today.
        server.route("GET", "user/login/ranking", request -> {
            JsonObject user = server.user(request);
            String figure = loginFigure(request.param("type"));
            int page = positive(request, "page");
            int pageSize = positive(request, "pageSize");
            List<JsonObject> region = ranked(state, user, figure);
            JsonArray rows = new JsonArray();
            for (JsonObject stats : page(region, page, pageSize)) {
                rows.add(rankingRow(state, user, region, stats, figure));
            }
            JsonObject ranking = new JsonObject();
            ranking.addProperty("pages", pages(region.size(), pageSize));
            ranking.add("data", rows);
            return ranking;
        });

        // 自己的排名: the user's own row for the period.
        server.route("GET", "user/login/selfRanking", request -> {
            JsonObject user = server.user(request);
            String figure = loginFigure(request.param("type"));
            return rankingRow(state, user, ranked(state, user, figure), loginStats(state, user), figure);
        });

        // 提醒: the user reminds one colleague of its region to sign in, once a day.
        server.route("PUT", "user/login/remind", request -> {
            JsonObject user = server.user(request);
            JsonObject target = BackendServer.find(state.getAsJsonArray("mineLoginStats"), "accountId", request.required("accountId"));
            if (target == null || !target.get("regionId").getAsString().equals(regionOf(user))) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该伙伴不在您的区域");
            }
            String accountId = user.get("accountId").getAsString();
            if (target.get("accountId").getAsString().equals(accountId)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不能提醒自己");
            }
            if (remindedToday(state, accountId, target.get("accountId").getAsString())) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL,
                        "今天已经提醒过" + target.get("name").getAsString() + "了，明天再来吧");
            }
            remind(state, accountId, target.get("accountId").getAsString());
            String reminded = "已提醒" + target.get("name").getAsString();
            return BackendServer.answer(reminded, reminded);
        });

        // 一键提醒的分组: each group and how many colleagues of the user's region it holds.
        server.route("GET", "user/login/remind/numbers", request -> {
            JsonObject user = server.user(request);
            JsonArray groups = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("mineRemindGroups")) {
                JsonObject group = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("typeId", group.get("typeId"));
                item.add("title", group.get("title"));
                item.addProperty("numbers", members(state, user, group).size());
                groups.add(item);
            }
            return groups;
        });

        // 一键提醒: an administrator reminds the group's colleagues not yet reminded today.
        server.route("PUT", "user/login/remind/all", request -> {
            JsonObject user = server.user(request);
            JsonObject group = BackendServer.find(state.getAsJsonArray("mineRemindGroups"), "typeId", request.required("typeId"));
            if (group == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "提醒类型有误");
            }
            if (firstOrganizing(user).get("adminType").getAsInt() != 1) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您没有一键提醒的权限");
            }
            String accountId = user.get("accountId").getAsString();
            int reminded = 0;
            for (JsonObject member : members(state, user, group)) {
                if (!remindedToday(state, accountId, member.get("accountId").getAsString())) {
                    remind(state, accountId, member.get("accountId").getAsString());
                    reminded++;
                }
            }
            if (reminded == 0) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "今天已经提醒过这些伙伴了，明天再来吧");
            }
            return BackendServer.answer("已提醒" + reminded + "位伙伴", "已提醒" + reminded + "位伙伴");
        });
    }

    // ---- 我的收藏 (mine/collection; its add and cancel come from the detail screens too) ----

    private static void collections(BackendServer server, JsonObject state) {
        // 收藏列表: the user's collections, the latest first.
        server.route("GET", "collection/getCollectionListByUserId", request -> {
            JsonObject user = server.user(request);
            if (!user.get("id").getAsString().equals(request.required("userId"))) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "无权查看他人的收藏");
            }
            List<JsonObject> own = new ArrayList<>();
            for (JsonElement element : state.getAsJsonArray("mineCollections")) {
                if (element.getAsJsonObject().get("userId").getAsString().equals(user.get("id").getAsString())) {
                    // the latest added first among those of the same time
                    own.add(0, element.getAsJsonObject());
                }
            }
            own.sort(Comparator.comparing((JsonObject collection) -> collection.get("collectDate").getAsString()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject collection : own) {
                JsonObject item = collection.deepCopy();
                item.remove("userId");
                list.add(item);
            }
            return list;
        });

        // 收藏: type 1 schedule, 2 task, 3 knowledge file, 4 headquarters article, 5 base case.
        server.route("POST", "collection/addCollect", request -> {
            JsonObject user = server.user(request);
            String collectId = request.required("collectId");
            String collectType = collectType(request);
            if (collection(state, user, collectId, collectType) != null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您已收藏过该内容");
            }
            String title = request.param("collectTitle");
            if (title == null || title.trim().isEmpty()) {
                title = titleOf(state, collectId, collectType);
            }
            JsonObject collection = new JsonObject();
            collection.addProperty("userId", user.get("id").getAsString());
            collection.addProperty("collectId", collectId);
            collection.addProperty("collectType", collectType);
            collection.addProperty("collectTitle", title.trim());
            collection.addProperty("collectDate", BackendServer.now());
            int dot = title.lastIndexOf('.');
            if ("3".equals(collectType) && dot > 0) {
                collection.addProperty("collectContentType", title.substring(dot + 1).trim().toLowerCase(Locale.ROOT));
            }
            state.getAsJsonArray("mineCollections").add(collection);
            JsonObject result = new JsonObject();
            result.addProperty("result", "true");
            return result;
        });

        // 取消收藏: the collection leaves the user's list.
        server.route("PUT", "collection/cancelCollect", request -> {
            JsonObject user = server.user(request);
            JsonObject collection = collection(state, user, request.required("collectId"), collectType(request));
            if (collection == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该内容已取消收藏");
            }
            state.getAsJsonArray("mineCollections").remove(collection);
            JsonObject result = new JsonObject();
            result.addProperty("result", "true");
            return result;
        });
    }

    // ---- 设置 (mine/setting) ----

    private static void settings(BackendServer server, JsonObject state) {
        // 凤凰精灵绑定状态: success while no device is bound to the user; code -1 (the app then
        // offers to unbind) when one is.
        server.route("GET", "phoneix/binding/status", request -> {
            JsonObject user = server.user(request);
            JsonObject binding = BackendServer.find(state.getAsJsonArray("mineDeviceBindings"), "accountId",
                    user.get("accountId").getAsString());
            if (binding != null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您已绑定凤凰精灵 " + binding.get("deviceSn").getAsString());
            }
            return "未绑定";
        });

        // 排名头像 / 接管规模图片 (type 0 / 1) of a project (isOrgan 1, commId) or a region
        // (isOrgan 0, organCode): its address, empty while none is set.
        server.route("GET", "projectphoto/view", request -> {
            server.user(request);
            JsonObject photo = projectPhoto(state, request);
            JsonObject view = new JsonObject();
            view.addProperty("photo", photo == null ? "" : photo.get("photo").getAsString());
            return view;
        });

        // 修改图片: an administrator sets a picture uploaded before as the project's or region's.
        server.route("POST", "projectphoto/update", request -> {
            JsonObject user = server.user(request);
            if (firstOrganizing(user).get("adminType").getAsInt() != 1) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您没有修改图片的权限");
            }
            String address = request.param("photo");
            if (address == null || address.trim().isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请选择图片");
            }
            if (BackendServer.find(state.getAsJsonArray("mineUploads"), "url", address.trim()) == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "图片不存在，请重新上传");
            }
            JsonObject photo = projectPhoto(state, request);
            if (photo == null) {
                photo = new JsonObject();
                photo.addProperty("type", photoType(request));
                photo.addProperty("isOrgan", isOrgan(request));
                photo.addProperty("organId", photoTarget(request));
                state.getAsJsonArray("mineProjectPhotos").add(photo);
            }
            photo.addProperty("photo", address.trim());
            photo.addProperty("name", isOrgan(request) == 1 ? request.param("commName") : request.param("organName"));
            photo.addProperty("updatedBy", user.get("accountId").getAsString());
            photo.addProperty("updatedAt", BackendServer.now());
            return new JsonObject();
        });
    }

    private static final String GREY = "#B5B5B5";

    private static boolean isOpen(JsonObject medal) {
        return !medal.has("open") || medal.get("open").getAsBoolean();
    }

    private static JsonObject award(JsonObject state, String accountId, JsonObject medal) {
        for (JsonElement element : state.getAsJsonArray("mineMedalAwards")) {
            JsonObject award = element.getAsJsonObject();
            if (award.get("accountId").getAsString().equals(accountId)
                    && award.get("medalId").getAsString().equals(medal.get("id").getAsString())) {
                return award;
            }
        }
        return null;
    }

    /** A page number or size of the request: a whole number from 1. */
    private static int positive(BackendServer.Request request, String name) throws BackendServer.Failure {
        try {
            int value = Integer.parseInt(request.required(name).trim());
            if (value >= 1) {
                return value;
            }
        } catch (NumberFormatException e) {
            // the failure below
        }
        throw new BackendServer.Failure(BackendServer.CODE_FAIL, "分页参数有误");
    }

    private static <T> List<T> page(List<T> items, int page, int pageSize) {
        long from = (long) (page - 1) * pageSize;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return items.subList((int) from, (int) Math.min(items.size(), from + pageSize));
    }

    private static int pages(int count, int pageSize) {
        return (count + pageSize - 1) / pageSize;
    }

    private static JsonObject userOf(JsonObject state, String accountId) {
        return BackendServer.find(state.getAsJsonArray("users"), "accountId", accountId);
    }

    private static String photoOf(JsonObject state, String accountId) {
        JsonObject user = userOf(state, accountId);
        return user == null || !user.has("photo") || user.get("photo").isJsonNull() ? "" : user.get("photo").getAsString();
    }

    private static boolean multipleOrganizing(JsonObject state, String accountId) {
        JsonObject user = userOf(state, accountId);
        return user != null && user.has("organizings") && user.getAsJsonArray("organizings").size() > 1;
    }

    /** The accounts of the user's region (the user among them), the highest figure first. */
    private static List<JsonObject> ranked(JsonObject state, JsonObject user, String figure) throws BackendServer.Failure {
        String regionId = loginStats(state, user).get("regionId").getAsString();
        List<JsonObject> region = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("mineLoginStats")) {
            if (element.getAsJsonObject().get("regionId").getAsString().equals(regionId)) {
                region.add(element.getAsJsonObject());
            }
        }
        region.sort(Comparator.comparingInt((JsonObject stats) -> stats.get(figure).getAsInt()).reversed());
        return region;
    }

    private static JsonObject rankingRow(JsonObject state, JsonObject user, List<JsonObject> region, JsonObject stats, String figure) {
        int count = stats.get(figure).getAsInt();
        int above = 0;
        for (JsonObject other : region) {
            if (other.get(figure).getAsInt() > count) {
                above++;
            }
        }
        String accountId = stats.get("accountId").getAsString();
        String self = user.get("accountId").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("accountId", accountId);
        row.add("name", stats.get("name"));
        row.addProperty("photo", photoOf(state, accountId));
        row.add("organName", stats.get("organName"));
        row.add("jobName", stats.get("jobName"));
        row.addProperty("rank", String.valueOf(above + 1));
        row.addProperty("count", String.valueOf(count));
        row.addProperty("remindFlag", !accountId.equals(self) && !remindedToday(state, self, accountId) ? 1 : 0);
        row.addProperty("multipleOrganizing", multipleOrganizing(state, accountId));
        return row;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static boolean remindedToday(JsonObject state, String accountId, String remindedAccountId) {
        String today = today();
        for (JsonElement element : state.getAsJsonArray("mineReminds")) {
            JsonObject remind = element.getAsJsonObject();
            if (remind.get("accountId").getAsString().equals(accountId)
                    && remind.get("remindedAccountId").getAsString().equals(remindedAccountId)
                    && remind.get("remindedAt").getAsString().startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    private static void remind(JsonObject state, String accountId, String remindedAccountId) {
        JsonObject remind = new JsonObject();
        remind.addProperty("accountId", accountId);
        remind.addProperty("remindedAccountId", remindedAccountId);
        remind.addProperty("remindedAt", BackendServer.now());
        state.getAsJsonArray("mineReminds").add(remind);
    }

    /** The colleagues of the user's region in a one-key remind group (the user not among them). */
    private static List<JsonObject> members(JsonObject state, JsonObject user, JsonObject group) throws BackendServer.Failure {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject stats : ranked(state, user, "total")) {
            if (stats.get("accountId").getAsString().equals(user.get("accountId").getAsString())) {
                continue;
            }
            if (!group.has("figure") || stats.get(group.get("figure").getAsString()).getAsInt() < group.get("below").getAsInt()) {
                members.add(stats);
            }
        }
        return members;
    }

    private static String collectType(BackendServer.Request request) throws BackendServer.Failure {
        String collectType = request.required("collectType").trim();
        if (!collectType.matches("[1-5]")) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "收藏类型有误");
        }
        return collectType;
    }

    private static JsonObject collection(JsonObject state, JsonObject user, String collectId, String collectType) {
        for (JsonElement element : state.getAsJsonArray("mineCollections")) {
            JsonObject collection = element.getAsJsonObject();
            if (collection.get("userId").getAsString().equals(user.get("id").getAsString())
                    && collection.get("collectId").getAsString().equals(collectId)
                    && collection.get("collectType").getAsString().equals(collectType)) {
                return collection;
            }
        }
        return null;
    }

    /** The title of a collected schedule or task where the stand-in holds it. */
    private static String titleOf(JsonObject state, String collectId, String collectType) throws BackendServer.Failure {
        String[] source = "1".equals(collectType) ? new String[]{"operateSchedules", "id", "scheduleContent"}
                : "2".equals(collectType) ? new String[]{"operateTasks", "taskId", "content"} : null;
        if (source != null && state.has(source[0])) {
            JsonObject item = BackendServer.find(state.getAsJsonArray(source[0]), source[1], collectId);
            if (item != null && item.has(source[2])) {
                return item.get(source[2]).getAsString();
            }
        }
        throw new BackendServer.Failure(BackendServer.CODE_FAIL, "收藏内容不存在");
    }

    private static int photoType(BackendServer.Request request) throws BackendServer.Failure {
        String type = request.required("type").trim();
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "图片类型有误");
        }
        return Integer.parseInt(type);
    }

    private static int isOrgan(BackendServer.Request request) throws BackendServer.Failure {
        String isOrgan = request.required("isOrgan").trim();
        if (!"0".equals(isOrgan) && !"1".equals(isOrgan)) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "组织类型有误");
        }
        return Integer.parseInt(isOrgan);
    }

    /** The project (isOrgan 1: commId) or region (isOrgan 0: organCode) the picture is of. */
    private static String photoTarget(BackendServer.Request request) throws BackendServer.Failure {
        String target = isOrgan(request) == 1 ? request.param("commId") : request.param("organCode");
        if (target == null || target.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请选择项目或区域");
        }
        return target.trim();
    }

    private static JsonObject projectPhoto(JsonObject state, BackendServer.Request request) throws BackendServer.Failure {
        int type = photoType(request);
        int isOrgan = isOrgan(request);
        String target = photoTarget(request);
        for (JsonElement element : state.getAsJsonArray("mineProjectPhotos")) {
            JsonObject photo = element.getAsJsonObject();
            if (photo.get("type").getAsInt() == type && photo.get("isOrgan").getAsInt() == isOrgan
                    && photo.get("organId").getAsString().equals(target)) {
                return photo;
            }
        }
        return null;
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

    /** How many medals each account holds (accounts holding none are absent). */
    private static Map<String, Integer> medalCounts(JsonObject state) {
        Map<String, Integer> counts = new HashMap<>();
        for (JsonElement award : state.getAsJsonArray("mineMedalAwards")) {
            counts.merge(award.getAsJsonObject().get("accountId").getAsString(), 1, Integer::sum);
        }
        return counts;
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
            case "reminds":
                int reminds = 0;
                for (JsonElement remind : state.getAsJsonArray("mineReminds")) {
                    if (remind.getAsJsonObject().get("accountId").getAsString().equals(accountId)) {
                        reminds++;
                    }
                }
                return reminds;
            case "photo":
                JsonElement photo = user.get("photo");
                return photo == null || photo.isJsonNull() || photo.getAsString().isEmpty() ? 0 : 1;
            default:
                return 0;
        }
    }
}
