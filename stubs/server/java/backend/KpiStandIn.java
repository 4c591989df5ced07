/*
 * Answers the two KPI routes from the shared state, with every figure computed on request and
 * nothing written back. kpi/score takes the caller's first organization, sorts its figure records
 * by period key with the latest first, and gathers that period's records from all projects. It
 * totals each of those records over all kpiItems, whatever their type. The rank is one plus the
 * number of strictly higher totals, so equal totals share a place, and the average is rounded
 * HALF_UP to two decimals. The score helper keeps the factor of the last cut-off reached, so a
 * standard score of 10 whose figure reaches 达标值 but not 挑战值 gives 10 × 0.8 = 8. kpi builds one row
 * per item of the requested type from the record matching the caller and the given period.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.string;
import static backend.BackendServer.plain;

/**
 * The backend stand-in's answers for the KPI screens (KpiApi: the older KpiActivity and
 * KpiDetailsActivity). kpi.json holds the indicator types, the items of each type (a standard
 * score and the cut-offs 门槛值 < 达标值 < 挑战值 < 卓越值 of its completion, or a bonus/penalty item
 * whose figure is its points) and, per project and period (year, quarter, and a month where the
 * period is one), each item's completion figure. An item scores its standard score times 0.6, 0.8,
 * 1.0 or 1.2 as its figure reaches each cut-off, nothing below the first; a project's total is
 * the sum of its items' scores, ranked among the projects with figures for the same period.
 */
final class KpiStandIn {
    private static final String[] QUARTERS = {"一", "二", "三", "四"};
    private static final BigDecimal[] FACTORS = {new BigDecimal("0.6"), new BigDecimal("0.8"), BigDecimal.ONE, new BigDecimal("1.2")};
    private static final String[] CUT_OFFS = {"threshold", "atleast", "scream", "howl"};
    private static final String[] CUT_OFF_NAMES = {"门槛值", "达标值", "挑战值", "卓越值"};

    private KpiStandIn() {
    }

    static void install(BackendServer server) {
        server.seed("kpi.json");
        JsonObject state = server.state();

        // kpi 总分、平均分、排名和考核周期: the latest period's figures; the periods latest first.
        server.route("GET", "kpi/score", request -> {
            String organId = organId(server.user(request));
            List<JsonObject> own = new ArrayList<>();
            for (JsonElement element : state.getAsJsonArray("kpiFigures")) {
                if (organId.equals(element.getAsJsonObject().get("organId").getAsString())) {
                    own.add(element.getAsJsonObject());
                }
            }
            if (own.isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "暂无您所在组织的KPI考核数据");
            }
            own.sort(Comparator.comparing(KpiStandIn::periodKey).reversed());
            JsonObject latest = own.get(0);
            List<JsonObject> peers = peers(state, latest);
            List<BigDecimal> totals = new ArrayList<>();
            for (JsonObject figure : peers) {
                totals.add(total(state, figure));
            }
            BigDecimal total = totals.get(peers.indexOf(latest));
            int rank = 1;
            BigDecimal sum = BigDecimal.ZERO;
            for (BigDecimal other : totals) {
                rank += other.compareTo(total) > 0 ? 1 : 0;
                sum = sum.add(other);
            }
            JsonObject answer = new JsonObject();
            answer.add("score", figure("总积分", plain(total)));
            answer.add("average", figure("平均积分", plain(sum.divide(BigDecimal.valueOf(totals.size()), 2, RoundingMode.HALF_UP))));
            JsonObject ranking = figure("排名", String.valueOf(rank));
            ranking.addProperty("totalName", "共" + totals.size() + "个项目");
            answer.add("ranking", ranking);
            JsonArray periods = new JsonArray();
            for (JsonObject figure : own) {
                JsonObject period = new JsonObject();
                period.addProperty("name", periodName(figure));
                period.add("year", figure.get("year"));
                period.add("quarter", figure.get("quarter"));
                period.add("month", figure.get("month"));
                periods.add(period);
            }
            answer.add("quarter", periods);
            return answer;
        });

