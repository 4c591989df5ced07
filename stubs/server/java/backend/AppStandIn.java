package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static backend.BackendServer.page;
import static backend.BackendServer.pages;

/**
 * The backend stand-in's answers for the app entries' APIs (home/app: knowledge repository, base
 * cases, BIP, BXT; home/ai).
 * State (app.json): "appRepository" (the knowledge files and folders: functionType 0 工作清单,
 * 1 SOP指导卡, 2 风险案例库, 3 信息化资讯, 4 社区经营案例库 whose entries are case articles; each
 * in the folder "folder", "/" being the root), "appBipAccounts" (BIP accounts and their passwords),
 * "appBipBindings" (which user has bound which BIP account, and the LRToken it got),
 * "appBipCategories" / "appBipDocs" (the headquarters notices), "appMenuClicks" (knowledge menu
 * clicks), "appBxtAccounts" / "appBxtSessions" / "appBxtCodes" (碧学堂 accounts, their logins and
 * the SMS codes "sent"), "appAiKnowledge" (the assistant's questions and answers; an answer is
 * picked by the keywords the question holds, "prompt" ones are offered on the assistant's page).
 * Collection marks are read from mine.json's "mineCollections" (MineStandIn answers collection/*):
 * type 3 for knowledge files, 4 for headquarters notices, 5 for base cases.
 */
final class AppStandIn {
    private static final int CASES = 4;
    private static final Random RANDOM = new Random();

    private final BackendServer server;
    private final JsonObject state;

    private AppStandIn(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    static void install(BackendServer server) {
        server.seed("app.json");
        new AppStandIn(server).routes();
    }

    private void routes() {
        // RepositoryApi
        server.route("POST", "knowledge/getOfficeList", this::officeList);
        server.route("POST", "knowledge/search", this::officeSearch);
        server.route("GET", "knowledge/get/officeFile", this::officeFile);
        // AppBipApi (knowledge/menu/list is HomeStandIn's)
        server.route("GET", "bip/category", this::bipCategories);
        server.route("GET", "bip/list/docs", this::bipDocs);
        server.route("GET", "bip/search", this::bipDoc);
        server.route("PUT", "bip/login", this::bipBind);
        server.route("POST", "knowledge/bip/bind", this::knowledgeBipBind);
        server.route("POST", "knowledge/menu/click", this::menuClick);
        server.route("GET", "bxt/get/token", this::bxtToken);
        server.route("POST", "bxt/get/smsCode", this::bxtSmsCode);
        server.route("POST", "bxt/login", this::bxtLogin);
        // AiHelperApi
        server.route("GET", "ai/ask/example", this::aiExamples);
        server.route("GET", "ai/ask/navigator", this::aiNavigator);
        server.route("GET", "ai/ask", this::aiAsk);
    }

    // ---- the knowledge repository ----

    /** A folder's files and folders (folders first, then the newest), a page of them. */
    private Object officeList(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        int functionType = request.intParam("functionType", 0);
        String path = normalPath(request.param("path"));
        if (!"/".equals(path) && folder(functionType, path) == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "目录不存在或已删除");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : items(functionType)) {
            if (path.equals(item.get("folder").getAsString())) {
                rows.add(item);
            }
        }
        return filePage(user, rows, request, path);
    }

