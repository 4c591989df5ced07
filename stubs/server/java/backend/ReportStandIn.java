package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.string;

/**
 * The backend stand-in's answers for the report factory tab's APIs (report): the index
 * classifications and indexes of report.json, the signed-in user's subscriptions, and the report
 * chat, whose answers are built from the seeded report figures of the user's projects.
 */
final class ReportStandIn {
    private static final Gson GSON = new Gson();
    /** Who answers in the chat: the report factory's robot (ReportChatAdater's senderCode). */
    private static final String FACTORY = "factory";
    private static final String FACTORY_NAME = "报告工厂小助手";
    /** indexStatus of an index taken off the shelf (shown as 已下架). */
    private static final String OFF_SHELF = "3";

    private final BackendServer server;
    private final JsonObject state;

    private ReportStandIn(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    static void install(BackendServer server) {
        server.seed("report.json");
        server.state().add("reportUploads", new JsonArray());
        new ReportStandIn(server).routes();
    }

    private void routes() {
        server.route("GET", "index/subscribe/getIndexClassificationList", request -> {
            server.user(request);
            return state.getAsJsonArray("reportClassifications");
        });
        server.route("POST", "index/subscribe/getSubscribedIndexByPage", request -> {
            List<JsonObject> rows = subscribedIndexes(server.user(request));
            for (JsonObject row : rows) {
                // This list's rows are subscriptions: the id is the subscription's, the one
                // that cancelSubscribe takes.
                row.addProperty("id", row.get("subscribeId").getAsInt());
            }
            rows.sort(byClassification());
            return page(rows, request);
        });
        server.route("POST", "index/subscribe/getUnSubscribedIndexByPage", request -> {
            JsonObject user = server.user(request);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject index : onShelf()) {
                if (subscription(user, index.get("id").getAsInt()) == null) {
                    rows.add(indexBean(index, null));
                }
            }
            return page(rows, request);
        });
        server.route("POST", "index/subscribe/getIndexByPage", request -> {
            JsonObject user = server.user(request);
            String classification = request.param("indexClassification");
            String name = request.param("indexName");
            if (name != null && name.trim().isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请输入要搜索的指标名称");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject index : onShelf()) {
                if (classification != null && !classification.isEmpty()
                        && !classification.equals(index.get("classification").getAsString())) {
                    continue;
                }
                if (name != null && !index.get("indexName").getAsString().contains(name.trim())) {
                    continue;
                }
                rows.add(indexBean(index, subscription(user, index.get("id").getAsInt())));
            }
            return page(rows, request);
        });
        server.route("GET", "index/subscribe/subscribeIndex", request -> {
            JsonObject user = server.user(request);
            int indexId = number(request.required("indexId"));
            JsonObject index = index(indexId);
            if (index == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "指标不存在");
            }
            if (OFF_SHELF.equals(index.get("indexStatus").getAsString())) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "【" + index.get("indexName").getAsString() + "】指标已下架，不能订阅");
            }
            if (subscription(user, indexId) != null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您已订阅该指标");
            }
            JsonObject subscription = new JsonObject();
            subscription.addProperty("id", BackendServer.nextId(state.getAsJsonArray("reportSubscriptions"), "id"));
            subscription.addProperty("accountId", accountId(user));
            subscription.addProperty("indexId", indexId);
            state.getAsJsonArray("reportSubscriptions").add(subscription);
            return indexBean(index, subscription);
        });
        server.route("GET", "index/subscribe/cancelSubscribe", request -> {
            JsonObject user = server.user(request);
            int id = number(request.required("id"));
            JsonArray all = state.getAsJsonArray("reportSubscriptions");
            for (int i = 0; i < all.size(); i++) {
                JsonObject subscription = all.get(i).getAsJsonObject();
                if (subscription.get("id").getAsInt() == id && accountId(user).equals(subscription.get("accountId").getAsString())) {
                    all.remove(i);
                    JsonObject result = new JsonObject();
                    JsonObject index = index(subscription.get("indexId").getAsInt());
                    if (index != null) {
                        result.add("indexBean", indexBean(index, null));
                    }
                    return result;
                }
            }
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "未订阅该指标");
        });
        server.route("GET", "index/subscribe/getAllSubscribedIndex", request -> {
            List<JsonObject> rows = subscribedIndexes(server.user(request));
            rows.sort(byClassification());
            return rows;
        });
        server.route("GET", "index/subscribe/getIndexDetailByIndexCode", request -> {
            JsonObject user = server.user(request);
            JsonObject index = BackendServer.find(state.getAsJsonArray("reportIndexes"), "indexCode", request.required("indexCode"));
            if (index == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "指标不存在");
            }
            return indexBean(index, subscription(user, index.get("id").getAsInt()));
        });
        server.route("GET", "public/indexReportQuestion/getList", request -> state.getAsJsonArray("reportQuestions"));
        server.route("POST", "msg/getMsgListByAccountId", request -> {
            JsonObject user = server.user(request);
            JsonObject body = request.body == null ? new JsonObject() : request.body;
            Set<String> indexIds = new HashSet<>();
            if (body.has("indexIdList") && body.get("indexIdList").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("indexIdList")) {
                    indexIds.add(id.getAsString());
                }
            }
            String startDate = request.param("startDate");
            String endDate = request.param("endDate");
            String cursor = request.param("curMaxMsgId");
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject message : messages(user)) {
                String day = message.get("createTime").getAsString().substring(0, 10);
                if (!indexIds.isEmpty() && !indexIds.contains(indexIdOf(message))) {
                    continue;
                }
                if (startDate != null && !startDate.isEmpty() && day.compareTo(startDate) < 0) {
                    continue;
                }
                if (endDate != null && !endDate.isEmpty() && day.compareTo(endDate) > 0) {
                    continue;
                }
                // Later pages are read below the newest id the first page held, so messages that
                // arrive in between don't shift them.
                if (cursor != null && message.get("id").getAsLong() > Long.parseLong(cursor)) {
                    continue;
                }
                messages.add(message);
            }
            // Newest first; the app turns each page around.
            messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("id").getAsLong()).reversed());
            JsonObject result = BackendServer.clampedPage(messages, request, "pageNum", 10, message -> chatBean(user, message));
            // This answer carries no page count (ReportChatMsgBean has none).
            result.remove("pages");
            return result;
        });
        server.route("GET", "msg/loopSelectLatestMsg", request -> {
            JsonObject user = server.user(request);
            long after = Long.parseLong(orDefault(request.param("msgId"), "0"));
            JsonArray data = new JsonArray();
            for (JsonObject message : messages(user)) {
                // The user's own messages are on the screen already (sendMsg's answer).
                if (message.get("id").getAsLong() > after && !accountId(user).equals(string(message, "senderId"))) {
                    data.add(chatBean(user, message));
                }
            }
            return data;
        });
        server.route("POST", "msg/sendMsg", request -> {
            JsonObject user = server.user(request);
            String content = request.param("msgContent");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "消息内容不能为空");
            }
            int msgType = request.intParam("msgType", 1);
            if (msgType < 1 || msgType > 3) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的消息类型");
            }
            JsonArray all = state.getAsJsonArray("reportMessages");
            String now = BackendServer.now();
            JsonObject question = new JsonObject();
            question.addProperty("id", BackendServer.nextId(all, "id"));
            question.addProperty("accountId", accountId(user));
            question.addProperty("msgType", msgType);
            question.addProperty("msgContent", content.trim());
            question.addProperty("senderId", accountId(user));
            question.addProperty("senderName", string(user, "name"));
            question.addProperty("createTime", now);
            if (request.param("questionId") != null) {
                question.addProperty("questionId", number(request.param("questionId")));
            }
            all.add(question);
            if (msgType == 1) {
                JsonObject answer = answer(user, content.trim());
                answer.addProperty("id", BackendServer.nextId(all, "id"));
                answer.addProperty("accountId", accountId(user));
                answer.addProperty("createTime", now);
                all.add(answer);
            }
            return chatBean(user, question);
        });
        // 发送图片: an address for each picture, served there, with the size the chat's bubble takes.
        server.route("POST", "task/uploadImagesDetails",
                request -> server.upload(request, "report/", state.getAsJsonArray("reportUploads"), true));
        server.route("GET", "msg/getIndexDetailUrl_V2", request -> {
            JsonObject user = server.user(request);
            String indexCode = request.required("indexCode");
            String organId = request.required("organId");
            String period = request.required("period");
            String projectId = request.param("projectId");
            boolean found = false;
            for (JsonObject figure : figures(user, indexCode)) {
                found |= period.equals(figure.get("period").getAsString())
                        && organId.equals(figure.get("organId").getAsString())
                        && (projectId == null || projectId.isEmpty() || projectId.equals(figure.get("projectId").getAsString()));
            }
            JsonObject result = new JsonObject();
            result.addProperty("url", "/report/indexDetail?indexCode=" + indexCode + "&organId=" + organId
                    + (projectId == null || projectId.isEmpty() ? "" : "&projectId=" + projectId) + "&period=" + period);
            result.addProperty("isPass", found ? "1" : "0");
            return result;
        });
    }

    // ---- the chat's answers ----

    /**
     * The factory's answer to a question: the latest report of the index the question names, the
     * user's subscriptions when it asks about them, else the hot indexes to pick from.
     */
    private JsonObject answer(JsonObject user, String question) {
        JsonObject answer = new JsonObject();
        answer.addProperty("senderId", FACTORY);
        answer.addProperty("senderCode", FACTORY);
        answer.addProperty("senderName", FACTORY_NAME);
        JsonObject named = null;
        for (JsonElement element : state.getAsJsonArray("reportIndexes")) {
            String name = element.getAsJsonObject().get("indexName").getAsString();
            if (question.contains(name) || (question.length() >= 2 && name.contains(question))) {
                named = element.getAsJsonObject();
                break;
            }
        }
        if (named != null) {
            String latest = null;
            for (JsonObject figure : figures(user, named.get("indexCode").getAsString())) {
                String period = figure.get("period").getAsString();
                if (latest == null || period.compareTo(latest) > 0) {
                    latest = period;
                }
            }
            if (latest != null) {
                answer.addProperty("msgType", 10);
                answer.addProperty("indexCode", named.get("indexCode").getAsString());
                answer.addProperty("period", latest);
            } else {
                answer.addProperty("msgType", 1);
                answer.addProperty("msgContent", "【" + named.get("indexName").getAsString() + "】暂无您所在项目的报告数据。");
            }
        } else if (question.contains("订阅")) {
            List<String> names = new ArrayList<>();
            for (JsonObject row : subscribedIndexes(user)) {
                names.add(row.get("indexName").getAsString());
            }
            if (names.isEmpty()) {
                answer.addProperty("msgType", 9);
                answer.addProperty("tipContent", "您还没有订阅指标，以上是热门指标，点击即可订阅，更多指标请前往");
            } else {
                answer.addProperty("msgType", 1);
                answer.addProperty("msgContent", "您已订阅" + names.size() + "个指标：" + String.join("、", names) + "。");
            }
        } else {
            List<String> hot = new ArrayList<>();
            for (JsonObject index : hotIndexes()) {
                hot.add(index.get("indexName").getAsString());
            }
            answer.addProperty("msgType", 1);
            answer.addProperty("msgContent", "暂未找到与“" + question + "”相关的指标，您可以试试：" + String.join("、", hot) + "。");
        }
        return answer;
    }

    /** A stored message in ChatMsgBean's shape; cards are built from the state as it is now. */
    private JsonObject chatBean(JsonObject user, JsonObject message) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", message.get("id").getAsLong());
        bean.addProperty("createTime", message.get("createTime").getAsString());
        int msgType = message.get("msgType").getAsInt();
        bean.addProperty("msgType", msgType);
        bean.addProperty("isOperation", 0);
        String senderId = message.has("senderId") ? message.get("senderId").getAsString() : FACTORY;
        bean.addProperty("senderId", senderId);
        if (FACTORY.equals(senderId)) {
            bean.addProperty("senderCode", FACTORY);
            bean.addProperty("senderName", FACTORY_NAME);
        } else {
            bean.addProperty("senderName", string(message, "senderName"));
        }
        if (msgType == 9) {
            JsonObject card = new JsonObject();
            card.addProperty("tipContent", message.get("tipContent").getAsString());
            JsonArray hot = new JsonArray();
            for (JsonObject index : hotIndexes()) {
                JsonObject item = new JsonObject();
                item.addProperty("indexId", index.get("id").getAsInt());
                item.addProperty("indexName", index.get("indexName").getAsString());
                item.addProperty("indexClassification", classificationName(index));
                item.addProperty("subscribe", subscription(user, index.get("id").getAsInt()) != null);
                hot.add(item);
            }
            card.add("hotIndexs", hot);
            bean.addProperty("msgContent", GSON.toJson(card));
        } else if (msgType == 10) {
            String indexCode = message.get("indexCode").getAsString();
            String period = message.get("period").getAsString();
            JsonObject index = BackendServer.find(state.getAsJsonArray("reportIndexes"), "indexCode", indexCode);
            JsonObject statistics = new JsonObject();
            statistics.addProperty("period", period);
            JsonArray rows = new JsonArray();
            for (JsonObject figure : figures(user, indexCode)) {
                if (period.equals(figure.get("period").getAsString())) {
                    statistics.addProperty("dateInterval", figure.get("dateInterval").getAsString());
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"organId", "organName", "projectId", "projectName", "period"}) {
                        row.addProperty(field, figure.get(field).getAsString());
                    }
                    row.addProperty("indexCode", indexCode);
                    row.addProperty("indexName", index.get("indexName").getAsString());
                    row.add("content", figure.get("content"));
                    rows.add(row);
                }
            }
            statistics.add("data", rows);
            bean.addProperty("msgContent", GSON.toJson(statistics));
            bean.addProperty("indexId", String.valueOf(index.get("id").getAsInt()));
            bean.addProperty("indexCode", indexCode);
            bean.addProperty("indexName", index.get("indexName").getAsString());
            bean.addProperty("indexClassification", classificationName(index));
        } else {
            bean.addProperty("msgContent", string(message, "msgContent"));
        }
        return bean;
    }

    private String indexIdOf(JsonObject message) {
        if (!message.has("indexCode")) {
            return null;
        }
        JsonObject index = BackendServer.find(state.getAsJsonArray("reportIndexes"), "indexCode", message.get("indexCode").getAsString());
        return index == null ? null : String.valueOf(index.get("id").getAsInt());
    }

    // ---- the state ----

    private static String accountId(JsonObject user) {
        return user.get("accountId").getAsString();
    }

    private List<JsonObject> messages(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("reportMessages")) {
            if (accountId(user).equals(element.getAsJsonObject().get("accountId").getAsString())) {
                mine.add(element.getAsJsonObject());
            }
        }
        return mine;
    }

    private List<JsonObject> subscriptions(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("reportSubscriptions")) {
            if (accountId(user).equals(element.getAsJsonObject().get("accountId").getAsString())) {
                mine.add(element.getAsJsonObject());
            }
        }
        return mine;
    }

    /** The user's subscriptions whose index is still there, as IndexBeans with the subscription. */
    private List<JsonObject> subscribedIndexes(JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject subscription : subscriptions(user)) {
            JsonObject index = index(subscription.get("indexId").getAsInt());
            if (index != null) {
                rows.add(indexBean(index, subscription));
            }
        }
        return rows;
    }

    private JsonObject subscription(JsonObject user, int indexId) {
        for (JsonObject subscription : subscriptions(user)) {
            if (subscription.get("indexId").getAsInt() == indexId) {
                return subscription;
            }
        }
        return null;
    }

    /** The indexes on the shelf, the ones that lists offer; a subscription keeps an index taken off. */
    private List<JsonObject> onShelf() {
        List<JsonObject> indexes = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("reportIndexes")) {
            if (!OFF_SHELF.equals(element.getAsJsonObject().get("indexStatus").getAsString())) {
                indexes.add(element.getAsJsonObject());
            }
        }
        return indexes;
    }

    /** The hot indexes on the shelf, the ones the chat suggests. */
    private List<JsonObject> hotIndexes() {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject index : onShelf()) {
            if (index.get("hot").getAsBoolean()) {
                hot.add(index);
            }
        }
        return hot;
    }

    private JsonObject index(int id) {
        return BackendServer.find(state.getAsJsonArray("reportIndexes"), "id", String.valueOf(id));
    }

    /**
     * The figures of an index that the user may see: the rows of the projects (or, for a region's
     * total, the regions) that the user's organizations are.
     */
    private List<JsonObject> figures(JsonObject user, String indexCode) {
        Set<String> organs = new HashSet<>();
        if (user.has("organizings")) {
            for (JsonElement organizing : user.getAsJsonArray("organizings")) {
                organs.add(string(organizing.getAsJsonObject(), "organId"));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("reportFigures")) {
            JsonObject figure = element.getAsJsonObject();
            String project = figure.get("projectId").getAsString();
            boolean mine = project.isEmpty() ? organs.contains(figure.get("organId").getAsString()) : organs.contains(project);
            if (mine && indexCode.equals(figure.get("indexCode").getAsString())) {
                rows.add(figure);
            }
        }
        return rows;
    }

    private String classificationName(JsonObject index) {
        JsonObject item = BackendServer.find(state.getAsJsonArray("reportClassifications"), "itemValue",
                index.get("classification").getAsString());
        return item == null ? "" : item.get("itemDesc").getAsString();
    }

    private int classificationOrder(JsonObject row) {
        JsonArray all = state.getAsJsonArray("reportClassifications");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("itemDesc").getAsString().equals(row.get("indexClassification").getAsString())) {
                return i;
            }
        }
        return all.size();
    }

    /** Grouped by classification, as the subscribed list shows them under a header per group. */
    private Comparator<JsonObject> byClassification() {
        return Comparator.comparingInt((JsonObject row) -> classificationOrder(row))
                .thenComparingInt(row -> row.get("indexId").getAsInt());
    }

    /** An index in IndexBean's shape, with the user's subscription if there is one. */
    private JsonObject indexBean(JsonObject index, JsonObject subscription) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", index.get("id").getAsInt());
        bean.addProperty("indexId", index.get("id").getAsInt());
        for (String field : new String[]{"indexCode", "indexName", "indexDesc", "indexStatus", "calculateFormula",
                "onShelfTime", "updateFrequencyName", "sendDay", "sendHour"}) {
            bean.addProperty(field, string(index, field));
        }
        bean.addProperty("indexClassification", classificationName(index));
        if (subscription != null) {
            bean.addProperty("subscribeStatus", 1);
            bean.addProperty("subscribeId", subscription.get("id").getAsInt());
        }
        return bean;
    }

    /** A page of rows in the {data, pages} shape, as the app's page/pageSize ask. */
    private static JsonObject page(List<JsonObject> rows, BackendServer.Request request) throws BackendServer.Failure {
        return BackendServer.clampedPage(rows, request, "page", 20, row -> row);
    }

    private static int number(String value) throws BackendServer.Failure {
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "参数有误：" + value);
        }
    }

    private static String orDefault(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
