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
import java.util.Map;

import static backend.BackendServer.MINUTE;
import static backend.BackendServer.SECOND;
import static backend.BackendServer.dateTime;

/**
 * The backend stand-in's answers for the task APIs (operate/task: lists, add, detail, reply, labels, executors, reminders).
 *
 * Seed: task.json. "operateTasks" are the tasks (their days are offsets from today, turned into times
 * when the stand-in starts): a creator, executors and followers (关注人, the app's "reminders") by
 * accountId, label ids of "taskLabels", a parent task for a subtask, and per executor the time
 * that executor marked the task done ("finishedBy"); a task is done (status 1) once all its
 * executors are, cancelled (status 2) when its creator cancels it. "taskLabels" are the system
 * labels (no owner) and the users' own ones; "taskRemindRules" the reminder rules; "taskReplies"
 * the replies and comments; "taskReports" the work reports of tasks that come from inspections
 * (sourceCode 3); "taskHistory" (made at start from the seed, then kept) the operation records.
 * The people are data.json's users and operate.json's "operateStaff"; whether the user collected a
 * task comes from mine.json's "mineCollections".
 */
final class TaskStandIn {
    /** As the end-date screen sends it: "2024-3-5 9:05:00" or padded. */
    private static final DateTimeFormatter LENIENT = DateTimeFormatter.ofPattern("yyyy-M-d H:m[:s]");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int MAX_CONTENT = 500;
    private static final int MAX_REPLY = 500;
    private static final int MAX_LABEL = 10;
    private static final int SOURCE_INSPECTION = 3;

    private final BackendServer server;
    private final JsonObject state;