    /** The files and folders of the function whose title holds the key, a page of them. */
    private Object officeSearch(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String key = request.param("searchKey");
        if (key == null || key.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "搜索不能为空哦~");
        }
        key = key.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : items(request.intParam("functionType", 0))) {
            if (title(item).toLowerCase(Locale.ROOT).contains(key)) {
                rows.add(item);
            }
        }
        return filePage(user, rows, request, null);
    }

    /** One file (or case article), with the user's collection mark. */
    private Object officeFile(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject item = BackendServer.find(state.getAsJsonArray("appRepository"), "id", request.required("id"));
        if (item == null || item.get("dir").getAsBoolean()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "文件不存在或已删除");
        }
        return fileBean(user, item);
    }

    private List<JsonObject> items(int functionType) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("appRepository")) {
            if (element.getAsJsonObject().get("functionType").getAsInt() == functionType) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    private JsonObject folder(int functionType, String path) {
        for (JsonObject item : items(functionType)) {
            if (item.get("dir").getAsBoolean() && path.equals(fullPath(item))) {
                return item;
            }
        }
        return null;
    }

    private JsonObject filePage(JsonObject user, List<JsonObject> rows, BackendServer.Request request, String path)
            throws BackendServer.Failure {
        rows.sort(Comparator.comparing((JsonObject item) -> !item.get("dir").getAsBoolean())
                .thenComparing(item -> item.get("createDate").getAsString(), Comparator.reverseOrder())
                .thenComparing(item -> item.get("id").getAsString()));
        JsonArray data = new JsonArray();
        for (JsonObject item : page(rows, request, 10)) {
            data.add(fileBean(user, item));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", request.intParam("page", 1));
        answer.addProperty("pages", pages(rows.size(), request, 10));
        if (path != null) {
            answer.addProperty("additional", path);
        }
        answer.add("data", data);
        return answer;
    }

    /** What RepositoryFileInfo reads: a folder's fullPath is its own path, a file's its folder's. */
    private JsonObject fileBean(JsonObject user, JsonObject item) {
        JsonObject bean = item.deepCopy();
        bean.remove("folder");
        bean.remove("functionType");
        bean.addProperty("fullPath", item.get("dir").getAsBoolean() ? fullPath(item) : item.get("folder").getAsString());
        if (!item.get("dir").getAsBoolean()) {
            String id = item.get("id").getAsString();
            String name = item.get("name").getAsString();
            bean.addProperty("url", server.keep("files/repository/" + id + "." + item.get("type").getAsString(),
                    BackendServer.made(name, item.has("size") ? item.get("size").getAsInt() : 0)));
            bean.addProperty("preview", "https://kb.wuye.example.cn/preview/" + id);
        }
        String type = item.get("functionType").getAsInt() == CASES ? "5" : "3";
        bean.addProperty("collection", TaskStandIn.collected(state, user, type, item.get("id").getAsString()) ? 1 : 0);
        return bean;
    }

    private static String fullPath(JsonObject item) {
        String folder = item.get("folder").getAsString();
        return ("/".equals(folder) ? "" : folder) + "/" + item.get("name").getAsString();
    }

    private static String title(JsonObject item) {
        return item.has("publishTitle") ? item.get("publishTitle").getAsString() : item.get("name").getAsString();
    }

    /** "", null and "/" are the root; a trailing "/" is dropped. */
    private static String normalPath(String path) {
        if (path == null || path.trim().isEmpty()) {
            return "/";
        }
        path = path.trim();
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.startsWith("/") ? path : "/" + path;
    }

    // ---- BIP: the headquarters notices, readable once the user has bound a BIP account ----

    private Object bipCategories(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        JsonArray answer = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("text", "全部");
        all.addProperty("value", "");
        answer.add(all);
        answer.addAll(state.getAsJsonArray("appBipCategories"));
        return answer;
    }

    /** The notices of the category (all for none) whose title holds the search keys, newest first. */
    private Object bipDocs(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject binding = bipBinding(user);
        String category = request.param("fdCategoryId");
        String key = request.param("searchKeys");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("appBipDocs")) {
            JsonObject doc = element.getAsJsonObject();
            if ((category == null || category.isEmpty() || category.equals(doc.get("categoryId").getAsString()))
                    && (key == null || doc.get("text").getAsString().contains(key.trim()))) {
                rows.add(doc);
            }
        }
        rows.sort(Comparator.comparing((JsonObject doc) -> doc.get("created").getAsString()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject doc : page(rows, request, 10)) {
            data.add(bipDocBean(user, doc));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pages", pages(rows.size(), request, 10));
        answer.addProperty("LRToken", binding.get("LRToken").getAsString());
        answer.add("data", data);
        return answer;
    }

    /** One notice (opened from a push, a message or a collection): its page and collection mark. */
    private Object bipDoc(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject binding = bipBinding(user);
        JsonObject doc = BackendServer.find(state.getAsJsonArray("appBipDocs"), "id", request.required("id"));
        if (doc == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该公文不存在或已撤回");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("url", bipHref(doc));
        answer.addProperty("LRToken", binding.get("LRToken").getAsString());
        answer.addProperty("collected", TaskStandIn.collected(state, user, "4", doc.get("id").getAsString()));
        return answer;
    }

    private JsonObject bipDocBean(JsonObject user, JsonObject doc) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", doc.get("id").getAsString());
        bean.addProperty("text", doc.get("text").getAsString());
        bean.addProperty("href", bipHref(doc));
        JsonObject category = BackendServer.find(state.getAsJsonArray("appBipCategories"), "value",
                doc.get("categoryId").getAsString());
        bean.addProperty("catename", category == null ? "" : category.get("text").getAsString());
        bean.addProperty("creator", doc.get("creator").getAsString());
        bean.addProperty("created", doc.get("created").getAsString());
        bean.addProperty("collected", TaskStandIn.collected(state, user, "4", doc.get("id").getAsString()));
        return bean;
    }

    private static String bipHref(JsonObject doc) {
        return "https://bip.wuye.example.cn/docs/" + doc.get("id").getAsString();
    }

    /** The user's BIP binding; code -1 (the app then offers the BIP login) when there is none. */
    private JsonObject bipBinding(JsonObject user) throws BackendServer.Failure {
        JsonObject binding = BackendServer.find(state.getAsJsonArray("appBipBindings"), "userId", user.get("id").getAsString());
        if (binding == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您还未绑定BIP账号，请先登录BIP");
        }
        return binding;
    }

    /** Binds a BIP account (by its password, or from the H5 page by the account alone). */
    private Object bipBind(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject account;
        if (request.param("bipAccount") != null) {
            account = BackendServer.find(state.getAsJsonArray("appBipAccounts"), "account", request.required("bipAccount").trim());
            if (account == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "BIP账号不存在");
            }
        } else {
            account = bipAccount(request);
        }
        bind(user, account);
        JsonObject result = new JsonObject();
        result.addProperty("result", "true");
        return result;
    }

    /** Binds a BIP account for a knowledge menu entry and hands back the cookie its page reads. */
    private Object knowledgeBipBind(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject account = bipAccount(request);
        request.required("menuId");
        JsonObject binding = bind(user, account);
        JsonObject cookie = new JsonObject();
        cookie.addProperty("key", "LRToken");
        cookie.addProperty("value", binding.get("LRToken").getAsString());
        cookie.addProperty("path", "/");
        cookie.addProperty("domain", ".wuye.example.cn");
        JsonObject answer = new JsonObject();
        answer.add("cookie", cookie);
        return answer;
    }

    private JsonObject bipAccount(BackendServer.Request request) throws BackendServer.Failure {
        String name = request.param("account");
        String password = request.param("password");
        if (name == null || name.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请输入BIP账号");
        }
        if (password == null || password.isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请输入BIP密码");
        }
        JsonObject account = BackendServer.find(state.getAsJsonArray("appBipAccounts"), "account", name.trim());
        if (account == null || !password.equals(account.get("password").getAsString())) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "BIP账号或密码错误");
        }
        return account;
    }

    /** The user's binding to the account, replacing any earlier one; a new LRToken each time. */
    private JsonObject bind(JsonObject user, JsonObject account) {
        JsonArray bindings = state.getAsJsonArray("appBipBindings");
        String userId = user.get("id").getAsString();
        JsonObject old = BackendServer.find(bindings, "userId", userId);
        if (old != null) {
            bindings.remove(old);
        }
        String name = account.get("account").getAsString();
        JsonObject binding = new JsonObject();
        binding.addProperty("userId", userId);
        binding.addProperty("account", name);
        binding.addProperty("LRToken", "LR-" + name + "-" + Long.toString(System.nanoTime(), 36));
        bindings.add(binding);
        return binding;
    }

    private Object menuClick(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject click = new JsonObject();
        click.addProperty("userId", user.get("id").getAsString());
        click.addProperty("menuId", request.required("menuId"));
        click.addProperty("groupId", request.param("groupId"));
        state.getAsJsonArray("appMenuClicks").add(click);
        JsonObject result = new JsonObject();
        result.addProperty("result", "true");
        return result;
    }

    // ---- 碧学堂 (BXT): a token for a mobile that has logged in there, or an SMS-code login ----

    private Object bxtToken(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        String mobile = bxtMobile(request);
        JsonObject session = BackendServer.find(state.getAsJsonArray("appBxtSessions"), "mobile", mobile);
        if (session == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "您尚未登录碧学堂，请先登录");
        }
        return bxtBean(session);
    }

    private Object bxtSmsCode(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        String mobile = bxtMobile(request);
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        state.getAsJsonObject("appBxtCodes").addProperty(mobile, code);
        System.out.println("[SMS stand-in] 碧学堂 " + mobile + " 验证码 " + code);
        JsonObject result = new JsonObject();
        result.addProperty("result", "true");
        return result;
    }

    private Object bxtLogin(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        String mobile = bxtMobile(request);
        String code = request.param("verificationCode");
        if (code == null || code.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请输入验证码");
        }
        JsonObject codes = state.getAsJsonObject("appBxtCodes");
        if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(code.trim())) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "验证码错误或已失效");
        }
        codes.remove(mobile);
        JsonArray sessions = state.getAsJsonArray("appBxtSessions");
        JsonObject old = BackendServer.find(sessions, "mobile", mobile);
        if (old != null) {
            sessions.remove(old);
        }
        JsonObject session = new JsonObject();
        session.addProperty("mobile", mobile);
        session.addProperty("bxtToken", "BXT-" + mobile + "-" + Long.toString(System.nanoTime(), 36));
        sessions.add(session);
        return bxtBean(session);
    }

    private String bxtMobile(BackendServer.Request request) throws BackendServer.Failure {
        String mobile = request.param("mobile");
        if (mobile == null || !mobile.trim().matches("1\\d{10}")) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "请输入正确的手机号码");
        }
        mobile = mobile.trim();
        if (BackendServer.find(state.getAsJsonArray("appBxtAccounts"), "mobile", mobile) == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "该手机号未开通碧学堂账号");
        }
        return mobile;
    }

    private static JsonObject bxtBean(JsonObject session) {
        JsonObject bean = new JsonObject();
        bean.addProperty("bxtToken", session.get("bxtToken").getAsString());
        bean.addProperty("bxtFrontUrl", "https://bxt.wuye.example.cn/h5/index.html");
        return bean;
    }

    // ---- the assistant (语音助手) ----

    /** The questions it can answer, as examples of what to say. */
    private Object aiExamples(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        JsonArray answer = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("appAiKnowledge")) {
            answer.add(element.getAsJsonObject().get("question").getAsString());
        }
        return answer;
    }

    /** The greeting for the user, the count of headquarters notices, and the offered questions. */
    private Object aiNavigator(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        int hour = LocalTime.now().getHour();
        String greeting = hour < 12 ? "上午好" : hour < 18 ? "下午好" : "晚上好";

        String value = "共" + state.getAsJsonArray("appBipDocs").size() + "篇总部发文";
        JsonArray digits = new JsonArray();
        for (int i = 0; i < value.length(); i++) {
            if (Character.isDigit(value.charAt(i))) {
                digits.add(i);
            }
        }
        JsonObject notices = new JsonObject();
        notices.addProperty("icon", "");
        notices.addProperty("text", "发文");
        notices.addProperty("value", value);
        notices.add("highLightValueIndex", digits);
        notices.addProperty("highLightValueColor", "#F5A623");
        notices.addProperty("clientType", "native");
        notices.addProperty("androidActivity", "com.home.activity.BipActivity");
        JsonArray content = new JsonArray();
        content.add(notices);
        JsonObject attention = new JsonObject();
        attention.addProperty("title", "今日关注");
        attention.add("content", content);
        JsonObject top = new JsonObject();
        top.addProperty("helloBrief", user.get("name").getAsString() + "，" + greeting + "，有什么可以帮您？");
        top.add("attention", attention);

        JsonArray mid = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("appAiKnowledge")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has("prompt") && entry.get("prompt").getAsBoolean()) {
                JsonObject prompt = new JsonObject();
                prompt.addProperty("icon", "");
                prompt.addProperty("text", entry.get("question").getAsString());
                mid.add(prompt);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("top", top);
        answer.add("mid", mid);
        return answer;
    }

    /** The answer whose keywords the question holds most of (the first such on a tie). */
    private Object aiAsk(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        String speech = request.param("speech");
        if (speech == null || speech.trim().isEmpty()) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "没有听清您的问题，请再说一遍");
        }
        JsonObject best = null;
        int bestScore = 0;
        for (JsonElement element : state.getAsJsonArray("appAiKnowledge")) {
            JsonObject entry = element.getAsJsonObject();
            int score = 0;
            for (JsonElement keyword : entry.getAsJsonArray("keywords")) {
                if (speech.contains(keyword.getAsString())) {
                    score++;
                }
            }
            if (score > bestScore) {
                best = entry;
                bestScore = score;
            }
        }
        if (best == null) {
            throw new BackendServer.Failure(BackendServer.CODE_FAIL, "抱歉，我还不会回答“" + speech.trim() + "”，换个问法试试吧");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("styleType", best.get("styleType").getAsInt());
        answer.add("items", best.getAsJsonArray("items").deepCopy());
        return answer;
    }
}
