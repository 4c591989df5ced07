package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;

import static backend.BackendServer.page;
import static backend.BackendServer.pages;
import static backend.BackendServer.string;

/**
 * The backend stand-in's answers for the home tab's APIs (home/ranking, home/recommend, home/message, home/honor, home/app).
 *
 * Seed: home.json. Regions hold projects; each project carries its figures (collection and
 * recovery rates, monthly satisfaction, housekeeping income, monthly receivables, charge rates,
 * online service counts). Every ranking is computed from them: a region's figure is the mean (or
 * the sum, for amounts and counts) of its projects'. Monthly series are newest first, index 0
 * being the current month by the server's clock, so the months the app asks for (from the
 * device's clock) always have data.
 *
 * The signed-in user's first organization sets the scope: organType "1" (a region) sees its own
 * projects, "2" (a project) the projects of its parent region, "3" (headquarters) every project.
 *
 * The honor roll (光荣榜) ranks the organizations and the people of homeHonorRoll by their honor
 * points, monthly series newest first like the figures above: this month's points or the sum of
 * every month's, with the change of rank against the same ranking a month earlier. Messages
 * (homeMessages) belong to a user; reading one marks it read, which the unread count then shows.
 */
final class HomeStandIn {
    private static final String CORP = "corp";
    private static final String[] COLLECTION_FLAGS = {"zhsjl", "yswssjl", "yssjl", "kzsjl"};
    private static final String[] RECOVERY_FLAGS = {"zhzjl", "yswszjl", "yszjl", "kzzjl"};

    private final BackendServer server;
    private final JsonObject state;

    private HomeStandIn(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    static void install(BackendServer server) {
        server.seed("home.json");
        HomeStandIn home = new HomeStandIn(server);
        // HomeRankingApi
        server.route("GET", "ranking/tabs", home::rankingTabs);
        server.route("GET", "ranking/organ", home::collectionRanking);
        server.route("GET", "ranking/satisfaction/default/privilege", home::satisfactionPeriods);
        server.route("GET", "ranking/satisfaction", home::satisfactionRanking);
        server.route("GET", "ranking/charge/rate/organ/type", request -> {
            home.server.user(request);
            return home.state.get("homeChargeOrganTypes");
        });
        server.route("GET", "ranking/charge/rate/rank/type", home::chargeRankTypes);
        server.route("GET", "ranking/charge/rate", home::chargeRanking);
        server.route("GET", "ranking/charge/rate/current", home::currentChargeRate);
        server.route("GET", "theoryReceivable/ranking", home::theoryReceivableRanking);
        server.route("GET", "online/service/rate/types", request -> {
            home.server.user(request);
            return home.state.get("homeServiceRateTypes");
        });
        server.route("GET", "online/service/ranking", home::serviceOnlineRanking);
        server.route("GET", "ranking/community/n/housekeepingRanking", home::housekeepingRanking);
        server.route("GET", "theoryReceivable/details", home::theoryReceivableDetails);
        server.route("GET", "organs/organComms", home::organComms);
        // RecommendApi
        server.route("GET", "scenes", home::scenes);
        server.route("GET", "banner", home::banners);
        // HonorApi
        server.route("GET", "honor/roll/brief", home::honorBrief);
        server.route("GET", "honor/roll/tabs", home::honorTabs);
        server.route("GET", "honor/roll/organ/top/three", request -> home.honorTopThree(request, "organs"));
        server.route("GET", "honor/roll/person/top/three", request -> home.honorTopThree(request, "people"));
        server.route("GET", "honor/roll/organ", request -> home.honorList(request, "organs"));
        server.route("GET", "honor/roll/person", request -> home.honorList(request, "people"));
        // AppBipApi
        server.route("GET", "knowledge/menu/list", home::knowledgeMenus);
        // MessageApi
        server.route("GET", "messagelist/unReadMessage", home::unreadMessages);
        server.route("GET", "messagelist/getMessages", home::messages);
        server.route("PUT", "messagelist/update", home::readMessage);
        server.route("PUT", "messagelist/updateAllStatus", home::readAllMessages);
    }

    // ---- the signed-in user's scope ----

    /** The scope of the user's first organization: a region id, or null for every region. */
    private static final class Scope {
        String organType;
        String regionId;
        String projectId;
    }

    private Scope scope(BackendServer.Request request) throws BackendServer.Failure {
        Scope scope = scopeOf(server.user(request));
        if (scope == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您还未加入区域或项目");
        }
        return scope;
    }

    /** The user's scope; null when the user has joined no organization yet. */
    private static Scope scopeOf(JsonObject user) {
        JsonArray organizings = user.getAsJsonArray("organizings");
        if (organizings == null || organizings.size() == 0) {
            return null;
        }
        Scope scope = new Scope();
        JsonObject organ = organizings.get(0).getAsJsonObject();
        scope.organType = string(organ, "organType");
        if ("1".equals(scope.organType)) {
            scope.regionId = string(organ, "organId");
        } else if ("2".equals(scope.organType)) {
            scope.regionId = string(organ, "parentId");
            scope.projectId = string(organ, "organId");
        }
        return scope;
    }

    /** The projects the scope sees (all of them for headquarters). */
    private List<JsonObject> projectsIn(String regionId) {
        List<JsonObject> projects = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("homeProjects")) {
            JsonObject project = element.getAsJsonObject();
            if (regionId == null || regionId.equals(string(project, "regionId"))) {
                projects.add(project);
            }
        }
        return projects;
    }