    private TaskStandIn(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    static void install(BackendServer server) {
        server.seed("task.json");
        TaskStandIn tasks = new TaskStandIn(server);
        tasks.prepareSeed();
        // 任务管理
        server.route("GET", "task/list", tasks::list);
        server.route("GET", "task/mark/done/tips", request -> {
            tasks.checkDone(server.user(request), tasks.task(request));
            return BackendServer.answer("确定完成该任务吗？", BackendServer.result(true));
        });
        server.route("PUT", "task/mark/done", tasks::markDone);
        server.route("GET", "task/cancel/tips", request -> {
            tasks.checkCancel(server.user(request), tasks.task(request));
            return BackendServer.answer("确定取消该任务吗？未完成的子任务将一并取消。", BackendServer.result(true));
        });
        server.route("DELETE", "task/cancel", tasks::cancel);
        // 任务创建管理
        server.route("GET", "task/details", request -> tasks.details(server.user(request), tasks.task(request)));
        server.route("GET", "task/list/select", tasks::parentCandidates);
        server.route("POST", "task/create", tasks::create);
        server.route("POST", "task/update", tasks::update);
        // 任务提醒管理
        server.route("GET", "task/executors/send/remind", request -> tasks.remind(request, false));
        server.route("GET", "task/executors/send/remind/all", request -> tasks.remind(request, true));
        server.route("GET", "task/remind/setting/rule", request -> {
            server.user(request);
            return tasks.state.getAsJsonArray("taskRemindRules");
        });
        // 任务标签管理
        server.route("GET", "task/label/list", tasks::labels);
        server.route("GET", "task/label/list/default", tasks::defaultLabels);
        server.route("POST", "task/label/create", tasks::createLabel);
        server.route("PUT", "task/label/update", tasks::updateLabel);
        server.route("DELETE", "task/label/delete", tasks::deleteLabel);
        // 上传、工作汇报、相关人
        server.route("POST", "task/upload/media", tasks::upload);
        server.route("GET", "task/rectification/report", tasks::reports);
        server.route("POST", "task/rectification/report", tasks::saveReport);
        server.route("GET", "task/getCCList", tasks::ccList);
        // 任务回复
        server.route("GET", "task/reply/list", tasks::replies);
        server.route("GET", "task/history/list", tasks::history);
        server.route("POST", "task/reply/add", tasks::addReply);
    }

    /** Turns the seed's day offsets into times and records what the seed tells as history. */
    private void prepareSeed() {
        LocalDate today = LocalDate.now();
        JsonArray history = new JsonArray();
        state.add("taskHistory", history);
        for (JsonObject task : tasks()) {
            LocalDateTime created = today.plusDays(task.remove("createdDay").getAsInt()).atTime(9, 0);
            task.addProperty("createdTime", created.format(SECOND));
            LocalDate target = today.plusDays(task.remove("targetDay").getAsInt());
            task.addProperty("targetFinishTime", target.atTime(LocalTime.parse(task.remove("targetTime").getAsString())).format(SECOND));
            JsonObject finishedBy = new JsonObject();
            JsonElement finish = task.remove("finishDay");
            record(history, task, task.get("createdBy").getAsString(), "创建了任务", created);
            if (finish != null) {
                LocalDateTime finished = today.plusDays(finish.getAsInt()).atTime(16, 0);
                task.addProperty("finishTime", finished.format(SECOND));
                for (JsonElement executor : task.getAsJsonArray("executors")) {
                    finishedBy.addProperty(executor.getAsString(), finished.format(SECOND));
                    record(history, task, executor.getAsString(), "完成了任务", finished);
                }
            }
            task.add("finishedBy", finishedBy);
            if (!task.has("mediaList")) {
                task.add("mediaList", new JsonArray());
            }
            if (!task.has("hideReminders")) {
                task.addProperty("hideReminders", false);
            }
            if (!task.has("sourceCode")) {
                task.addProperty("sourceCode", 0);
            }
        }
        for (JsonElement element : state.getAsJsonArray("taskReplies")) {
            JsonObject reply = element.getAsJsonObject();
            reply.addProperty("createdTime", today.plusDays(reply.remove("day").getAsInt())
                    .atTime(LocalTime.parse(reply.remove("time").getAsString())).format(SECOND));
            if (!reply.has("mediaList")) {
                reply.add("mediaList", new JsonArray());
            }
        }
        for (JsonElement element : state.getAsJsonArray("taskReports")) {
            JsonObject report = element.getAsJsonObject();
            report.addProperty("createdTime", today.plusDays(report.remove("day").getAsInt())
                    .atTime(LocalTime.parse(report.remove("time").getAsString())).format(SECOND));
        }
        state.add("taskUploads", new JsonArray());
        state.add("taskRemindLog", new JsonArray());
    }

    // ---- lists ----

    /**
     * The task lists by status: 0 unfinished, 1 finished, 2 cancelled (tasks the user takes part
     * in), 3 created by the user, 4 executed by the user, 5 followed by the user; newest first.
     */
    private Object list(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String accountId = user.get("accountId").getAsString();
        int status = request.intParam("status", 0);
        if (status < 0 || status > 5) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "任务状态有误");
        }
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject task : tasks()) {
            if (listed(task, accountId, status)) {
                matching.add(task);
            }
        }
        return page(request, matching);
    }

    /**
     * The tasks that may become the parent of a task (unfinished top-level tasks of the list the
     * status names, matching the search key), leaving out the task itself.
     */
    private Object parentCandidates(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String accountId = user.get("accountId").getAsString();
        int status = request.intParam("status", 0);
        String subTaskId = request.param("subTaskId");
        String key = request.param("searchKey");
        key = key == null ? "" : key.trim();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject task : tasks()) {
            if (task.get("status").getAsInt() == 0 && !task.has("parentTaskId")
                    && (status == 0 || status > 2) && listed(task, accountId, status)
                    && !task.get("taskId").getAsString().equals(subTaskId)
                    && task.get("content").getAsString().contains(key)) {
                matching.add(task);
            }
        }
        return page(request, matching);
    }

    /** The page of the tasks (newest first) as list rows. */
    private JsonObject page(BackendServer.Request request, List<JsonObject> matching) throws BackendServer.Failure {
        matching.sort(Comparator.comparing((JsonObject t) -> t.get("createdTime").getAsString())
                .thenComparing(t -> t.get("taskId").getAsInt()).reversed());
        return BackendServer.clampedPage(matching, request, "page", 10, this::row);
    }

    private static boolean listed(JsonObject task, String accountId, int status) {
        boolean created = accountId.equals(task.get("createdBy").getAsString());
        boolean executes = has(task, "executors", accountId);
        boolean follows = has(task, "followers", accountId);
        switch (status) {
            case 0:
            case 1:
            case 2:
                return task.get("status").getAsInt() == status && (created || executes || follows);
            case 3:
                return created;
            case 4:
                return executes;
            case 5:
                return follows;
            default:
                return false;
        }
    }

    /** A task as a list row: its fields plus its label names, counted subtasks and people's photos. */
    private JsonObject row(JsonObject task) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"taskId", "content", "createdTime", "finishTime", "targetFinishTime", "status"}) {
            if (task.has(field)) {
                row.add(field, task.get(field));
            }
        }
        JsonArray labels = new JsonArray();
        for (JsonObject label : labelsOf(task)) {
            labels.add(label.get("label"));
        }
        row.add("labels", labels);
        if (task.has("targetFinishTime")) {
            LocalDateTime target = dateTime(task.get("targetFinishTime").getAsString());
            row.addProperty("targetFinishDayInWeek", WEEK[target.getDayOfWeek().getValue() - 1]);
        }
        List<JsonObject> subTasks = subTasks(task);
        int finished = 0;
        for (JsonObject sub : subTasks) {
            if (sub.get("status").getAsInt() == 1) {
                finished++;
            }
        }
        row.addProperty("hasSubTasks", subTasks.isEmpty() ? "0" : "1");
        row.addProperty("totalSubTasksCount", subTasks.size());
        row.addProperty("finishedSubTasksCount", finished);
        row.addProperty("creatorImage", photo(person(task.get("createdBy").getAsString())));
        row.add("executorImageList", executorImages(task));
        return row;
    }

    // ---- detail ----

    private JsonObject details(JsonObject user, JsonObject task) {
        String me = user.get("accountId").getAsString();
        int role = role(task, me);
        int status = task.get("status").getAsInt();
        boolean executor = has(task, "executors", me);
        JsonObject details = new JsonObject();
        for (String field : new String[]{"taskId", "status", "content", "mediaList", "createdTime", "targetFinishTime",
                "finishTime", "hideReminders", "sourceCode", "extra"}) {
            if (task.has(field)) {
                details.add(field, task.get(field));
            }
        }
        JsonObject parent = task.has("parentTaskId") ? find(task.get("parentTaskId").getAsString()) : null;
        details.addProperty("hasParentTask", parent != null);
        if (parent != null) {
            details.add("parentTaskId", parent.get("taskId"));
            details.add("parentTaskContent", parent.get("content"));
        }
        JsonArray labels = new JsonArray();
        StringBuilder labelsString = new StringBuilder();
        for (JsonObject label : labelsOf(task)) {
            labels.add(labelResp(label));
            labelsString.append(labelsString.length() == 0 ? "" : ",").append(label.get("label").getAsString());
        }
        details.add("labels", labels);
        details.addProperty("labelsString", labelsString.toString());
        details.addProperty("collectStatus", collected(state, user, "2", task.get("taskId").getAsString()) ? 1 : 0);
        JsonObject creator = person(task.get("createdBy").getAsString());
        details.add("creatorId", task.get("createdBy"));
        details.addProperty("creatorName", name(creator, task.get("createdBy").getAsString()));
        details.addProperty("accountId", me);

        JsonObject finishedBy = task.getAsJsonObject("finishedBy");
        boolean canRemind = role == 0 && status == 0;
        JsonArray all = new JsonArray();
        JsonArray unFinished = new JsonArray();
        JsonArray finished = new JsonArray();
        for (JsonElement executorId : task.getAsJsonArray("executors")) {
            JsonObject person = userResp(executorId.getAsString());
            if (finishedBy.has(executorId.getAsString())) {
                person.addProperty("status", 1);
                person.add("finishTime", finishedBy.get(executorId.getAsString()));
                finished.add(person);
            } else {
                person.addProperty("status", 0);
                unFinished.add(person);
            }
            all.add(person);
        }
        JsonObject executors = new JsonObject();
        executors.add("all", executorGroup(all, canRemind && unFinished.size() > 0));
        executors.add("unFinished", executorGroup(unFinished, canRemind && unFinished.size() > 0));
        executors.add("finished", executorGroup(finished, false));
        details.add("executors", executors);
        details.addProperty("executorsCount", all.size());
        details.addProperty("finishedExecutorsCount", finished.size());

        JsonArray followers = task.getAsJsonArray("followers");
        details.addProperty("remindersCount", followers.size());
        JsonArray reminders = new JsonArray();
        // Hidden followers are shown to the creator and the followers only.
        if (!task.get("hideReminders").getAsBoolean() || role == 0 || role == 2) {
            for (JsonElement follower : followers) {
                reminders.add(userResp(follower.getAsString()));
            }
        }
        details.add("reminders", reminders);
        if (task.has("remindSetting")) {
            details.add("remindSetting", task.get("remindSetting"));
        }

        JsonArray subTasksList = new JsonArray();
        for (JsonObject sub : subTasks(task)) {
            JsonObject item = new JsonObject();
            item.add("taskId", sub.get("taskId"));
            item.add("content", sub.get("content"));
            item.add("status", sub.get("status"));
            item.addProperty("creatorImage", photo(person(sub.get("createdBy").getAsString())));
            item.add("executorImageList", executorImages(sub));
            subTasksList.add(item);
        }
        details.add("subTasksList", subTasksList);

        details.addProperty("role", role);
        details.addProperty("canMarkDone", status == 0 && executor && !finishedBy.has(me));
        details.addProperty("canCancelOrEdit", status == 0 && role == 0);
        details.addProperty("canReply", status != 2 && role != -1);
        details.addProperty("canCreateSubTask", status == 0 && parent == null && (role == 0 || executor));
        details.addProperty("canCreateReport", status == 0 && executor
                && task.get("sourceCode").getAsInt() == SOURCE_INSPECTION);
        return details;
    }

    /**
     * Whether the user collected the item of that collect type (1 schedule, 2 task) and id (mine.json's
     * "mineCollections"), where that is kept.
     */
    static boolean collected(JsonObject state, JsonObject user, String collectType, String collectId) {
        if (!state.has("mineCollections")) {
            return false;
        }
        for (JsonElement element : state.getAsJsonArray("mineCollections")) {
            JsonObject collection = element.getAsJsonObject();
            if (user.get("id").getAsString().equals(collection.get("userId").getAsString())
                    && collectType.equals(collection.get("collectType").getAsString())
                    && collectId.equals(collection.get("collectId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject executorGroup(JsonArray list, boolean canSendRemind) {
        JsonObject group = new JsonObject();
        group.addProperty("total", list.size());
        group.addProperty("canSendRemind", canSendRemind);
        group.add("list", list);
        return group;
    }

    // ---- status changes ----

    private void checkDone(JsonObject user, JsonObject task) throws BackendServer.Failure {
        open(task);
        String me = user.get("accountId").getAsString();
        if (!has(task, "executors", me)) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您不是该任务的执行人");
        }
        if (task.getAsJsonObject("finishedBy").has(me)) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您已完成该任务");
        }
    }

    /** The user's part of the task done; the task is done once every executor's part is. */
    private Object markDone(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject task = task(request);
        checkDone(user, task);
        String me = user.get("accountId").getAsString();
        LocalDateTime now = LocalDateTime.now();
        task.getAsJsonObject("finishedBy").addProperty(me, now.format(SECOND));
        record(state.getAsJsonArray("taskHistory"), task, me, "完成了任务", now);
        if (task.getAsJsonObject("finishedBy").size() >= task.getAsJsonArray("executors").size()) {
            task.addProperty("status", 1);
            task.addProperty("finishTime", now.format(SECOND));
        }
        return BackendServer.result(true);
    }

    private void checkCancel(JsonObject user, JsonObject task) throws BackendServer.Failure {
        open(task);
        if (role(task, user.get("accountId").getAsString()) != 0) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "只有任务创建人可以取消任务");
        }
    }

    /** Cancels the task and its unfinished subtasks. */
    private Object cancel(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject task = task(request);
        checkCancel(user, task);
        LocalDateTime now = LocalDateTime.now();
        task.addProperty("status", 2);
        record(state.getAsJsonArray("taskHistory"), task, user.get("accountId").getAsString(), "取消了任务", now);
        for (JsonObject sub : subTasks(task)) {
            if (sub.get("status").getAsInt() == 0) {
                sub.addProperty("status", 2);
                record(state.getAsJsonArray("taskHistory"), sub, user.get("accountId").getAsString(), "取消了任务", now);
            }
        }
        return BackendServer.result(true);
    }

    private static void open(JsonObject task) throws BackendServer.Failure {
        int status = task.get("status").getAsInt();
        if (status == 1) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "任务已完成");
        }
        if (status == 2) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "任务已取消");
        }
    }

    // ---- add and edit ----

    private Object create(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject body = body(request);
        String me = user.get("accountId").getAsString();
        JsonObject task = new JsonObject();
        task.addProperty("taskId", String.valueOf(BackendServer.nextId(state.getAsJsonArray("operateTasks"), "taskId")));
        task.addProperty("status", 0);
        task.addProperty("createdBy", me);
        LocalDateTime now = LocalDateTime.now();
        task.addProperty("createdTime", now.format(SECOND));
        task.add("finishedBy", new JsonObject());
        task.addProperty("sourceCode", 0);
        String parentId = text(body, "parentTaskId");
        if (parentId != null && !parentId.isEmpty()) {
            JsonObject parent = find(parentId);
            if (parent == null || parent.get("status").getAsInt() != 0 || parent.has("parentTaskId")) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "上级任务不存在或已结束");
            }
            if (role(parent, me) != 0 && !has(parent, "executors", me)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您没有该任务中创建子任务的权限");
            }
            task.addProperty("parentTaskId", parentId);
        }
        fill(user, task, body);
        state.getAsJsonArray("operateTasks").add(task);
        record(state.getAsJsonArray("taskHistory"), task, me, "创建了任务", now);

        JsonObject created = new JsonObject();
        created.add("taskId", task.get("taskId"));
        created.add("content", task.get("content"));
        created.addProperty("creatorName", user.get("name").getAsString());
        created.addProperty("accountId", me);
        created.addProperty("status", "0");
        created.addProperty("role", "0");
        created.add("createdTime", task.get("createdTime"));
        if (task.has("targetFinishTime")) {
            created.add("targetFinishTime", task.get("targetFinishTime"));
        }
        created.addProperty("reminderNum", String.valueOf(task.getAsJsonArray("followers").size()));
        created.addProperty("unfinished", task.getAsJsonArray("executors").size());
        created.addProperty("finished", 0);
        created.addProperty("collectStatus", "0");
        created.add("hideReminders", task.get("hideReminders"));
        return created;
    }

    private Object update(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject body = body(request);
        JsonObject task = task(text(body, "taskId"));
        open(task);
        if (role(task, user.get("accountId").getAsString()) != 0) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "只有任务创建人可以修改任务");
        }
        // Checked on a copy, so that a refused edit leaves the task as it was.
        JsonObject edited = task.deepCopy();
        fill(user, edited, body);
        for (Map.Entry<String, JsonElement> entry : edited.entrySet()) {
            task.add(entry.getKey(), entry.getValue());
        }
        if (!edited.has("targetFinishTime")) {
            task.remove("targetFinishTime");
        }
        if (!edited.has("remindSetting")) {
            task.remove("remindSetting");
        }
        // Executors taken off the task take their finished parts with them.
        JsonObject finishedBy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : task.getAsJsonObject("finishedBy").entrySet()) {
            if (has(task, "executors", entry.getKey())) {
                finishedBy.add(entry.getKey(), entry.getValue());
            }
        }
        task.add("finishedBy", finishedBy);
        record(state.getAsJsonArray("taskHistory"), task, user.get("accountId").getAsString(), "修改了任务", LocalDateTime.now());
        return BackendServer.result(true);
    }

    /** Checks what the add and edit screens send and writes it into the task. */
    private void fill(JsonObject user, JsonObject task, JsonObject body) throws BackendServer.Failure {
        String content = text(body, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "任务内容不能为空");
        }
        if (content.trim().length() > MAX_CONTENT) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "任务内容不能超过" + MAX_CONTENT + "字");
        }
        String me = user.get("accountId").getAsString();
        JsonArray labels = new JsonArray();
        for (JsonElement id : array(body, "labels")) {
            JsonObject label = BackendServer.find(state.getAsJsonArray("taskLabels"), "id", id.getAsString());
            if (label == null || label.get("deleted").getAsBoolean() || !visible(label, me)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "标签不存在");
            }
            labels.add(label.get("id").getAsString());
        }
        if (labels.size() == 0) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "标签不能为空");
        }
        JsonArray executors = people(body, "executors", "执行人");
        if (executors.size() == 0) {
            executors.add(me);
        }
        JsonArray followers = people(body, "reminders", "关注人");
        String target = text(body, "targetFinishTime");
        if (target != null && !target.trim().isEmpty()) {
            try {
                task.addProperty("targetFinishTime", LocalDateTime.parse(target.trim(), LENIENT).format(SECOND));
            } catch (DateTimeParseException e) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "截止时间格式有误");
            }
        } else {
            task.remove("targetFinishTime");
        }
        JsonElement setting = body.get("remindSetting");
        if (setting != null && setting.isJsonObject()) {
            task.add("remindSetting", remindSetting(setting.getAsJsonObject(), task, executors, followers));
        } else {
            task.remove("remindSetting");
        }
        JsonArray media = new JsonArray();
        for (JsonElement element : array(body, "mediaList")) {
            JsonObject item = element.getAsJsonObject();
            String url = text(item, "url");
            if (url == null || url.isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "图片地址有误");
            }
            JsonObject mediaItem = new JsonObject();
            mediaItem.addProperty("url", url);
            mediaItem.addProperty("type", item.has("type") ? item.get("type").getAsInt() : 0);
            media.add(mediaItem);
        }
        JsonElement hide = body.get("hideReminders");
        task.addProperty("content", content.trim());
        task.add("labels", labels);
        task.add("executors", executors);
        task.add("followers", followers);
        task.add("mediaList", media);
        task.addProperty("hideReminders", followers.size() > 0 && hide != null && !hide.isJsonNull() && hide.getAsBoolean());
    }

    private JsonObject remindSetting(JsonObject setting, JsonObject task, JsonArray executors, JsonArray followers)
            throws BackendServer.Failure {
        String rule = text(setting, "rule");
        JsonObject known = rule == null ? null : BackendServer.find(state.getAsJsonArray("taskRemindRules"), "rule", rule);
        if (known == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "提醒规则不存在");
        }
        if (!"-1".equals(rule) && !task.has("targetFinishTime")) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请先设置截止日期");
        }
        JsonArray targets = new JsonArray();
        for (JsonElement target : array(setting, "targets")) {
            if (!executors.contains(target) && !followers.contains(target)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "提醒人须为执行人或关注人");
            }
            if (!targets.contains(target)) {
                targets.add(target);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("rule", rule);
        result.add("ruleName", known.get("ruleName"));
        JsonElement sms = setting.get("sendSms");
        result.addProperty("sendSms", sms != null && !sms.isJsonNull() && sms.getAsBoolean());
        result.add("targets", targets);
        return result;
    }

    /** The known people (by accountId) a list of the body names, each once. */
    private JsonArray people(JsonObject body, String field, String what) throws BackendServer.Failure {
        JsonArray people = new JsonArray();
        for (JsonElement id : array(body, field)) {
            if (id.isJsonNull() || person(id.getAsString()) == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, what + "不存在");
            }
            if (!people.contains(new JsonPrimitive(id.getAsString()))) {
                people.add(id.getAsString());
            }
        }
        return people;
    }

    // ---- reminders ----

    /** The creator urges one unfinished executor, or all of them. */
    private Object remind(BackendServer.Request request, boolean all) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject task = task(request);
        open(task);
        if (role(task, user.get("accountId").getAsString()) != 0) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "只有任务创建人可以催办");
        }
        int pushWay = request.intParam("pushWay", 1);
        if (pushWay != 0 && pushWay != 1) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "提醒方式有误");
        }
        List<String> reminded = new ArrayList<>();
        JsonObject finishedBy = task.getAsJsonObject("finishedBy");
        if (all) {
            for (JsonElement executor : task.getAsJsonArray("executors")) {
                if (!finishedBy.has(executor.getAsString())) {
                    reminded.add(executor.getAsString());
                }
            }
            if (reminded.isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "执行人均已完成任务");
            }
        } else {
            String accountId = request.required("accountId");
            if (!has(task, "executors", accountId)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该人员不是任务的执行人");
            }
            if (finishedBy.has(accountId)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该执行人已完成任务");
            }
            reminded.add(accountId);
        }
        LocalDateTime now = LocalDateTime.now();
        StringBuilder names = new StringBuilder();
        for (String accountId : reminded) {
            JsonObject entry = new JsonObject();
            entry.add("taskId", task.get("taskId"));
            entry.addProperty("accountId", accountId);
            entry.addProperty("pushWay", pushWay);
            entry.addProperty("time", now.format(SECOND));
            state.getAsJsonArray("taskRemindLog").add(entry);
            names.append(names.length() == 0 ? "" : "、").append(name(person(accountId), accountId));
        }
        record(state.getAsJsonArray("taskHistory"), task, user.get("accountId").getAsString(),
                (pushWay == 0 ? "短信提醒了" : "提醒了") + names, now);
        return BackendServer.result(true);
    }

    // ---- labels ----

    private Object labels(BackendServer.Request request) throws BackendServer.Failure {
        String me = server.user(request).get("accountId").getAsString();
        JsonArray labels = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("taskLabels")) {
            JsonObject label = element.getAsJsonObject();
            if (!label.get("deleted").getAsBoolean() && visible(label, me)) {
                labels.add(labelResp(label));
            }
        }
        return labels;
    }

    /** The system labels, the first being the one a new task starts with. */
    private Object defaultLabels(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        JsonArray labels = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("taskLabels")) {
            JsonObject label = element.getAsJsonObject();
            if (label.get("owner").isJsonNull() && !label.get("deleted").getAsBoolean()) {
                labels.add(labelResp(label));
            }
        }
        return labels;
    }

    private Object createLabel(BackendServer.Request request) throws BackendServer.Failure {
        String me = server.user(request).get("accountId").getAsString();
        String name = labelName(request, me, null);
        JsonObject label = new JsonObject();
        label.addProperty("id", String.valueOf(BackendServer.nextId(state.getAsJsonArray("taskLabels"), "id")));
        label.addProperty("label", name);
        label.addProperty("owner", me);
        label.addProperty("deleted", false);
        state.getAsJsonArray("taskLabels").add(label);
        return BackendServer.result(true);
    }

    private Object updateLabel(BackendServer.Request request) throws BackendServer.Failure {
        String me = server.user(request).get("accountId").getAsString();
        JsonObject label = ownLabel(request, me, "修改");
        label.addProperty("label", labelName(request, me, label));
        return BackendServer.result(true);
    }

    private Object deleteLabel(BackendServer.Request request) throws BackendServer.Failure {
        String me = server.user(request).get("accountId").getAsString();
        // Kept (marked deleted), so that the tasks that carry it still show its name.
        ownLabel(request, me, "删除").addProperty("deleted", true);
        return BackendServer.result(true);
    }

    private JsonObject ownLabel(BackendServer.Request request, String me, String what) throws BackendServer.Failure {
        JsonObject label = BackendServer.find(state.getAsJsonArray("taskLabels"), "id", request.required("id"));
        if (label == null || label.get("deleted").getAsBoolean() || !visible(label, me)) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "标签不存在");
        }
        if (label.get("owner").isJsonNull()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "系统标签不能" + what);
        }
        return label;
    }

    private String labelName(BackendServer.Request request, String me, JsonObject self) throws BackendServer.Failure {
        String name = request.param("label");
        if (name == null || name.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "标签名称不能为空");
        }
        name = name.trim();
        if (name.length() > MAX_LABEL) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "标签名称不能超过" + MAX_LABEL + "个字");
        }
        for (JsonElement element : state.getAsJsonArray("taskLabels")) {
            JsonObject label = element.getAsJsonObject();
            if (label != self && !label.get("deleted").getAsBoolean() && visible(label, me)
                    && label.get("label").getAsString().equals(name)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "标签已存在");
            }
        }
        return name;
    }

    private static boolean visible(JsonObject label, String me) {
        return label.get("owner").isJsonNull() || label.get("owner").getAsString().equals(me);
    }

    private static JsonObject labelResp(JsonObject label) {
        JsonObject resp = new JsonObject();
        resp.add("id", label.get("id"));
        resp.add("label", label.get("label"));
        return resp;
    }

    // ---- uploads, reports, people to @ ----

    /** An address for each uploaded file, served there. */
    private Object upload(BackendServer.Request request) throws BackendServer.Failure {
        return server.upload(request, "task/", state.getAsJsonArray("taskUploads"), false);
    }

    private Object reports(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject task = task(request);
        List<JsonObject> reports = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("taskReports")) {
            if (element.getAsJsonObject().get("taskId").getAsString().equals(task.get("taskId").getAsString())) {
                reports.add(element.getAsJsonObject());
            }
        }
        reports.sort(Comparator.comparing((JsonObject r) -> r.get("createdTime").getAsString()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject report : reports) {
            list.add(reportResp(user, task, report));
        }
        return list;
    }

    /** Adds a work report (no id) or edits the user's own (its id); executors of an open task only. */
    private Object saveReport(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject body = body(request);
        String me = user.get("accountId").getAsString();
        String taskId = text(body, "taskId");
        JsonObject task = task(taskId);
        open(task);
        if (!has(task, "executors", me)) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您不是该任务的执行人");
        }
        String content = text(body, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "汇报内容不能为空");
        }
        JsonArray images = new JsonArray();
        for (JsonElement image : array(body, "images")) {
            images.add(image.getAsString());
        }
        JsonObject report;
        String id = text(body, "id");
        if (id != null) {
            report = BackendServer.find(state.getAsJsonArray("taskReports"), "id", id);
            if (report == null || !report.get("taskId").getAsString().equals(taskId)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "汇报不存在");
            }
            if (!report.get("accountId").getAsString().equals(me)) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "只能修改自己的汇报");
            }
        } else {
            report = new JsonObject();
            report.addProperty("id", BackendServer.nextId(state.getAsJsonArray("taskReports"), "id"));
            report.addProperty("taskId", taskId);
            report.addProperty("accountId", me);
            report.addProperty("createdTime", BackendServer.now());
            state.getAsJsonArray("taskReports").add(report);
            record(state.getAsJsonArray("taskHistory"), task, me, "提交了工作汇报", LocalDateTime.now());
        }
        report.addProperty("content", content.trim());
        report.add("images", images);
        return reportResp(user, task, report);
    }

    private JsonObject reportResp(JsonObject user, JsonObject task, JsonObject report) {
        JsonObject resp = new JsonObject();
        resp.add("id", report.get("id"));
        resp.addProperty("taskId", task.get("taskId").getAsInt());
        resp.add("content", report.get("content"));
        resp.add("images", report.get("images"));
        String author = report.get("accountId").getAsString();
        JsonObject person = person(author);
        resp.addProperty("creatorName", name(person, author));
        resp.addProperty("creatorPhoto", photo(person));
        resp.addProperty("jobName", jobName(person));
        resp.addProperty("createdTime", dateTime(report.get("createdTime").getAsString()).format(MINUTE));
        resp.addProperty("editable", author.equals(user.get("accountId").getAsString()) && task.get("status").getAsInt() == 0);
        return resp;
    }

    /** The people of the task the user may @ in a reply: its creator, executors and followers but the user. */
    private Object ccList(BackendServer.Request request) throws BackendServer.Failure {
        String me = server.user(request).get("accountId").getAsString();
        JsonObject task = task(request);
        List<String> ids = new ArrayList<>();
        ids.add(task.get("createdBy").getAsString());
        for (String field : new String[]{"executors", "followers"}) {
            for (JsonElement id : task.getAsJsonArray(field)) {
                ids.add(id.getAsString());
            }
        }
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (String id : ids) {
            if (!id.equals(me) && !seen.contains(id)) {
                seen.add(id);
                JsonObject person = person(id);
                JsonObject cc = new JsonObject();
                cc.addProperty("ccId", id);
                cc.addProperty("name", name(person, id));
                cc.addProperty("photo", photo(person));
                list.add(cc);
            }
        }
        return list;
    }

    // ---- replies and history ----

    private Object replies(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        JsonObject task = task(request);
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("taskReplies")) {
            if (element.getAsJsonObject().get("taskId").getAsString().equals(task.get("taskId").getAsString())) {
                replies.add(element.getAsJsonObject());
            }
        }
        replies.sort(Comparator.comparing((JsonObject r) -> r.get("createdTime").getAsString())
                .thenComparing(r -> r.get("replyId").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject reply : replies) {
            JsonObject resp = replyResp(reply.get("replyId").getAsString(), task, reply.get("replierId").getAsString(),
                    reply.get("content").getAsString(), reply.get("createdTime").getAsString());
            resp.add("mediaList", reply.get("mediaList"));
            StringBuilder cc = new StringBuilder();
            for (JsonElement id : reply.getAsJsonArray("ccAccountIds")) {
                cc.append(cc.length() == 0 ? "" : ",").append(id.getAsString());
            }
            resp.addProperty("ccAccountIds", cc.toString());
            list.add(resp);
        }
        return list;
    }

    private Object history(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        JsonObject task = task(request);
        JsonArray list = new JsonArray();
        JsonArray history = state.getAsJsonArray("taskHistory");
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject entry = history.get(i).getAsJsonObject();
            if (entry.get("taskId").getAsString().equals(task.get("taskId").getAsString())) {
                list.add(replyResp("h" + (i + 1), task, entry.get("accountId").getAsString(),
                        entry.get("content").getAsString(), entry.get("time").getAsString()));
            }
        }
        return list;
    }

    /** A reply or comment of someone who takes part in the task; the new reply's id. */
    private Object addReply(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject body = body(request);
        String me = user.get("accountId").getAsString();
        String taskId = text(body, "taskId");
        JsonObject task = task(taskId);
        if (task.get("status").getAsInt() == 2) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "任务已取消，不能回复");
        }
        if (role(task, me) == -1) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您不是该任务的参与人");
        }
        String content = text(body, "content");
        JsonArray media = new JsonArray();
        for (JsonElement element : array(body, "mediaList")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject mediaItem = new JsonObject();
            mediaItem.add("url", item.get("url"));
            mediaItem.addProperty("type", item.has("type") ? item.get("type").getAsInt() : 0);
            media.add(mediaItem);
        }
        JsonArray cc = people(body, "ccAccountIds", "提醒的人");
        // A reply's "回复@name" prefix alone says nothing; the replied-to person is the first one reminded.
        String said = content == null ? "" : content.trim();
        String prefix = cc.size() == 0 ? null : "回复@" + name(person(cc.get(0).getAsString()), "");
        if (prefix != null && said.startsWith(prefix)) {
            said = said.substring(prefix.length()).trim();
        }
        if (said.isEmpty() && media.size() == 0) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "回复内容不能为空");
        }
        if (content != null && content.trim().length() > MAX_REPLY) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "回复内容不能超过" + MAX_REPLY + "字");
        }
        int id = BackendServer.nextId(state.getAsJsonArray("taskReplies"), "replyId");
        JsonObject reply = new JsonObject();
        reply.addProperty("replyId", String.valueOf(id));
        reply.addProperty("taskId", taskId);
        reply.addProperty("replierId", me);
        reply.addProperty("content", content == null ? "" : content.trim());
        reply.add("ccAccountIds", cc);
        reply.add("mediaList", media);
        reply.addProperty("createdTime", BackendServer.now());
        state.getAsJsonArray("taskReplies").add(reply);
        return id;
    }

    private JsonObject replyResp(String id, JsonObject task, String accountId, String content, String time) {
        JsonObject person = person(accountId);
        JsonObject resp = new JsonObject();
        resp.addProperty("replyId", id);
        resp.add("taskId", task.get("taskId"));
        resp.addProperty("replierId", accountId);
        resp.addProperty("replierAccountId", accountId);
        resp.addProperty("replierName", name(person, accountId));
        resp.addProperty("photo", photo(person));
        resp.addProperty("content", content);
        resp.addProperty("createdTime", dateTime(time).format(MINUTE));
        return resp;
    }

    private static void record(JsonArray history, JsonObject task, String accountId, String content, LocalDateTime time) {
        JsonObject entry = new JsonObject();
        entry.add("taskId", task.get("taskId"));
        entry.addProperty("accountId", accountId);
        entry.addProperty("content", content);
        entry.addProperty("time", time.format(SECOND));
        history.add(entry);
    }

    // ---- helpers ----

    private List<JsonObject> tasks() {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("operateTasks")) {
            tasks.add(element.getAsJsonObject());
        }
        return tasks;
    }

    private JsonObject find(String taskId) {
        return BackendServer.find(state.getAsJsonArray("operateTasks"), "taskId", taskId);
    }

    /** The task the request's taskId names. */
    private JsonObject task(BackendServer.Request request) throws BackendServer.Failure {
        return task(request.required("taskId"));
    }

    /** The task of that id (a body's taskId, null where it sent none). */
    private JsonObject task(String taskId) throws BackendServer.Failure {
        JsonObject task = taskId == null ? null : find(taskId);
        if (task == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "任务不存在");
        }
        return task;
    }

    private List<JsonObject> subTasks(JsonObject task) {
        List<JsonObject> subTasks = new ArrayList<>();
        for (JsonObject sub : tasks()) {
            if (sub.has("parentTaskId") && sub.get("parentTaskId").getAsString().equals(task.get("taskId").getAsString())) {
                subTasks.add(sub);
            }
        }
        return subTasks;
    }

    private List<JsonObject> labelsOf(JsonObject task) {
        List<JsonObject> labels = new ArrayList<>();
        for (JsonElement id : task.getAsJsonArray("labels")) {
            JsonObject label = BackendServer.find(state.getAsJsonArray("taskLabels"), "id", id.getAsString());
            if (label != null) {
                labels.add(label);
            }
        }
        return labels;
    }

    /** 0 the creator, 1 an executor, 2 a follower, -1 someone else. */
    private static int role(JsonObject task, String accountId) {
        if (accountId.equals(task.get("createdBy").getAsString())) {
            return 0;
        }
        if (has(task, "executors", accountId)) {
            return 1;
        }
        return has(task, "followers", accountId) ? 2 : -1;
    }

    private static boolean has(JsonObject task, String field, String accountId) {
        return task.getAsJsonArray(field).contains(new JsonPrimitive(accountId));
    }

    private JsonArray executorImages(JsonObject task) {
        JsonArray images = new JsonArray();
        for (JsonElement executor : task.getAsJsonArray("executors")) {
            String photo = photo(person(executor.getAsString()));
            if (!photo.isEmpty()) {
                images.add(photo);
            }
        }
        return images;
    }

    /** The person of that accountId. */
    private JsonObject person(String accountId) {
        return person(state, "accountId", accountId);
    }

    /** A signed-up user or a colleague of the operate tab's staff list, by that field (accountId, mobile). */
    static JsonObject person(JsonObject state, String field, String value) {
        JsonObject user = BackendServer.find(state.getAsJsonArray("users"), field, value);
        if (user == null && state.has("operateStaff")) {
            user = BackendServer.find(state.getAsJsonArray("operateStaff"), field, value);
        }
        return user;
    }

    private JsonObject userResp(String accountId) {
        JsonObject person = person(accountId);
        JsonObject resp = new JsonObject();
        resp.addProperty("accountId", accountId);
        resp.addProperty("name", name(person, accountId));
        resp.addProperty("mobile", person == null || !person.has("mobile") ? "" : person.get("mobile").getAsString());
        resp.addProperty("photo", photo(person));
        resp.addProperty("jobName", jobName(person));
        return resp;
    }

    private static String name(JsonObject person, String fallback) {
        return person == null ? fallback : person.get("name").getAsString();
    }

    /** The person's photo address; "" where there is none. */
    static String photo(JsonObject person) {
        JsonElement photo = person == null ? null : person.get("photo");
        return photo == null || photo.isJsonNull() ? "" : photo.getAsString();
    }

    /** The staff list's job, or the user's job in its first organization. */
    private static String jobName(JsonObject person) {
        if (person == null) {
            return "";
        }
        if (person.has("jobName")) {
            return person.get("jobName").getAsString();
        }
        JsonArray organizings = person.getAsJsonArray("organizings");
        if (organizings != null && organizings.size() > 0 && organizings.get(0).getAsJsonObject().has("jobName")) {
            return organizings.get(0).getAsJsonObject().get("jobName").getAsString();
        }
        return "";
    }

    /**
     * The request's JSON body. The add and edit screens send the task as Gson writes an
     * org.json JSONObject, that is its fields inside the object's own map field.
     */
    private static JsonObject body(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject body = request.body;
        if (body == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请求数据有误");
        }
        for (String wrapper : new String[]{"nameValuePairs", "map"}) {
            if (body.size() == 1 && body.has(wrapper) && body.get(wrapper).isJsonObject()) {
                return body.getAsJsonObject(wrapper);
            }
        }
        return body;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static JsonArray array(JsonObject body, String name) throws BackendServer.Failure {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return new JsonArray();
        }
        if (!value.isJsonArray()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "参数 " + name + " 有误");
        }
        return value.getAsJsonArray();
    }
}