        // kpi 某一指标类型的明细: the items of the type with the project's figures for the period.
        server.route("GET", "kpi", request -> {
            String organId = organId(server.user(request));
            String type = request.required("type");
            JsonArray types = state.getAsJsonArray("kpiTypes");
            if (!types.contains(new JsonPrimitive(type))) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "指标类型不存在");
            }
            JsonObject period = new JsonObject();
            period.addProperty("organId", organId);
            period.addProperty("year", request.required("year"));
            period.addProperty("quarter", request.required("quarter"));
            period.addProperty("month", request.param("month"));
            JsonObject figures = null;
            for (JsonObject figure : peers(state, period)) {
                if (organId.equals(figure.get("organId").getAsString())) {
                    figures = figure;
                }
            }
            if (figures == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该考核周期暂无数据");
            }
            JsonArray scores = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("kpiItems")) {
                JsonObject item = element.getAsJsonObject();
                if (type.equals(item.get("type").getAsString())) {
                    scores.add(row(item, figures.getAsJsonObject("complete").get(item.get("id").getAsString()).getAsBigDecimal()));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("types", types);
            answer.add("scores", scores);
            return answer;
        });
    }

    /** The organization the user works in now (organizings[0]). */
    private static String organId(JsonObject user) throws BackendServer.Failure {
        JsonArray organizings = user.getAsJsonArray("organizings");
        if (organizings == null || organizings.size() == 0) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "暂无您所在组织的KPI考核数据");
        }
        return organizings.get(0).getAsJsonObject().get("organId").getAsString();
    }

    /** The figures of every project for the same period as the given one. */
    private static List<JsonObject> peers(JsonObject state, JsonObject period) {
        String key = periodKey(period);
        List<JsonObject> peers = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("kpiFigures")) {
            if (periodKey(element.getAsJsonObject()).equals(key)) {
                peers.add(element.getAsJsonObject());
            }
        }
        return peers;
    }

    /** "2024-2-" for a quarter, "2024-2-06" for a month of it: sorts as the periods do. */
    private static String periodKey(JsonObject period) {
        String month = string(period, "month");
        return period.get("year").getAsString() + "-" + period.get("quarter").getAsString() + "-"
                + (month == null ? "" : String.format("%02d", Integer.parseInt(month)));
    }

    private static String periodName(JsonObject period) {
        String month = string(period, "month");
        return period.get("year").getAsString() + "年"
                + (month == null ? "第" + QUARTERS[period.get("quarter").getAsInt() - 1] + "季度" : month + "月");
    }

    private static BigDecimal total(JsonObject state, JsonObject figures) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : state.getAsJsonArray("kpiItems")) {
            JsonObject item = element.getAsJsonObject();
            total = total.add(score(item, figures.getAsJsonObject("complete").get(item.get("id").getAsString()).getAsBigDecimal()));
        }
        return total;
    }

    /** The item's score for its figure: a bonus item's points, else the standard score by cut-off reached. */
    private static BigDecimal score(JsonObject item, BigDecimal complete) {
        if (item.has("bonus")) {
            return complete;
        }
        BigDecimal factor = BigDecimal.ZERO;
        for (int i = 0; i < CUT_OFFS.length; i++) {
            if (complete.compareTo(item.get(CUT_OFFS[i]).getAsBigDecimal()) >= 0) {
                factor = FACTORS[i];
            }
        }
        return item.get("score").getAsBigDecimal().multiply(factor);
    }

    /** One row of the list: the completion against the cut-offs, its score, and the details the row opens. */
    private static JsonObject row(JsonObject item, BigDecimal complete) {
        JsonObject title = new JsonObject();
        title.addProperty("name", "考核目标");
        title.add("value", item.get("title"));
        BigDecimal score = score(item, complete);
        JsonObject row = new JsonObject();
        row.add("title", title);
        JsonObject shown = new JsonObject();
        JsonObject aggregate = new JsonObject();
        if (item.has("bonus")) {
            shown.addProperty("name", "加/减分");
            shown.addProperty("value", plain(score));
            shown.addProperty("valueText", (score.signum() > 0 ? "+" : "") + plain(score) + "分");
            aggregate.addProperty("value", score.signum() == 0 ? "本期无加减分" : (score.signum() > 0 ? "加" : "减") + plain(score.abs()) + "分");
        } else {
            String unit = item.get("unit").getAsString();
            shown.addProperty("name", "完成值");
            shown.addProperty("value", plain(complete));
            shown.addProperty("valueText", plain(complete) + unit);
            aggregate.addProperty("value", "标准分" + plain(item.get("score").getAsBigDecimal()) + "，得分" + plain(score));
            JsonObject detail = new JsonObject();
            JsonObject line = new JsonObject();
            for (int i = 0; i < CUT_OFFS.length; i++) {
                detail.add(CUT_OFFS[i], figure(CUT_OFF_NAMES[i], plain(item.get(CUT_OFFS[i]).getAsBigDecimal())));
                line.add(CUT_OFFS[i], figure(CUT_OFF_NAMES[i], plain(item.get(CUT_OFFS[i]).getAsBigDecimal())));
            }
            detail.add("title", title);
            detail.add("weight", figure("权重", plain(item.get("score").getAsBigDecimal()) + "%"));
            detail.add("score", figure("标准分", plain(item.get("score").getAsBigDecimal())));
            detail.add("actualScore", figure("实际得分", plain(score)));
            detail.add("frequency", figure("考核频率", item.get("frequency").getAsString()));
            JsonObject completion = figure("完成值", plain(complete));
            completion.addProperty("unit", unit);
            detail.add("complete", completion);
            row.add("detail", detail);
            row.add("scoreLine", line);
        }
        row.add("score", shown);
        row.add("aggregate", aggregate);
        return row;
    }

    private static JsonObject figure(String name, String value) {
        JsonObject figure = new JsonObject();
        figure.addProperty("name", name);
        figure.addProperty("value", value);
        return figure;
    }
}