    private List<JsonObject> regions() {
        List<JsonObject> regions = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("homeRegions")) {
            regions.add(element.getAsJsonObject());
        }
        return regions;
    }

    private JsonObject region(String id) {
        return id == null ? null : BackendServer.find(state.getAsJsonArray("homeRegions"), "id", id);
    }

    /** The region an organization id stands for: a project's id for its region; fails for an unknown id. */
    private JsonObject regionOf(String organId) throws BackendServer.Failure {
        JsonObject project = BackendServer.find(state.getAsJsonArray("homeProjects"), "id", organId);
        JsonObject region = region(project != null ? string(project, "regionId") : organId);
        if (region == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "组织不存在：" + organId);
        }
        return region;
    }

    /** A row per region, summing its projects' figures as `add` adds one to the row. */
    private List<Row> perRegion(BiConsumer<Row, JsonObject> add) {
        List<Row> rows = new ArrayList<>();
        for (JsonObject region : regions()) {
            Row row = new Row(string(region, "id"), string(region, "name"), 0);
            for (JsonObject project : projectsIn(string(region, "id"))) {
                add.accept(row, project);
            }
            rows.add(row);
        }
        return rows;
    }

    // ---- ranking/tabs ----

    private Object rankingTabs(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        List<JsonObject> tabs = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("homeRankingTabs")) {
            if (element.getAsJsonObject().get("enabled").getAsBoolean()) {
                tabs.add(element.getAsJsonObject());
            }
        }
        tabs.sort(Comparator.comparingInt(tab -> tab.get("sort").getAsInt()));
        JsonArray answer = new JsonArray();
        for (JsonObject tab : tabs) {
            JsonObject item = new JsonObject();
            item.addProperty("name", string(tab, "name"));
            item.addProperty("type", tab.get("type").getAsInt());
            answer.add(item);
        }
        return answer;
    }

    // ---- ranking/organ: collection (收缴率) and recovery (追缴率) rates ----

    private Object collectionRanking(BackendServer.Request request) throws BackendServer.Failure {
        Scope scope = scope(request);
        String flag = request.required("filterFlag");
        String group = contains(COLLECTION_FLAGS, flag) ? "collection" : contains(RECOVERY_FLAGS, flag) ? "recovery" : null;
        if (group == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的排名类型：" + flag);
        }
        List<Row> rows = new ArrayList<>();
        String range = request.required("project");
        if ("organ".equals(range)) {
            for (JsonObject region : regions()) {
                List<Double> rates = new ArrayList<>();
                for (JsonObject project : projectsIn(string(region, "id"))) {
                    rates.add(project.getAsJsonObject(group).get(flag).getAsDouble());
                }
                if (!rates.isEmpty()) {
                    rows.add(new Row(string(region, "id"), string(region, "name"), round(mean(rates), 4)));
                }
            }
        } else if ("comm".equals(range)) {
            for (JsonObject project : projectsIn(scope.regionId)) {
                rows.add(new Row(string(project, "id"), string(project, "name"),
                        project.getAsJsonObject(group).get(flag).getAsDouble()));
            }
        } else {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的排名范围：" + range);
        }
        rank(rows, false);
        JsonArray dataArray = new JsonArray();
        for (Row row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("rank", row.rank);
            item.addProperty("name", row.name);
            item.addProperty("rate", row.value);
            item.addProperty("organCode", row.id);
            dataArray.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(rows.size()));
        answer.add("dataArray", dataArray);
        return answer;
    }

    // ---- ranking/satisfaction: owner satisfaction (业主满意度) ----

    private Object satisfactionPeriods(BackendServer.Request request) throws BackendServer.Failure {
        Scope scope = scope(request);
        int periodType = request.intParam("periodType", 0);
        if (periodType != 0 && periodType != 1) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的账期类型：" + periodType);
        }
        int months = seriesLength("satisfaction");
        JsonArray monthValues = new JsonArray();
        JsonArray quarterValues = new JsonArray();
        for (int offset = 0; offset < months; offset++) {
            Calendar calendar = monthAt(offset);
            monthValues.add(new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(calendar.getTime()));
            String quarter = calendar.get(Calendar.YEAR) + "年第" + (calendar.get(Calendar.MONTH) / 3 + 1) + "季度";
            if (!quarterValues.contains(new com.google.gson.JsonPrimitive(quarter))) {
                quarterValues.add(quarter);
            }
        }
        JsonObject periods = new JsonObject();
        periods.add("month", valueList(monthValues));
        periods.add("quarter", valueList(quarterValues));
        JsonObject answer = new JsonObject();
        // Headquarters start on the national region ranking, regions and projects on the
        // ranking of the projects in their region.
        answer.addProperty("vision", "3".equals(scope.organType) ? 0 : 1);
        answer.addProperty("type", 0);
        answer.addProperty("secondType", 0);
        answer.addProperty("defaultPeriodType", periodType);
        answer.add("periods", periods);
        return answer;
    }

    private Object satisfactionRanking(BackendServer.Request request) throws BackendServer.Failure {
        Scope scope = scope(request);
        int type = request.intParam("type", 0);
        int periodType = request.intParam("periodType", 0);
        List<Integer> offsets = periodOffsets(periodType, request.required("period"));
        String range = request.required("project");
        List<Row> rows = new ArrayList<>();
        if ("organ".equals(range)) {
            JsonObject own = region(scope.regionId);
            for (JsonObject region : regions()) {
                // 1: only the regions of the user's own category.
                if (type == 1 && own != null && !string(own, "category").equals(string(region, "category"))) {
                    continue;
                }
                List<Double> scores = new ArrayList<>();
                List<Double> simulated = new ArrayList<>();
                for (JsonObject project : projectsIn(string(region, "id"))) {
                    Double score = periodMean(project, "satisfaction", offsets);
                    if (score != null) {
                        scores.add(score);
                        simulated.add(periodMean(project, "simulatedScore", offsets));
                    }
                }
                if (!scores.isEmpty()) {
                    Row row = new Row(string(region, "id"), string(region, "name"), round(mean(scores), 1));
                    row.extra = round(mean(simulated), 1);
                    rows.add(row);
                }
            }
        } else if ("comm".equals(range)) {
            // 0: the projects in the user's region, 1: every project in the country.
            for (JsonObject project : projectsIn(type == 1 ? null : scope.regionId)) {
                Double score = periodMean(project, "satisfaction", offsets);
                if (score != null) {
                    Row row = new Row(string(project, "id"), string(project, "name"), round(score, 1));
                    row.extra = round(periodMean(project, "simulatedScore", offsets), 1);
                    rows.add(row);
                }
            }
        } else {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的排名范围：" + range);
        }
        rank(rows, false);
        JsonArray data = new JsonArray();
        if (!rows.isEmpty()) {
            // The first entry is the mean of the ranked ones; the list follows it.
            List<Double> scores = new ArrayList<>();
            List<Double> simulated = new ArrayList<>();
            for (Row row : rows) {
                scores.add(row.value);
                simulated.add(row.extra);
            }
            data.add(satisfactionItem("均值", round(mean(scores), 1), round(mean(simulated), 1), 0));
            for (Row row : page(rows, request, 999)) {
                data.add(satisfactionItem(row.name, row.value, row.extra, row.rank));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject satisfactionItem(String name, double score, double simulated, int rank) {
        JsonObject item = new JsonObject();
        item.addProperty("organName", name);
        item.addProperty("score", format(score, 1));
        item.addProperty("simulatedScore", format(simulated, 1));
        item.addProperty("rankInCountry", String.valueOf(rank));
        item.addProperty("remark", "");
        return item;
    }

    /** The month offsets a period covers: one month, or the months of a quarter ("2024年第2季度"). */
    private List<Integer> periodOffsets(int periodType, String period) throws BackendServer.Failure {
        List<Integer> offsets = new ArrayList<>();
        if (periodType == 0) {
            offsets.add(monthOffset(period));
        } else if (periodType == 1) {
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(\\d{4})年第([1-4])季度").matcher(period);
            if (!matcher.matches()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "账期格式有误：" + period);
            }
            int firstMonth = (Integer.parseInt(matcher.group(2)) - 1) * 3 + 1;
            for (int month = firstMonth; month < firstMonth + 3; month++) {
                offsets.add(monthOffset(matcher.group(1) + "-" + month));
            }
        } else {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的账期类型：" + periodType);
        }
        return offsets;
    }

    private static Double periodMean(JsonObject project, String series, List<Integer> offsets) {
        List<Double> values = new ArrayList<>();
        for (int offset : offsets) {
            Double value = monthly(project, series, offset);
            if (value != null) {
                values.add(value);
            }
        }
        return values.isEmpty() ? null : mean(values);
    }

    // ---- ranking/charge/rate: composite charge rate (综合收费率) ----

    private Object chargeRankTypes(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        JsonArray answer = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("homeChargeRankTypes")) {
            JsonObject item = new JsonObject();
            item.addProperty("rankType", element.getAsJsonObject().get("rankType").getAsInt());
            item.addProperty("rankTypeName", string(element.getAsJsonObject(), "rankTypeName"));
            answer.add(item);
        }
        return answer;
    }

    private List<ChargeRow> chargeRows(Scope scope, BackendServer.Request request) throws BackendServer.Failure {
        int organType = request.intParam("organType", 0);
        int rankType = request.intParam("rankType", 0);
        JsonObject rankTypeSeed = BackendServer.find(state.getAsJsonArray("homeChargeRankTypes"), "rankType", String.valueOf(rankType));
        if (rankTypeSeed == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的排名类型：" + rankType);
        }
        String field = string(rankTypeSeed, "field");
        int offset = monthOffset(request.required("month"));
        List<ChargeRow> rows = new ArrayList<>();
        if (organType == 0) {
            for (JsonObject region : regions()) {
                ChargeRow row = new ChargeRow(string(region, "id"), string(region, "name"));
                for (JsonObject project : projectsIn(string(region, "id"))) {
                    row.add(project, offset);
                }
                if (row.hasFigures()) {
                    rows.add(row);
                }
            }
        } else if (organType == 1) {
            for (JsonObject project : projectsIn(scope.regionId)) {
                ChargeRow row = new ChargeRow(string(project, "id"), string(project, "name"));
                row.add(project, offset);
                if (row.hasFigures()) {
                    rows.add(row);
                }
            }
        } else {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的排名范围：" + organType);
        }
        for (ChargeRow row : rows) {
            row.value = round(row.mean(field), 1);
        }
        rank(rows, false);
        return rows;
    }

    private Object chargeRanking(BackendServer.Request request) throws BackendServer.Failure {
        Scope scope = scope(request);
        JsonArray data = new JsonArray();
        for (ChargeRow row : page(chargeRows(scope, request), request, 999)) {
            data.add(row.toJson());
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** The user's own row in the same ranking: its region, or its project; none for others. */
    private Object currentChargeRate(BackendServer.Request request) throws BackendServer.Failure {
        Scope scope = scope(request);
        String own = request.intParam("organType", 0) == 0 ? scope.regionId : scope.projectId;
        for (ChargeRow row : chargeRows(scope, request)) {
            if (row.id.equals(own)) {
                return row.toJson();
            }
        }
        return null;
    }

    // ---- theoryReceivable/ranking: deviation of the actual from the theoretic receivable ----

    private Object theoryReceivableRanking(BackendServer.Request request) throws BackendServer.Failure {
        Scope scope = scope(request);
        String month = request.required("month");
        int offset = monthOffset(month);
        int type = request.intParam("type", 0);
        List<Row> rows = new ArrayList<>();
        if (type == 0) {
            for (Row row : perRegion((sum, project) -> sum.addAmounts(project, offset))) {
                if (row.theoretic > 0) {
                    rows.add(row);
                }
            }
        } else if (type == 1) {
            for (JsonObject project : projectsIn(scope.regionId)) {
                Row row = new Row(string(project, "id"), string(project, "name"), 0);
                row.regionName = string(region(string(project, "regionId")), "name");
                row.addAmounts(project, offset);
                if (row.theoretic > 0) {
                    rows.add(row);
                }
            }
        } else {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的排名范围：" + type);
        }
        for (Row row : rows) {
            row.value = round((row.theoretic - row.actual) / row.theoretic * 100, 2);
        }
        // The smaller the deviation, the better the rank.
        rank(rows, true);
        JsonArray result = new JsonArray();
        for (Row row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("rank", row.rank);
            item.addProperty("deviationAmount", format(row.theoretic - row.actual, 2));
            item.addProperty("deviationRate", format(row.value, 2));
            if (type == 0) {
                item.addProperty("organName", row.name);
            } else {
                item.addProperty("projectId", row.id);
                item.addProperty("projectName", row.name);
                item.addProperty("organName", row.regionName);
                item.addProperty("actualReceivableAmount", format(row.actual, 2));
                item.addProperty("theoreticReceivableAmount", format(row.theoretic, 2));
            }
            result.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.addProperty("updateTime", updateTime(offset));
        return answer;
    }

    // ---- online/service/ranking: share of services taken online (服务线上化) ----

    private Object serviceOnlineRanking(BackendServer.Request request) throws BackendServer.Failure {
        scope(request);
        String key = request.required("key");
        if (BackendServer.find(state.getAsJsonArray("homeServiceRateTypes"), "key", key) == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的业务分类：" + key);
        }
        List<Integer> offsets = dayRangeOffsets(request.required("beginDate"), request.required("endDate"));
        String organCode = request.param("organCode");
        List<Row> rows = new ArrayList<>();
        if (organCode == null || organCode.isEmpty()) {
            rows.addAll(perRegion((row, project) -> row.addServices(project, key, offsets)));
        } else {
            // A region's code ranks its projects; a project's code those of its region.
            String regionId = string(regionOf(organCode), "id");
            for (JsonObject each : projectsIn(regionId)) {
                Row row = new Row(string(each, "id"), string(each, "name"), 0);
                row.regionId = regionId;
                row.addServices(each, key, offsets);
                rows.add(row);
            }
        }
        List<Row> ranked = new ArrayList<>();
        for (Row row : rows) {
            if (row.total > 0) {
                row.value = round(row.online * 100.0 / row.total, 1);
                ranked.add(row);
            }
        }
        rank(ranked, false);
        JsonArray data = new JsonArray();
        for (Row row : page(ranked, request, 10)) {
            JsonObject item = new JsonObject();
            item.addProperty("organCode", row.regionId != null ? row.regionId : row.id);
            item.addProperty("commId", row.regionId != null ? row.id : "");
            item.addProperty("name", row.name);
            item.addProperty("rank", row.rank);
            item.addProperty("totalCount", String.valueOf(row.total));
            item.addProperty("count", String.valueOf(row.online));
            item.addProperty("rate", format(row.value, 1));
            item.addProperty("sumTotalName", "服务总量");
            item.addProperty("sumCountName", "线上受理量");
            item.addProperty("sumRateName", "线上化率");
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("pages", pages(ranked.size(), request, 10));
        answer.addProperty("rankCount", ranked.size());
        return answer;
    }

    /** The month offsets that a day range ("yyyy-MM-dd") touches. */
    private List<Integer> dayRangeOffsets(String beginDate, String endDate) throws BackendServer.Failure {
        Date begin = parse("yyyy-MM-dd", beginDate);
        Date end = parse("yyyy-MM-dd", endDate);
        if (begin.after(end)) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "开始时间不能大于结束时间");
        }
        List<Integer> offsets = new ArrayList<>();
        Calendar month = Calendar.getInstance();
        month.setTime(begin);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.getTime().after(end)) {
            int offset = offsetOf(month);
            if (offset >= 0) {
                offsets.add(offset);
            }
            month.add(Calendar.MONTH, 1);
        }
        return offsets;
    }

    // ---- theoryReceivable/details: a project's receivable detail file of a month ----

    private Object theoryReceivableDetails(BackendServer.Request request) throws BackendServer.Failure {
        Scope scope = scope(request);
        String commId = request.required("commId");
        JsonObject project = BackendServer.find(state.getAsJsonArray("homeProjects"), "id", commId);
        if (project == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "项目不存在：" + commId);
        }
        if (scope.regionId != null && !scope.regionId.equals(string(project, "regionId"))) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "无权查看该项目的应收明细");
        }
        String month = request.required("month");
        int offset = monthOffset(month);
        if (monthly(project, "theoreticReceivable", offset) == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该月暂无应收明细");
        }
        Calendar calendar = monthAt(offset);
        String id = commId + "-" + new SimpleDateFormat("yyyyMM", Locale.ROOT).format(calendar.getTime());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        String name = string(project, "name") + calendar.get(Calendar.YEAR) + "年"
                + (calendar.get(Calendar.MONTH) + 1) + "月应收明细.xlsx";
        answer.addProperty("name", name);
        // One row of the sheet per household, after a header.
        int size = 4096 + 96 * project.getAsJsonObject("housekeeping").get("households").getAsInt();
        answer.addProperty("url", server.keep("files/theoryReceivable/" + id + ".xlsx", BackendServer.made(name, size)));
        answer.addProperty("size", size);
        answer.addProperty("type", "xlsx");
        answer.addProperty("createdAt", updateTime(offset));
        return answer;
    }

    // ---- organs/organComms: the choices of the service online detail (服务线上化切换项目和分类) ----

    /**
     * With an organId: that region (organType "organ") and its projects ("comm"), a project's id
     * standing for its region. Without: the business categories the ranking is kept by.
     */
    private Object organComms(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        String organId = request.param("organId");
        JsonArray answer = new JsonArray();
        if (organId == null || organId.trim().isEmpty()) {
            for (JsonElement element : state.getAsJsonArray("homeServiceRateTypes")) {
                JsonObject item = new JsonObject();
                item.addProperty("key", string(element.getAsJsonObject(), "key"));
                item.addProperty("value", string(element.getAsJsonObject(), "value"));
                answer.add(item);
            }
            return answer;
        }
        JsonObject region = regionOf(organId);
        answer.add(organ(string(region, "id"), string(region, "name"), "organ", ""));
        for (JsonObject each : projectsIn(string(region, "id"))) {
            answer.add(organ(string(each, "id"), string(each, "name"), "comm", string(region, "id")));
        }
        return answer;
    }

    private static JsonObject organ(String id, String name, String type, String parentId) {
        JsonObject item = new JsonObject();
        item.addProperty("organId", id);
        item.addProperty("organName", name);
        item.addProperty("organType", type);
        item.addProperty("parentId", parentId);
        return item;
    }

    // ---- ranking/community/n/housekeepingRanking: housekeeping income per household (家政服务) ----

    private Object housekeepingRanking(BackendServer.Request request) throws BackendServer.Failure {
        Scope scope = scope(request);
        int roleType = request.intParam("roleType", 0);
        List<Row> rows = new ArrayList<>();
        Row average;
        if (roleType == 2) {
            // The regions of the country, against the national mean.
            rows.addAll(perRegion(Row::addHousekeeping));
            average = new Row(null, "全国", 0);
            for (JsonObject project : projectsIn(null)) {
                average.addHousekeeping(project);
            }
        } else if (roleType == 1 || roleType == 0) {
            // The projects in the user's region, against the region's total.
            JsonObject region = region(scope.regionId);
            average = new Row(scope.regionId, region == null ? "全国" : string(region, "name"), 0);
            for (JsonObject project : projectsIn(scope.regionId)) {
                Row row = new Row(string(project, "id"), string(project, "name"), 0);
                row.addHousekeeping(project);
                rows.add(row);
                average.addHousekeeping(project);
            }
        } else {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的角色类型：" + roleType);
        }
        List<Row> ranked = new ArrayList<>();
        for (Row row : rows) {
            if (row.households > 0) {
                row.value = round(row.income / row.households, 2);
                ranked.add(row);
            }
        }
        rank(ranked, false);
        String own = roleType == 2 ? scope.regionId : scope.projectId;
        JsonArray objectRanking = new JsonArray();
        for (Row row : ranked) {
            objectRanking.add(housekeepingItem(row, String.valueOf(row.rank), row.id.equals(own)));
        }
        average.value = average.households > 0 ? round(average.income / average.households, 2) : 0;
        JsonObject answer = new JsonObject();
        answer.add("objectAvg", housekeepingItem(average, "", false));
        answer.add("objectRanking", objectRanking);
        Calendar now = monthAt(0);
        answer.addProperty("text", "统计周期：" + now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月");
        answer.addProperty("updateTime", updateTime(0));
        return answer;
    }

    private static JsonObject housekeepingItem(Row row, String ranking, boolean own) {
        JsonObject detail = new JsonObject();
        detail.addProperty("totalIncome", format(row.income / 10000, 2));
        detail.addProperty("totalIncomeText", "总收入（万元）");
        detail.addProperty("currHome", String.valueOf(row.households));
        detail.addProperty("currHomeText", "服务户数");
        JsonObject item = new JsonObject();
        item.addProperty("ranking", ranking);
        item.addProperty("name", row.name);
        item.addProperty("avgPrice", format(row.value, 2));
        item.addProperty("currObject", own ? "1" : "0");
        item.add("detailInfo", detail);
        return item;
    }

    // ---- scenes / banner: the recommend list ----

    private Object scenes(BackendServer.Request request) throws BackendServer.Failure {
        // A user who has joined no organization yet gets an empty page.
        Scope scope = scopeOf(server.user(request));
        List<JsonObject> visible = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("homeScenes")) {
            JsonObject scene = element.getAsJsonObject();
            if (scope != null && sees(scope, string(scene, "organId"))) {
                visible.add(scene);
            }
        }
        // Newest first.
        visible.sort((a, b) -> string(b, "date").compareTo(string(a, "date")));
        JsonArray data = new JsonArray();
        for (JsonObject scene : page(visible, request, 10)) {
            JsonObject item = scene.deepCopy();
            item.remove("organId");
            item.addProperty("organName", organName(string(scene, "organId")));
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("pages", pages(visible.size(), request, 10));
        return answer;
    }

    /** Whether the scope sees what is published for an organization. */
    private boolean sees(Scope scope, String organId) {
        if (CORP.equals(organId) || scope.regionId == null) {
            return true;
        }
        if (organId.equals(scope.regionId)) {
            return true;
        }
        JsonObject project = BackendServer.find(state.getAsJsonArray("homeProjects"), "id", organId);
        if (project == null) {
            return false;
        }
        // A project sees only its own; a region all of its projects'.
        return scope.projectId != null ? organId.equals(scope.projectId) : scope.regionId.equals(string(project, "regionId"));
    }

    private String organName(String organId) {
        if (CORP.equals(organId)) {
            return "";
        }
        JsonObject region = region(organId);
        if (region != null) {
            return string(region, "name");
        }
        JsonObject project = BackendServer.find(state.getAsJsonArray("homeProjects"), "id", organId);
        return project == null ? "" : string(project, "name");
    }

    private Object banners(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        List<JsonObject> enabled = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("homeBanners")) {
            if (element.getAsJsonObject().get("enabled").getAsBoolean()) {
                enabled.add(element.getAsJsonObject());
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject banner : page(enabled, request, 15)) {
            JsonObject item = new JsonObject();
            item.addProperty("content", string(banner, "content"));
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    // ---- honor/roll/brief: the honor marquee ----

    private Object honorBrief(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        JsonArray answer = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("homeHonors")) {
            JsonObject honor = element.getAsJsonObject();
            String title = string(honor, "honor");
            String text = string(honor, "winner") + "荣获「" + title + "」称号";
            // The honor's own name is highlighted, one index per character.
            JsonArray indexes = new JsonArray();
            int start = text.indexOf(title);
            for (int i = start; i < start + title.length(); i++) {
                indexes.add(i);
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", honor.get("type").getAsInt());
            item.addProperty("text", text);
            item.add("highLightValueIndex", indexes);
            item.addProperty("highLightValueColor", "#FF8A00");
            answer.add(item);
        }
        return answer;
    }

    // ---- knowledge/menu/list: the app entries ----

    private Object knowledgeMenus(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("homeKnowledgeMenus")) {
            // A group without entries is not shown.
            if (element.getAsJsonObject().getAsJsonArray("menuList").size() > 0) {
                groups.add(element.getAsJsonObject());
            }
        }
        groups.sort(Comparator.comparingInt(group -> group.get("sort").getAsInt()));
        JsonArray answer = new JsonArray();
        for (JsonObject group : groups) {
            JsonObject item = group.deepCopy();
            item.remove("sort");
            answer.add(item);
        }
        return answer;
    }

    // ---- messagelist/unReadMessage: the message badge ----

    private Object unreadMessages(BackendServer.Request request) throws BackendServer.Failure {
        int unread = 0;
        for (JsonObject message : messagesOf(request)) {
            if (!message.get("read").getAsBoolean()) {
                unread++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", String.valueOf(unread));
        return answer;
    }

    // ---- honor/roll: the honor roll (光荣榜) of organizations and people ----

    private Object honorTabs(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        String type = request.required("type");
        JsonElement tabs = state.getAsJsonObject("homeHonorRoll").getAsJsonObject("tabs").get(type);
        if (tabs == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的光荣榜类型：" + type);
        }
        return tabs;
    }

    private Object honorTopThree(BackendServer.Request request, String roll) throws BackendServer.Failure {
        server.user(request);
        List<JsonObject> ranking = honorRanking(roll, request);
        JsonArray answer = new JsonArray();
        for (JsonObject row : ranking.subList(0, Math.min(3, ranking.size()))) {
            answer.add(row);
        }
        return answer;
    }

    private Object honorList(BackendServer.Request request, String roll) throws BackendServer.Failure {
        server.user(request);
        List<JsonObject> rows = honorRanking(roll, request);
        JsonArray data = new JsonArray();
        for (JsonObject row : page(rows, request, 10)) {
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("pages", pages(rows.size(), request, 10));
        return answer;
    }

    /**
     * The roll ranked by this month's points (periodType 1) or by all months' (0). Each row's
     * change is its rank a month earlier less its rank now (a rise is positive); one on the roll
     * for the first month has none.
     */
    private List<JsonObject> honorRanking(String roll, BackendServer.Request request) throws BackendServer.Failure {
        int periodType = request.intParam("periodType", 1);
        if (periodType != 0 && periodType != 1) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "不支持的排名周期：" + periodType);
        }
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : state.getAsJsonObject("homeHonorRoll").getAsJsonArray(roll)) {
            entries.add(element.getAsJsonObject());
        }
        List<Row> now = honorRows(entries, periodType, 0);
        List<Row> before = honorRows(entries, periodType, 1);
        Map<String, Integer> earlierRanks = new LinkedHashMap<>();
        for (Row row : before) {
            earlierRanks.put(row.id, row.rank);
        }
        List<JsonObject> answer = new ArrayList<>();
        for (Row row : now) {
            JsonObject entry = row.source;
            boolean person = entry.has("accountId");
            JsonArray organIds = entry.getAsJsonArray("organIds");
            String organName = organName(person ? organIds.get(0).getAsString() : string(entry, "organId"));
            Integer earlier = earlierRanks.get(row.id);
            JsonObject item = new JsonObject();
            item.addProperty("rank", row.rank);
            item.addProperty("accountId", person ? string(entry, "accountId") : "");
            item.addProperty("name", person ? string(entry, "name") : organName);
            item.addProperty("organName", organName);
            item.addProperty("photo", string(entry, "photo"));
            item.addProperty("honorValue", String.valueOf((long) row.value));
            item.addProperty("sequential", earlier == null ? "" : String.valueOf(earlier - row.rank));
            item.addProperty("firstMonth", earlier == null);
            item.addProperty("multipleOrganizing", person && organIds.size() > 1);
            answer.add(item);
        }
        return answer;
    }

    /** The entries with points in the ranking as it stood `monthsAgo` months ago, ranked. */
    private static List<Row> honorRows(List<JsonObject> entries, int periodType, int monthsAgo) {
        List<Row> rows = new ArrayList<>();
        for (JsonObject entry : entries) {
            JsonArray points = entry.getAsJsonArray("points");
            if (points.size() <= monthsAgo) {
                continue;
            }
            double value = 0;
            for (int i = monthsAgo; i < (periodType == 1 ? monthsAgo + 1 : points.size()); i++) {
                value += points.get(i).getAsDouble();
            }
            String id = entry.has("accountId") ? string(entry, "accountId") : string(entry, "organId");
            Row row = new Row(id, id, value);
            row.source = entry;
            rows.add(row);
        }
        rank(rows, false);
        return rows;
    }

    // ---- messagelist: the user's messages ----

    private List<JsonObject> messagesOf(BackendServer.Request request) throws BackendServer.Failure {
        String userId = string(server.user(request), "id");
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("homeMessages")) {
            if (userId.equals(string(element.getAsJsonObject(), "userId"))) {
                messages.add(element.getAsJsonObject());
            }
        }
        return messages;
    }

    /** A page of the user's messages, newest first; "size" is the number of pages. */
    private Object messages(BackendServer.Request request) throws BackendServer.Failure {
        List<JsonObject> messages = messagesOf(request);
        messages.sort((a, b) -> string(b, "createDate").compareTo(string(a, "createDate")));
        JsonArray data = new JsonArray();
        for (JsonObject message : page(messages, request, 10)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", string(message, "id"));
            item.addProperty("type", message.get("type").getAsInt());
            item.addProperty("contentId", string(message, "contentId"));
            item.addProperty("content", string(message, "content"));
            item.addProperty("status", message.get("read").getAsBoolean() ? 1 : 0);
            item.addProperty("createDate", string(message, "createDate"));
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("size", pages(messages.size(), request, 10));
        return answer;
    }

    private Object readMessage(BackendServer.Request request) throws BackendServer.Failure {
        String id = request.required("id");
        for (JsonObject message : messagesOf(request)) {
            if (id.equals(string(message, "id"))) {
                message.addProperty("read", true);
                return BackendServer.result(true);
            }
        }
        throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该消息已不存在");
    }

    private Object readAllMessages(BackendServer.Request request) throws BackendServer.Failure {
        for (JsonObject message : messagesOf(request)) {
            message.addProperty("read", true);
        }
        return BackendServer.result(true);
    }

    // ---- rows and ranks ----

    private static class Row {
        final String id;
        final String name;
        double value;
        double extra;
        int rank;
        String regionId;
        String regionName;
        double theoretic;
        double actual;
        long total;
        long online;
        double income;
        long households;
        JsonObject source;

        Row(String id, String name, double value) {
            this.id = id;
            this.name = name;
            this.value = value;
        }

        void addAmounts(JsonObject project, int offset) {
            Double theoreticAmount = monthly(project, "theoreticReceivable", offset);
            Double actualAmount = monthly(project, "actualReceivable", offset);
            if (theoreticAmount != null && actualAmount != null) {
                theoretic += theoreticAmount;
                actual += actualAmount;
            }
        }

        void addServices(JsonObject project, String key, List<Integer> offsets) {
            JsonObject service = project.getAsJsonObject("service").getAsJsonObject(key);
            for (int offset : offsets) {
                JsonArray totals = service.getAsJsonArray("total");
                if (offset < totals.size()) {
                    total += totals.get(offset).getAsLong();
                    online += service.getAsJsonArray("online").get(offset).getAsLong();
                }
            }
        }

        void addHousekeeping(JsonObject project) {
            JsonObject housekeeping = project.getAsJsonObject("housekeeping");
            income += housekeeping.get("income").getAsDouble();
            households += housekeeping.get("households").getAsLong();
        }
    }

    private static final class ChargeRow extends Row {
        final Map<String, List<Double>> figures = new LinkedHashMap<>();

        ChargeRow(String id, String name) {
            super(id, name, 0);
            figures.put("chargeRate", new ArrayList<>());
            figures.put("chargeRateCly", new ArrayList<>());
            figures.put("completionRate", new ArrayList<>());
        }

        void add(JsonObject project, int offset) {
            if (monthly(project, "chargeRate", offset) == null) {
                return;
            }
            for (Map.Entry<String, List<Double>> figure : figures.entrySet()) {
                figure.getValue().add(monthly(project, figure.getKey(), offset));
            }
        }

        /** Whether a project had figures for the month. */
        boolean hasFigures() {
            return !figures.get("chargeRate").isEmpty();
        }

        double mean(String field) {
            return HomeStandIn.mean(figures.get(field));
        }

        JsonObject toJson() {
            JsonObject item = new JsonObject();
            item.addProperty("index", rank);
            item.addProperty("name", name);
            item.addProperty("chargeRate", format(mean("chargeRate"), 1));
            item.addProperty("chargeRateCly", format(mean("chargeRateCly"), 1));
            item.addProperty("completionRate", format(mean("completionRate"), 1));
            return item;
        }
    }

    /** Sorts the rows by value (best first) and numbers them 1, 2, ...; equal values share a rank. */
    private static void rank(List<? extends Row> rows, boolean ascending) {
        Comparator<Row> byValue = Comparator.comparingDouble(row -> row.value);
        rows.sort(ascending ? byValue : byValue.reversed());
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            row.rank = i > 0 && rows.get(i - 1).value == row.value ? rows.get(i - 1).rank : i + 1;
        }
    }

    // ---- months: index 0 of a monthly series is the current month ----

    private static Calendar monthAt(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -offset);
        return calendar;
    }

    private static int offsetOf(Calendar month) {
        Calendar now = Calendar.getInstance();
        return (now.get(Calendar.YEAR) - month.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - month.get(Calendar.MONTH);
    }

    /** How many months back a "yyyy-MM" (or "yyyy-M") month is; a future month has no data (-1). */
    private static int monthOffset(String month) throws BackendServer.Failure {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse("yyyy-MM", month));
        int offset = offsetOf(calendar);
        return offset < 0 ? -1 : offset;
    }

    private static Double monthly(JsonObject project, String series, int offset) {
        JsonArray values = project.getAsJsonArray(series);
        return offset < 0 || values == null || offset >= values.size() ? null : values.get(offset).getAsDouble();
    }

    private int seriesLength(String series) {
        int length = 0;
        for (JsonObject project : projectsIn(null)) {
            length = Math.max(length, project.getAsJsonArray(series).size());
        }
        return length;
    }

    /** Figures of a closed month are final on the 1st of the next; the current month's today. */
    private static String updateTime(int offset) {
        Calendar calendar = offset <= 0 ? Calendar.getInstance() : monthAt(offset - 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime()) + " 06:00";
    }

    private static Date parse(String pattern, String text) throws BackendServer.Failure {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "日期格式有误：" + text);
        }
    }

    // ---- small helpers ----

    private static JsonObject valueList(JsonArray values) {
        JsonObject list = new JsonObject();
        list.add("value", values);
        return list;
    }

    private static boolean contains(String[] values, String value) {
        for (String each : values) {
            if (each.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static double mean(List<Double> values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return values.isEmpty() ? 0 : sum / values.size();
    }

    private static double round(double value, int digits) {
        return java.math.BigDecimal.valueOf(value).setScale(digits, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    private static String format(double value, int digits) {
        return String.format(Locale.ROOT, "%." + digits + "f", value);
    }
}
