package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static backend.BackendServer.SECOND;
import static backend.BackendServer.dateTime;

/**
 * The backend stand-in's answers for the operate tab's schedule APIs (operate/schedule): the
 * schedules of operate.json, whose days are seeded as offsets from today and turned into dates
 * when the stand-in starts. The calendar also shows the user's unfinished tasks on their due days:
 * task.json's "operateTasks", which TaskStandIn keeps and answers for (task/list included).
 * Whether the user collected a schedule comes from mine.json's "mineCollections".
 */
final class OperateStandIn {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_UNPADDED = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final int MAX_CONTENT = 200;

    private OperateStandIn() {
    }

    static void install(BackendServer server) {
        server.seed("operate.json");
        JsonObject state = server.state();
        LocalDate today = LocalDate.now();
        int nextId = 1;
        for (JsonElement element : state.getAsJsonArray("operateSchedules")) {
            JsonObject schedule = element.getAsJsonObject();
            LocalDate day = today.plusDays(schedule.remove("day").getAsInt());
            LocalDateTime begin = day.atTime(LocalTime.parse(schedule.remove("begin").getAsString()));
            schedule.addProperty("beginDate", begin.format(SECOND));
            schedule.addProperty("endDate", day.atTime(LocalTime.parse(schedule.remove("end").getAsString())).format(SECOND));
            JsonElement minutes = schedule.remove("remindMinutes");
            schedule.addProperty("scheduleRemind", minutes == null ? "无" : begin.minusMinutes(minutes.getAsInt()).format(SECOND));
            nextId++;
        }
        state.addProperty("operateNextScheduleId", nextId);

        // ---- ScheduleApi ----
        server.route("GET", "events/getEventsDateByUserId", request -> {
            JsonObject user = server.user(request);
            TreeSet<LocalDate> days = new TreeSet<>();
            for (JsonObject schedule : schedulesOf(state, user)) {
                LocalDate end = dateTime(schedule.get("endDate").getAsString()).toLocalDate();
                for (LocalDate d = dateTime(schedule.get("beginDate").getAsString()).toLocalDate(); !d.isAfter(end); d = d.plusDays(1)) {
                    days.add(d);
                }
            }
            for (JsonObject task : dueTasksOf(state, user)) {
                days.add(dateTime(task.get("targetFinishTime").getAsString()).toLocalDate());
            }
            JsonArray dates = new JsonArray();
            for (LocalDate d : days) {
                JsonObject date = new JsonObject();
                date.addProperty("date", d.format(DAY));
                dates.add(date);
            }
            return dates;
        });
        server.route("GET", "events/getEventsByDay", request -> {
            JsonObject user = server.user(request);
            LocalDate day = day(request.required("date"));
            LocalDateTime dayStart = day.atStartOfDay();
            LocalDateTime dayEnd = day.plusDays(1).atStartOfDay();
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject schedule : schedulesOf(state, user)) {
                LocalDateTime begin = dateTime(schedule.get("beginDate").getAsString());
                LocalDateTime end = dateTime(schedule.get("endDate").getAsString());
                if (begin.isBefore(dayEnd) && !end.isBefore(dayStart)) {
                    entries.add(entry(schedule.get("id").getAsString(), 1, schedule.get("scheduleContent").getAsString(),
                            schedule.get("beginDate").getAsString(), schedule.get("endDate").getAsString()));
                }
            }
            for (JsonObject task : dueTasksOf(state, user)) {
                String target = task.get("targetFinishTime").getAsString();
                if (dateTime(target).toLocalDate().equals(day)) {
                    entries.add(entry(task.get("taskId").getAsString(), 2, task.get("content").getAsString(), target, target));
                }
            }
            entries.sort(Comparator.comparing(e -> e.get("beginDate").getAsString()));
            JsonArray list = new JsonArray();
            entries.forEach(list::add);
            return list;
        });
        server.route("POST", "events/addEvent", request -> {
            JsonObject user = server.user(request);
            JsonObject schedule = new JsonObject();
            int id = state.get("operateNextScheduleId").getAsInt();
            state.addProperty("operateNextScheduleId", id + 1);
            schedule.addProperty("id", "s" + id);
            schedule.addProperty("createdBy", user.get("mobile").getAsString());
            schedule.addProperty("isDelete", "0");
            fill(state, user, schedule, request);
            state.getAsJsonArray("operateSchedules").add(schedule);
            return BackendServer.result(true);
        });
        server.route("PUT", "events/editEvent", request -> {
            JsonObject user = server.user(request);
            JsonObject schedule = ownSchedule(state, user, request.required("id"));
            fill(state, user, schedule, request);
            return BackendServer.result(true);
        });
        server.route("DELETE", "events/cancelEvents", request -> {
            JsonObject user = server.user(request);
            JsonObject schedule = ownSchedule(state, user, request.required("eventId"));
            String mobile = user.get("mobile").getAsString();
            if (mobile.equals(schedule.get("createdBy").getAsString())) {
                schedule.addProperty("isDelete", "1");
            } else {
                // A participant who is not the creator only leaves the schedule.
                schedule.getAsJsonArray("participants").remove(new JsonPrimitive(mobile));
            }
            return details(state, user, schedule);
        });
        server.route("GET", "events/getEventsDetail", request -> {
            JsonObject user = server.user(request);
            JsonObject schedule = BackendServer.find(state.getAsJsonArray("operateSchedules"), "id", request.required("eventId"));
            if (schedule == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "日程不存在");
            }
            return details(state, user, schedule);
        });
    }

    /** The user's schedules that are not deleted: those the user takes part in. */
    private static List<JsonObject> schedulesOf(JsonObject state, JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        List<JsonObject> schedules = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("operateSchedules")) {
            JsonObject schedule = element.getAsJsonObject();
            if (!"1".equals(schedule.get("isDelete").getAsString())
                    && schedule.getAsJsonArray("participants").contains(new JsonPrimitive(mobile))) {
                schedules.add(schedule);
            }
        }
        return schedules;
    }

    /** The unfinished tasks the user executes, which stand on the calendar on their due day. */
    private static List<JsonObject> dueTasksOf(JsonObject state, JsonObject user) {
        JsonPrimitive accountId = new JsonPrimitive(user.get("accountId").getAsString());
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("operateTasks")) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("status").getAsInt() == 0 && task.has("targetFinishTime")
                    && task.getAsJsonArray("executors").contains(accountId)) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    private static JsonObject ownSchedule(JsonObject state, JsonObject user, String id) throws BackendServer.Failure {
        JsonObject schedule = BackendServer.find(state.getAsJsonArray("operateSchedules"), "id", id);
        if (schedule == null || "1".equals(schedule.get("isDelete").getAsString())) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "日程不存在");
        }
        if (!schedule.getAsJsonArray("participants").contains(new JsonPrimitive(user.get("mobile").getAsString()))) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您不是该日程的参与人");
        }
        return schedule;
    }

    /** Checks an add or edit request and writes its fields into the schedule. */
    private static void fill(JsonObject state, JsonObject user, JsonObject schedule, BackendServer.Request request)
            throws BackendServer.Failure {
        String content = request.param("scheduleContent");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "日程内容不能为空");
        }
        if (content.trim().length() > MAX_CONTENT) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "日程内容不能超过" + MAX_CONTENT + "字");
        }
        LocalDateTime begin = requestTime(request, "beginDate");
        LocalDateTime end = requestTime(request, "endDate");
        if (end.isBefore(begin)) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "结束时间不能小于开始时间");
        }
        String remind = request.param("scheduleRemind");
        if (remind == null || remind.isEmpty() || "无".equals(remind)) {
            remind = "无";
        } else {
            remind = requestTime(request, "scheduleRemind").format(SECOND);
        }
        JsonArray participants = new JsonArray();
        participants.add(user.get("mobile").getAsString());
        String list = request.param("participant");
        if (list != null) {
            for (String mobile : list.split(",")) {
                mobile = mobile.trim();
                if (mobile.isEmpty() || participants.contains(new JsonPrimitive(mobile))) {
                    continue;
                }
                if (TaskStandIn.person(state, "mobile", mobile) == null) {
                    throw new BackendServer.Failure(BackendServer.CODE_FAIL, "参与人不存在：" + mobile);
                }
                participants.add(mobile);
            }
        }
        String remark = request.param("remark");
        schedule.addProperty("scheduleContent", content.trim());
        schedule.addProperty("beginDate", begin.format(SECOND));
        schedule.addProperty("endDate", end.format(SECOND));
        schedule.addProperty("scheduleRemind", remind);
        schedule.addProperty("remark", remark == null ? "" : remark);
        schedule.add("participants", participants);
    }

    private static JsonObject details(JsonObject state, JsonObject user, JsonObject schedule) {
        JsonObject details = new JsonObject();
        for (String field : new String[]{"id", "scheduleContent", "beginDate", "endDate", "scheduleRemind", "remark", "isDelete", "createdBy"}) {
            details.add(field, schedule.get(field));
        }
        JsonArray participants = schedule.getAsJsonArray("participants");
        details.addProperty("state", participants.contains(new JsonPrimitive(user.get("mobile").getAsString())) ? "1" : "-1");
        details.addProperty("isCollect", TaskStandIn.collected(state, user, "1", schedule.get("id").getAsString()) ? "1" : "0");
        JsonArray people = new JsonArray();
        for (JsonElement mobile : participants) {
            JsonObject person = TaskStandIn.person(state, "mobile", mobile.getAsString());
            JsonObject participant = new JsonObject();
            participant.addProperty("accountId", person == null ? "" : person.get("accountId").getAsString());
            participant.addProperty("name", person == null ? mobile.getAsString() : person.get("name").getAsString());
            participant.addProperty("mobile", mobile.getAsString());
            participant.addProperty("photo", TaskStandIn.photo(person));
            people.add(participant);
        }
        details.add("participant", people);
        return details;
    }

    private static JsonObject entry(String id, int type, String content, String begin, String end) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("type", type);
        entry.addProperty("scheduleContent", content);
        entry.addProperty("beginDate", begin);
        entry.addProperty("endDate", end);
        return entry;
    }

    private static LocalDate day(String text) throws BackendServer.Failure {
        try {
            return LocalDate.parse(text.trim(), DAY_UNPADDED);
        } catch (DateTimeParseException e) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "日期格式有误");
        }
    }

    private static LocalDateTime requestTime(BackendServer.Request request, String name) throws BackendServer.Failure {
        String text = request.param(name);
        if (text == null || text.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请选择日程时间");
        }
        try {
            return dateTime(text.trim());
        } catch (DateTimeParseException e) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "日程时间格式有误");
        }
    }
}
