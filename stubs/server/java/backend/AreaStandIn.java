package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static backend.BackendServer.now;
import static backend.BackendServer.string;

/**
 * The backend stand-in's answers for the organization APIs (mine/area: switch, apply, companies, jobs; mine/Invitation; mine/team).
 * State (area.json): "areaCorps" (the companies and their root organ), "areaOrgans" (the organization
 * tree: organType "1" region, "2" project, "3" head office: the company and its departments, as
 * the app numbers them), "areaJobs" (the jobs each organ type offers), "areaMembers" (who holds
 * which job in which organ; adminType 0 member, 1 administrator of that organ), "areaProposals"
 * (applications to join: auditStatus "0" pending, "1" approved, "2" refused) and "areaInvitations"
 * (the SMS invitations sent, with the people invited, and the WeChat ones).
 * A user's organizations are data.json's users' "organizings" (what `GET user/organizings` returns):
 * the first approved one is the current one, and applications, audits, switches and edits keep
 * them in step with the members and applications here.
 */
final class AreaStandIn {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final BackendServer server;
    private final JsonObject state;

    private AreaStandIn(BackendServer server) {
        this.server = server;
        this.state = server.state();
    }

    static void install(BackendServer server) {
        server.seed("area.json");
        AreaStandIn area = new AreaStandIn(server);

        // AreaApi: the user's organizations and switching between them.
        server.route("GET", "user/organizings/list", area::organizingsByRegion);
        server.route("GET", "user/organizings/list/search", area::searchOrganizings);
        server.route("POST", "user/organizings/change", area::changeOrganizing);
        server.route("GET", "user/organizings/list/query", area::accountOrganizings);

        // AuthApi: applying to join an organization and its pickers.
        server.route("POST", "propose", area::propose);
        server.route("GET", "organs", area::organs);
        server.route("GET", "jobs", request -> area.jobs(request, false));
        server.route("GET", "user/cooperations", request -> server.user(request).get("cooperation"));
        server.route("GET", "organs/head/office", area::departments);
        server.route("GET", "jobs/head/office", request -> area.jobs(request, true));

        // InvitationApi: invitations, applicants and their audit.
        server.route("GET", "invite/getMyInviter", area::myInvitees);
        server.route("GET", "invite/proposerCount", area::proposerCount);
        server.route("GET", "invite/getCountryRanking", area::countryRanking);
        server.route("POST", "invite/massage", request -> area.invitation(request, "sms"));
        server.route("POST", "invite/wechat", request -> area.invitation(request, "wechat"));
        server.route("GET", "invite/proposers", area::proposers);
        server.route("PUT", "invite/audit", area::audit);
        server.route("PUT", "invite/audit/edit", area::auditWithCorrection);
        server.route("GET", "invite/apply/records", area::applyRecords);
        // MessageApi's 审批详情, opened from the application records and messages.
        server.route("GET", "propose/details", area::proposalDetails);

        // TeamApi: the organization tree and its members.
        server.route("GET", "organs/team", area::team);
        server.route("GET", "organs/team/list", area::organizationLevel);
        server.route("GET", "organs/team/list/search", area::searchTeam);
        server.route("GET", "accounts", area::teamMembers);
        server.route("GET", "accounts/organ", request -> area.scopeMembers(request, false));
        server.route("GET", "accounts/organ/member", request -> area.scopeMembers(request, true));
        server.route("GET", "account", area::memberDetails);
        server.route("PUT", "account", area::updateMember);
        server.route("DELETE", "account", area::deleteMember);
    }

    // ---- AreaApi ----

    /** 查询子组织列表: the user's organizations, grouped by region. */
    private Object organizingsByRegion(BackendServer.Request request) throws BackendServer.Failure {
        return byRegion(switchRows(server.user(request), null));
    }

    /**
     * 查询用户所有的公司及三级项目（搜索）: the user's organizations whose name, region or company
     * contains the key, as one group: type 2 (companies, regions, projects) when they span
     * several companies, type 1 (regions, projects) when several regions, else type 0 (projects).
     */
    private Object searchOrganizings(BackendServer.Request request) throws BackendServer.Failure {
        List<JsonObject> rows = switchRows(server.user(request), request.param("key"));
        JsonArray answer = new JsonArray();
        if (rows.isEmpty()) {
            return answer;
        }
        Set<Integer> corps = new LinkedHashSet<>();
        Set<String> regions = new LinkedHashSet<>();
        for (JsonObject row : rows) {
            corps.add(row.get("corpId").getAsInt());
            regions.add(row.get("parentOrgan").getAsString());
        }
        JsonObject group = new JsonObject();
        if (corps.size() > 1) {
            JsonArray companies = new JsonArray();
            for (int corpId : corps) {
                List<JsonObject> ofCorp = new ArrayList<>();
                for (JsonObject row : rows) {
                    if (row.get("corpId").getAsInt() == corpId) {
                        ofCorp.add(row);
                    }
                }
                JsonObject company = new JsonObject();
                company.addProperty("corpId", corpId);
                company.addProperty("corpName", corpName(corpId));
                company.add("organList", byRegion(ofCorp));
                companies.add(company);
            }
            group.addProperty("type", 2);
            group.add("list", companies);
        } else if (regions.size() > 1) {
            group.addProperty("type", 1);
            group.add("list", byRegion(rows));
        } else {
            group.addProperty("type", 0);
            group.add("list", projectRows(rows));
        }
        answer.add(group);
        return answer;
    }

    /** 变更组织: the chosen approved organization becomes the user's current one (the first). */
    private Object changeOrganizing(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String organId = request.param("organId");
        if (blank(organId)) {
            throw fail("请选择要切换的区域/项目");
        }
        JsonArray organizings = user.getAsJsonArray("organizings");
        int chosen = -1;
        for (int i = 0; i < organizings.size(); i++) {
            JsonObject organizing = organizings.get(i).getAsJsonObject();
            if (organId.equals(string(organizing, "organId"))) {
                chosen = i;
            }
        }
        if (chosen < 0) {
            throw fail("您不在该区域/项目中，无法切换");
        }
        JsonObject organizing = organizings.get(chosen).getAsJsonObject();
        if (organizing.get("aduitStatus").getAsInt() != 1) {
            throw fail("该区域/项目的申请尚未通过审核");
        }
        String corpId = request.param("corpId");
        if (!blank(corpId) && !corpId.equals(organizing.get("corpId").getAsString())) {
            throw fail("所选公司与区域/项目不符");
        }
        organizings.remove(chosen);
        JsonArray reordered = new JsonArray();
        reordered.add(organizing);
        reordered.addAll(organizings);
        user.add("organizings", reordered);

        // The company of the current organization becomes the default one.
        JsonArray cooperation = user.getAsJsonArray("cooperation");
        if (cooperation != null) {
            for (JsonElement element : cooperation) {
                JsonObject corp = element.getAsJsonObject();
                corp.addProperty("default", corp.get("corpId").getAsString().equals(organizing.get("corpId").getAsString()));
            }
        }
        return organizing;
    }

    /** 多组织: where an account works, grouped by region. */
    private Object accountOrganizings(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        String accountId = request.required("accountId");
        Map<String, JsonArray> regions = new LinkedHashMap<>();
        JsonObject any = null;
        for (JsonObject member : members()) {
            if (!accountId.equals(string(member, "accountId"))) {
                continue;
            }
            any = member;
            JsonObject organ = organ(string(member, "organId"));
            JsonObject parent = organ(string(organ, "parentId"));
            JsonObject job = job(string(member, "jobId"));
            JsonObject item = new JsonObject();
            item.addProperty("jobName", string(job, "jobName"));
            item.addProperty("jobId", string(job, "jobId"));
            item.addProperty("organName", string(organ, "organName"));
            item.addProperty("organId", string(organ, "organId"));
            item.addProperty("organType", string(organ, "organType"));
            item.addProperty("parentId", string(organ, "parentId"));
            item.addProperty("parentName", string(parent, "organName"));
            regions.computeIfAbsent(groupName(organ), name -> new JsonArray()).add(item);
        }
        if (any == null) {
            throw fail("该成员不存在");
        }
        JsonArray organizings = new JsonArray();
        for (Map.Entry<String, JsonArray> region : regions.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("parentOrgan", region.getKey());
            group.add("organItems", region.getValue());
            organizings.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("name", string(any, "name"));
        answer.addProperty("photo", string(any, "photo"));
        answer.add("organizings", organizings);
        return answer;
    }

    /** The user's approved organizations matching the key, in the tree's order, as switch rows. */
    private List<JsonObject> switchRows(JsonObject user, String key) {
        JsonArray organizings = user.getAsJsonArray("organizings");
        String current = null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : organizings) {
            JsonObject organizing = element.getAsJsonObject();
            if (organizing.get("aduitStatus").getAsInt() != 1) {
                continue;
            }
            if (current == null) {
                current = string(organizing, "organId");
            }
            JsonObject organ = organ(string(organizing, "organId"));
            String region = groupName(organ);
            String corpName = corpName(organ.get("corpId").getAsInt());
            if (!blank(key) && !string(organ, "organName").contains(key.trim())
                    && !region.contains(key.trim()) && !corpName.contains(key.trim())) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("organId", string(organ, "organId"));
            row.addProperty("organName", string(organ, "organName"));
            row.addProperty("corpId", organ.get("corpId").getAsInt());
            row.addProperty("viewType", 0);
            row.addProperty("parentOrgan", region);
            rows.add(row);
        }
        for (JsonObject row : rows) {
            row.addProperty("default", string(row, "organId").equals(current));
        }
        rows.sort(Comparator.comparingInt(row -> organIndex(string(row, "organId"))));
        return rows;
    }

    private JsonArray byRegion(List<JsonObject> rows) {
        Map<String, List<JsonObject>> regions = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            regions.computeIfAbsent(string(row, "parentOrgan"), name -> new ArrayList<>()).add(row);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> region : regions.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("parentOrgan", region.getKey());
            group.add("organItems", projectRows(region.getValue()));
            groups.add(group);
        }
        return groups;
    }

    private static JsonArray projectRows(List<JsonObject> rows) {
        JsonArray items = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = row.deepCopy();
            item.remove("parentOrgan");
            items.add(item);
        }
        return items;
    }

    // ---- AuthApi ----

    /** 提交申请: an application of the signed-in user to join an organ in a job. */
    private Object propose(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String mobile = request.param("mobile");
        if (blank(mobile) || !MOBILE.matcher(mobile.trim()).matches()) {
            throw fail("手机号码格式不正确");
        }
        String name = request.param("name");
        if (blank(name)) {
            throw fail("请输入姓名");
        }
        if (blank(request.param("organId"))) {
            throw fail("请选择所在地");
        }
        JsonObject organ = organ(request.param("organId"));
        if (organ == null) {
            throw fail("所选区域/项目不存在");
        }
        JsonObject job = job(request.param("jobId"));
        if (job == null || !string(job, "organType").equals(string(organ, "organType"))) {
            throw fail("请选择岗位");
        }
        String accountId = string(user, "accountId");
        String organId = string(organ, "organId");
        if (member(accountId, organId) != null) {
            throw fail("您已是" + string(organ, "organName") + "的成员");
        }
        for (JsonObject proposal : proposals()) {
            if (accountId.equals(string(proposal, "accountId")) && organId.equals(string(proposal, "organId"))
                    && "0".equals(string(proposal, "auditStatus"))) {
                throw fail("您已申请加入" + string(organ, "organName") + "，请等待审核");
            }
        }

        JsonObject proposal = new JsonObject();
        proposal.addProperty("id", "pr" + (state.getAsJsonArray("areaProposals").size() + 1));
        proposal.addProperty("accountId", accountId);
        proposal.addProperty("userId", string(user, "id"));
        proposal.addProperty("userName", name.trim());
        proposal.addProperty("proposer", name.trim());
        proposal.addProperty("mobile", mobile.trim());
        proposal.addProperty("proposerRemark", request.param("remark") == null ? "" : request.param("remark").trim());
        proposal.addProperty("proposeDate", now());
        proposal.addProperty("organId", organId);
        proposal.addProperty("jobId", string(job, "jobId"));
        proposal.add("inviterAccountId", JsonNull.INSTANCE);
        proposal.addProperty("auditStatus", "0");
        state.getAsJsonArray("areaProposals").add(proposal);

        // The application joins the user's organizations as pending: first only when the user has
        // no approved organization yet (the app then shows that it is being audited).
        JsonObject organizing = organizing(user, name.trim(), organ, job, 0, 0, "");
        JsonArray organizings = user.getAsJsonArray("organizings");
        removeOrganizing(user, organId);
        boolean hasApproved = false;
        for (JsonElement element : organizings) {
            hasApproved |= element.getAsJsonObject().get("aduitStatus").getAsInt() == 1;
        }
        if (hasApproved) {
            organizings.add(organizing);
        } else {
            JsonArray reordered = new JsonArray();
            reordered.add(organizing);
            reordered.addAll(organizings);
            user.add("organizings", reordered);
        }
        return organizing;
    }

    /**
     * 查询多组织: without an organId the regions of the user's company, with one its projects;
     * organName filters by name.
     */
    private Object organs(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String organId = request.param("organId");
        String parentId;
        String organType;
        if (blank(organId)) {
            parentId = rootOf(corpOf(user));
            organType = "1";
        } else {
            JsonObject parent = organ(organId);
            if (parent == null) {
                throw fail("所选区域不存在");
            }
            parentId = organId;
            organType = "2";
        }
        return sysOrgans(parentId, organType, request.param("organName"));
    }

    /** 查询总部部门: the head office departments of the user's company. */
    private Object departments(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        return sysOrgans(rootOf(corpOf(user)), "3", request.param("organName"));
    }

    private JsonArray sysOrgans(String parentId, String organType, String name) {
        JsonArray answer = new JsonArray();
        JsonObject parent = organ(parentId);
        for (JsonObject organ : children(parentId)) {
            if (!organType.equals(string(organ, "organType"))) {
                continue;
            }
            if (!blank(name) && !string(organ, "organName").contains(name.trim())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("organId", string(organ, "organId"));
            item.addProperty("organName", string(organ, "organName"));
            item.addProperty("fromDepart", "3".equals(organType));
            item.addProperty("corpId", organ.get("corpId").getAsString());
            item.addProperty("organType", "2".equals(organType) ? "project" : "organ");
            item.addProperty("parentId", parentId);
            item.addProperty("parentName", string(parent, "organName"));
            answer.add(item);
        }
        return answer;
    }

    /** 查询岗位 / 查询总部岗位: the jobs the organ offers, filtered by name. */
    private Object jobs(BackendServer.Request request, boolean headOffice) throws BackendServer.Failure {
        server.user(request);
        String organId = request.param("organId");
        if (blank(organId)) {
            throw fail(headOffice ? "请先选择部门" : "请先选择所在地");
        }
        JsonObject organ = organ(organId);
        if (organ == null) {
            throw fail("所选区域/项目不存在");
        }
        if (headOffice != "3".equals(string(organ, "organType"))) {
            throw fail(headOffice ? "请先选择总部部门" : "总部部门的岗位请在部门中选择");
        }
        String name = request.param("jobName");
        JsonArray items = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("areaJobs")) {
            JsonObject job = element.getAsJsonObject();
            if (!string(job, "organType").equals(string(organ, "organType"))) {
                continue;
            }
            if (!blank(name) && !string(job, "jobName").contains(name.trim())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("jobId", string(job, "jobId"));
            item.addProperty("jobName", string(job, "jobName"));
            item.addProperty("jobTypeName", string(job, "jobTypeName"));
            item.addProperty("corpId", organ.get("corpId").getAsString());
            item.addProperty("organId", organId);
            item.addProperty("organName", string(organ, "organName"));
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    // ---- InvitationApi ----

    /** 我邀请的人: those whose application, made on the user's invitation, was approved. */
    private Object myInvitees(BackendServer.Request request) throws BackendServer.Failure {
        String accountId = string(server.user(request), "accountId");
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject proposal : proposals()) {
            if (accountId.equals(string(proposal, "inviterAccountId")) && "1".equals(string(proposal, "auditStatus"))) {
                joined.add(proposal);
            }
        }
        joined.sort(Comparator.comparing((JsonObject proposal) -> string(proposal, "auditDate")).reversed());
        JsonArray answer = new JsonArray();
        for (JsonObject proposal : joined) {
            JsonObject item = new JsonObject();
            item.addProperty("id", string(proposal, "id"));
            item.addProperty("proposer", string(proposal, "proposer"));
            item.addProperty("photo", "");
            item.addProperty("enterDate", string(proposal, "auditDate"));
            answer.add(item);
        }
        return answer;
    }

    /** 申请数量: the pending applications the user may audit. */
    private Object proposerCount(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        int count = 0;
        String root = adminRoot(user);
        if (root != null) {
            for (JsonObject proposal : proposals()) {
                if ("0".equals(string(proposal, "auditStatus")) && within(root, string(proposal, "organId"))) {
                    count++;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(count));
        return answer;
    }

    /** 全国排名: the inviters by the number of their invitees who joined, most first. */
    private Object countryRanking(BackendServer.Request request) throws BackendServer.Failure {
        server.user(request);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject proposal : proposals()) {
            String inviter = string(proposal, "inviterAccountId");
            if (inviter != null && "1".equals(string(proposal, "auditStatus"))) {
                counts.merge(inviter, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray answer = new JsonArray();
        int ranking = 0;
        for (Map.Entry<String, Integer> entry : ranked) {
            JsonObject member = BackendServer.find(state.getAsJsonArray("areaMembers"), "accountId", entry.getKey());
            if (member == null) {
                continue;
            }
            JsonObject organ = organ(string(member, "organId"));
            JsonObject item = new JsonObject();
            item.addProperty("ranking", String.valueOf(++ranking));
            item.addProperty("name", string(member, "name"));
            item.addProperty("photo", string(member, "photo"));
            item.addProperty("organ", regionName(organ));
            item.addProperty("comm", "2".equals(string(organ, "organType")) ? string(organ, "organName") : "");
            item.addProperty("count", String.valueOf(entry.getValue()));
            answer.add(item);
        }
        return answer;
    }

    /**
     * 发送邀请短信 / 邀请微信好友: the invitation is recorded for the user; the SMS one with the
     * people its body lists, [{name, phone}], each phone a mobile number.
     */
    private Object invitation(BackendServer.Request request, String channel) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject invitation = new JsonObject();
        invitation.addProperty("channel", channel);
        invitation.addProperty("accountId", string(user, "accountId"));
        if ("sms".equals(channel)) {
            if (request.json == null || !request.json.isJsonArray() || request.json.getAsJsonArray().size() == 0) {
                throw fail("请输入手机号码");
            }
            JsonArray invitees = new JsonArray();
            for (JsonElement element : request.json.getAsJsonArray()) {
                JsonObject invitee = element.isJsonObject() ? element.getAsJsonObject() : null;
                String phone = string(invitee, "phone");
                if (phone == null || !MOBILE.matcher(phone).matches()) {
                    throw fail("手机号码有误：" + (phone == null ? "" : phone));
                }
                JsonObject person = new JsonObject();
                person.addProperty("name", string(invitee, "name"));
                person.addProperty("phone", phone);
                invitees.add(person);
            }
            invitation.add("invitees", invitees);
        }
        invitation.addProperty("at", now());
        state.getAsJsonArray("areaInvitations").add(invitation);
        return "sms".equals(channel) ? "发送成功" : "邀请成功";
    }

    /** 获取申请列表: the applications of one audit status that the user may audit, paged. */
    private Object proposers(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String status = request.param("status");
        if (!"0".equals(status) && !"1".equals(status) && !"2".equals(status)) {
            throw fail("审核状态不正确");
        }
        String root = auditRoot(user);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject proposal : proposals()) {
            if (status.equals(string(proposal, "auditStatus")) && within(root, string(proposal, "organId"))) {
                matching.add(proposal);
            }
        }
        String dateField = "0".equals(status) ? "proposeDate" : "auditDate";
        matching.sort(Comparator.comparing((JsonObject proposal) -> string(proposal, dateField)).reversed());
        return proposalPage(matching, request);
    }

    /** 申请记录: the user's own applications, latest first, paged. */
    private Object applyRecords(BackendServer.Request request) throws BackendServer.Failure {
        String accountId = string(server.user(request), "accountId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject proposal : proposals()) {
            if (accountId.equals(string(proposal, "accountId"))) {
                mine.add(proposal);
            }
        }
        mine.sort(Comparator.comparing((JsonObject proposal) -> string(proposal, "proposeDate")).reversed());
        return proposalPage(mine, request);
    }

    /** A page of the applications' views as {pages, data, total}. */
    private JsonObject proposalPage(List<JsonObject> proposals, BackendServer.Request request) throws BackendServer.Failure {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject proposal : proposals) {
            views.add(proposalView(proposal));
        }
        JsonObject answer = (JsonObject) page(views, request, "data");
        answer.addProperty("total", proposals.size());
        return answer;
    }

    /** 申请审批: approves ("1") or refuses ("2", with the reason in remark) a pending application. */
    private Object audit(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String status = request.param("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw fail("审核状态不正确");
        }
        JsonObject proposal = auditable(user, request.required("id"));
        String remark = request.param("remark");
        if ("2".equals(status)) {
            if (blank(remark)) {
                throw fail("请输入拒绝理由");
            }
            pending(proposal);
            refuse(user, proposal, remark.trim());
            return "审批已拒绝";
        }
        pending(proposal);
        approve(user, proposal, string(proposal, "organId"), string(proposal, "jobId"), string(proposal, "proposer"), false);
        return "审批已通过";
    }

    /** 数据纠错: approves a pending application with the place, job and name corrected. */
    private Object auditWithCorrection(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject proposal = auditable(user, request.required("id"));
        pending(proposal);
        String organId = blank(request.param("targetOrganId")) ? string(proposal, "organId") : request.param("targetOrganId");
        JsonObject organ = organ(organId);
        if (organ == null) {
            throw fail("请选择所在地");
        }
        if (!within(auditRoot(user), organId)) {
            throw fail("您没有将成员分配到" + string(organ, "organName") + "的权限");
        }
        JsonObject job = job(request.param("targetJobId"));
        if (job == null || !string(job, "organType").equals(string(organ, "organType"))) {
            throw fail("请选择岗位");
        }
        String name = blank(request.param("userName")) ? string(proposal, "proposer") : request.param("userName").trim();
        approve(user, proposal, organId, string(job, "jobId"), name, "true".equals(request.param("admin")));
        return "审批已通过";
    }

    /** 审批详情: an application as its applicant or one who may audit it sees it. */
    private Object proposalDetails(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject proposal = proposal(request.required("id"));
        String root = adminRoot(user);
        boolean mayAudit = root != null && within(root, string(proposal, "organId"));
        if (!mayAudit && !string(user, "accountId").equals(string(proposal, "accountId"))) {
            throw fail("您没有查看该申请的权限");
        }
        JsonObject view = proposalView(proposal);
        view.addProperty("editFlag", mayAudit);
        view.addProperty("editPrivilegeOrganizing", string(organ(string(proposal, "organId")), "organName"));
        return view;
    }

    private JsonObject auditable(JsonObject user, String id) throws BackendServer.Failure {
        JsonObject proposal = proposal(id);
        if (!within(auditRoot(user), string(proposal, "organId"))) {
            throw fail("您没有审批该申请的权限");
        }
        return proposal;
    }

    private JsonObject proposal(String id) throws BackendServer.Failure {
        JsonObject proposal = BackendServer.find(state.getAsJsonArray("areaProposals"), "id", id);
        if (proposal == null) {
            throw fail("该申请不存在");
        }
        return proposal;
    }

    private static void pending(JsonObject proposal) throws BackendServer.Failure {
        if (!"0".equals(string(proposal, "auditStatus"))) {
            throw fail("该申请已处理，请刷新后查看");
        }
    }

    /** The application approved: its applicant becomes a member, and so shows in their organizations. */
    private void approve(JsonObject auditor, JsonObject proposal, String organId, String jobId, String name, boolean admin) {
        String originalOrgan = string(proposal, "organId");
        audited(auditor, proposal, "1");
        proposal.addProperty("organId", organId);
        proposal.addProperty("jobId", jobId);
        proposal.addProperty("proposer", name);
        proposal.addProperty("userName", name);

        String accountId = string(proposal, "accountId");
        JsonObject member = member(accountId, organId);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("accountId", accountId);
            member.addProperty("userId", string(proposal, "userId"));
            member.addProperty("mobile", string(proposal, "mobile"));
            member.addProperty("photo", "");
            member.addProperty("blockMobile", false);
            member.addProperty("organId", organId);
            state.getAsJsonArray("areaMembers").add(member);
        }
        member.addProperty("name", name);
        member.addProperty("jobId", jobId);
        member.addProperty("adminType", admin ? 1 : 0);

        JsonObject applicant = userOf(accountId);
        if (applicant != null) {
            JsonObject organizing = organizing(applicant, name, organ(organId), job(jobId), admin ? 1 : 0, 1, "");
            replaceOrganizing(applicant, originalOrgan, organizing);
        }
    }

    private void refuse(JsonObject auditor, JsonObject proposal, String remark) {
        audited(auditor, proposal, "2");
        proposal.addProperty("auditRemark", remark);
        JsonObject applicant = userOf(string(proposal, "accountId"));
        if (applicant != null) {
            for (JsonElement element : applicant.getAsJsonArray("organizings")) {
                JsonObject organizing = element.getAsJsonObject();
                if (string(proposal, "organId").equals(string(organizing, "organId"))
                        && organizing.get("aduitStatus").getAsInt() == 0) {
                    organizing.addProperty("aduitStatus", 2);
                    organizing.addProperty("auditRemark", remark);
                }
            }
        }
    }

    private static void audited(JsonObject auditor, JsonObject proposal, String status) {
        proposal.addProperty("auditStatus", status);
        proposal.addProperty("auditBy", string(auditor, "accountId"));
        proposal.addProperty("auditName", string(auditor, "name"));
        proposal.addProperty("auditDate", now());
    }

    /** An application as ApplyMemberResp / MessageApplyResp read it. */
    private JsonObject proposalView(JsonObject proposal) {
        JsonObject organ = organ(string(proposal, "organId"));
        JsonObject parent = organ(string(organ, "parentId"));
        JsonObject job = job(string(proposal, "jobId"));
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "accountId", "userId", "userName", "proposer", "mobile",
                "proposerRemark", "proposeDate", "auditStatus", "auditBy", "auditName", "auditDate", "auditRemark"}) {
            view.addProperty(field, string(proposal, field));
        }
        view.addProperty("corpId", organ.get("corpId").getAsString());
        view.addProperty("jobId", string(job, "jobId"));
        view.addProperty("jobName", string(job, "jobName"));
        view.addProperty("jobTypeName", string(job, "jobTypeName"));
        view.addProperty("organId", string(organ, "organId"));
        view.addProperty("organName", string(organ, "organName"));
        view.addProperty("organType", memberOrganType(organ));
        view.addProperty("organ", "2".equals(string(organ, "organType")) ? regionName(organ) : string(organ, "organName"));
        view.addProperty("comm", "2".equals(string(organ, "organType")) ? string(organ, "organName") : "");
        view.addProperty("parentId", string(organ, "parentId"));
        view.addProperty("parentName", string(parent, "organName"));
        return view;
    }

    // ---- TeamApi ----

    /** 我的团队: an organ's member counts and its sub-organizations. */
    private Object team(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject organ = visibleOrgan(user, request.param("organId"));
        String organId = string(organ, "organId");
        JsonArray projects = new JsonArray();
        // A member under the organ is in it or under exactly one of its children.
        int total = 0;
        for (JsonObject child : children(organId)) {
            int under = membersUnder(string(child, "organId")).size();
            total += under;
            JsonObject item = new JsonObject();
            item.addProperty("memberNums", String.valueOf(under));
            item.addProperty("parentName", string(organ, "organName"));
            item.addProperty("organName", string(child, "organName"));
            item.addProperty("corpId", child.get("corpId").getAsString());
            item.addProperty("organType", string(child, "organType"));
            item.addProperty("organId", string(child, "organId"));
            projects.add(item);
        }
        int direct = 0;
        for (JsonObject member : members()) {
            if (organId.equals(string(member, "organId"))) {
                direct++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalMembers", String.valueOf(total + direct));
        answer.addProperty("organMembers", String.valueOf(direct));
        answer.addProperty("organName", string(organ, "organName"));
        answer.add("projectList", projects);
        return answer;
    }

    /**
     * 获取本级及下级所有区域: one level of the tree, its sub-organizations (type 0, with their member
     * counts) and then its own members (type 1). Without an organId, the top of the user's team.
     */
    private Object organizationLevel(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject organ = visibleOrgan(user, request.param("organId"));
        String organId = string(organ, "organId");
        List<JsonObject> level = new ArrayList<>();
        for (JsonObject child : children(organId)) {
            JsonObject item = new JsonObject();
            item.addProperty("type", 0);
            item.addProperty("organId", string(child, "organId"));
            item.addProperty("organName", string(child, "organName"));
            item.addProperty("parentId", organId);
            item.addProperty("count", String.valueOf(membersUnder(string(child, "organId")).size()));
            item.addProperty("adminType", 0);
            level.add(item);
        }
        for (JsonObject member : members()) {
            if (organId.equals(string(member, "organId"))) {
                level.add(memberNode(member));
            }
        }
        return page(level, request, null);
    }

    /** 按关键字搜索: the members of the user's team whose name or mobile contains the words. */
    private Object searchTeam(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String search = request.param("search");
        if (blank(search)) {
            throw fail("请输入搜索内容");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : membersUnder(teamRoot(user))) {
            if (matches(member, search)) {
                found.add(memberNode(member));
            }
        }
        return page(found, request, "data");
    }

    /** 团队成员: the members of an organ and the organs under it, filtered by keyword, paged. */
    private Object teamMembers(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject organ = visibleOrgan(user, request.param("organId"));
        String keyword = request.param("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : membersUnder(string(organ, "organId"))) {
            if (blank(keyword) || matches(member, keyword)) {
                found.add(memberDetail(member));
            }
        }
        return page(found, request, "items");
    }

    /** 成员管理列表 / 成员管理-搜索: the members of the user's team (matching the keyword), paged. */
    private Object scopeMembers(BackendServer.Request request, boolean search) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String keyword = request.param("keyword");
        if (search && blank(keyword)) {
            throw fail("请输入搜索内容");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : membersUnder(teamRoot(user))) {
            if (!search || matches(member, keyword)) {
                found.add(memberDetail(member));
            }
        }
        return page(found, request, "items");
    }

    /** 查看成员详情. */
    private Object memberDetails(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        return memberDetail(teamMember(user, request.param("accountId"), request.param("organId")));
    }

    /** 编辑成员详情: name, place, job and administrator flag of a member of the user's team. */
    private Object updateMember(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        String name = request.param("userName");
        if (blank(name)) {
            throw fail("请输入姓名");
        }
        JsonObject member = teamMember(user, request.param("accountId"), request.param("organId"));
        String organId = blank(request.param("targetOrganId")) ? string(member, "organId") : request.param("targetOrganId");
        JsonObject organ = organ(organId);
        if (organ == null) {
            throw fail("请选择所在地");
        }
        if (!within(teamRoot(user), organId)) {
            throw fail("您没有将成员调到" + string(organ, "organName") + "的权限");
        }
        JsonObject job = job(blank(request.param("targetJobId")) ? string(member, "jobId") : request.param("targetJobId"));
        if (job == null || !string(job, "organType").equals(string(organ, "organType"))) {
            throw fail("请选择岗位");
        }
        String accountId = string(member, "accountId");
        String originalOrgan = string(member, "organId");
        if (!organId.equals(originalOrgan) && member(accountId, organId) != null) {
            throw fail("该成员已在" + string(organ, "organName"));
        }
        int adminType = "true".equals(request.param("admin")) ? 1 : 0;
        // The name is the account's: every place it works shows it.
        for (JsonObject other : members()) {
            if (accountId.equals(string(other, "accountId"))) {
                other.addProperty("name", name.trim());
            }
        }
        member.addProperty("organId", organId);
        member.addProperty("jobId", string(job, "jobId"));
        member.addProperty("adminType", adminType);

        JsonObject account = userOf(accountId);
        if (account != null) {
            for (JsonElement element : account.getAsJsonArray("organizings")) {
                element.getAsJsonObject().addProperty("accountName", name.trim());
            }
            replaceOrganizing(account, originalOrgan, organizing(account, name.trim(), organ, job, adminType, 1, ""));
        }
        return "修改成功";
    }

    /** 删除成员: the member leaves that organ (the account stays). */
    private Object deleteMember(BackendServer.Request request) throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonObject member = teamMember(user, request.param("accountId"), request.param("organId"));
        if (string(user, "accountId").equals(string(member, "accountId"))) {
            throw fail("不能移除自己");
        }
        state.getAsJsonArray("areaMembers").remove(member);
        JsonObject account = userOf(string(member, "accountId"));
        if (account != null) {
            removeOrganizing(account, string(member, "organId"));
        }
        return "移除成功";
    }

    private JsonObject teamMember(JsonObject user, String accountId, String organId) throws BackendServer.Failure {
        if (blank(accountId) || blank(organId)) {
            throw fail("请选择成员");
        }
        JsonObject member = member(accountId, organId);
        if (member == null) {
            throw fail("该成员不存在");
        }
        if (!within(teamRoot(user), organId) && !accountId.equals(string(user, "accountId"))) {
            throw fail("您没有查看该成员的权限");
        }
        return member;
    }

    /** The organ asked for (the top of the user's team without one), if it is in the user's team. */
    private JsonObject visibleOrgan(JsonObject user, String organId) throws BackendServer.Failure {
        String root = teamRoot(user);
        if (blank(organId)) {
            return organ(root);
        }
        JsonObject organ = organ(organId);
        if (organ == null) {
            throw fail("该组织不存在");
        }
        if (!within(root, organId)) {
            throw fail("您没有查看" + string(organ, "organName") + "的权限");
        }
        return organ;
    }

    private JsonObject memberNode(JsonObject member) {
        JsonObject job = job(string(member, "jobId"));
        JsonObject organ = organ(string(member, "organId"));
        JsonObject node = new JsonObject();
        node.addProperty("type", 1);
        node.addProperty("organId", string(member, "organId"));
        node.addProperty("organName", string(organ, "organName"));
        node.addProperty("parentId", string(member, "organId"));
        node.addProperty("accountId", string(member, "accountId"));
        node.addProperty("name", string(member, "name"));
        node.addProperty("jobName", string(job, "jobName"));
        node.addProperty("mobile", string(member, "mobile"));
        node.addProperty("photo", string(member, "photo"));
        node.addProperty("adminType", member.get("adminType").getAsInt());
        return node;
    }

    private JsonObject memberDetail(JsonObject member) {
        JsonObject organ = organ(string(member, "organId"));
        JsonObject parent = organ(string(organ, "parentId"));
        JsonObject job = job(string(member, "jobId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("userId", string(member, "userId"));
        detail.addProperty("accountId", string(member, "accountId"));
        detail.addProperty("accountName", string(member, "name"));
        detail.addProperty("mobile", string(member, "mobile"));
        detail.addProperty("blockMobile", member.get("blockMobile").getAsBoolean());
        detail.addProperty("photo", string(member, "photo"));
        detail.addProperty("corpId", organ.get("corpId").getAsInt());
        detail.addProperty("corpName", corpName(organ.get("corpId").getAsInt()));
        detail.addProperty("organId", string(organ, "organId"));
        detail.addProperty("organName", string(organ, "organName"));
        detail.addProperty("organType", memberOrganType(organ));
        detail.addProperty("parentId", string(organ, "parentId"));
        detail.addProperty("parentName", "3".equals(string(parent, "organType")) ? "" : string(parent, "organName"));
        detail.addProperty("jobId", string(job, "jobId"));
        detail.addProperty("jobName", string(job, "jobName"));
        detail.addProperty("jobTypeName", string(job, "jobTypeName"));
        detail.addProperty("adminType", member.get("adminType").getAsInt());
        return detail;
    }

    private static boolean matches(JsonObject member, String words) {
        String key = words.trim();
        return string(member, "name").contains(key) || string(member, "mobile").contains(key);
    }

    /**
     * A page of the list (BackendServer.clampedPage, 10 a page): the items alone, or {pages, field:
     * items} when a field is named. LoginStandIn pages the same way.
     */
    static Object page(List<JsonObject> items, BackendServer.Request request, String field) throws BackendServer.Failure {
        JsonObject answer = BackendServer.clampedPage(items, request, "page", 10, item -> item);
        if (field == null) {
            return answer.get("data");
        }
        answer.add(field, answer.remove("data"));
        return answer;
    }

    // ---- the user's place in the tree ----

    /** The user's current organization: the first approved one. */
    private static JsonObject current(JsonObject user) throws BackendServer.Failure {
        for (JsonElement element : user.getAsJsonArray("organizings")) {
            JsonObject organizing = element.getAsJsonObject();
            if (organizing.get("aduitStatus").getAsInt() == 1) {
                return organizing;
            }
        }
        throw fail("您还未加入任何区域/项目，请先申请加入");
    }

    /** The top of the user's team: the whole company for head office administrators, else the current organ. */
    private String teamRoot(JsonObject user) throws BackendServer.Failure {
        return teamRootOf(current(user));
    }

    /** The top of the team of one of the user's organizings. */
    private String teamRootOf(JsonObject organizing) {
        if (organizing.get("adminType").getAsInt() == 2) {
            return rootOf(organizing.get("corpId").getAsInt());
        }
        return string(organizing, "organId");
    }

    /** Where the user may audit applications, or null when the current organization is not administered. */
    private String adminRoot(JsonObject user) {
        JsonObject organizing;
        try {
            organizing = current(user);
        } catch (BackendServer.Failure noOrganization) {
            return null;
        }
        return organizing.get("adminType").getAsInt() == 0 ? null : teamRootOf(organizing);
    }

    private String auditRoot(JsonObject user) throws BackendServer.Failure {
        String root = adminRoot(user);
        if (root == null) {
            throw fail("您不是管理员，没有审批权限");
        }
        return root;
    }

    private int corpOf(JsonObject user) throws BackendServer.Failure {
        JsonArray organizings = user.getAsJsonArray("organizings");
        if (organizings.size() > 0) {
            return organizings.get(0).getAsJsonObject().get("corpId").getAsInt();
        }
        JsonArray cooperation = user.getAsJsonArray("cooperation");
        if (cooperation != null && cooperation.size() > 0) {
            return cooperation.get(0).getAsJsonObject().get("corpId").getAsInt();
        }
        throw fail("您还未关联公司");
    }

    /** The organizing (OrganizingsResp) of a user in an organ and job. */
    private JsonObject organizing(JsonObject user, String name, JsonObject organ, JsonObject job,
                                  int adminType, int status, String remark) {
        JsonObject parent = organ(string(organ, "parentId"));
        int corpId = organ.get("corpId").getAsInt();
        JsonObject organizing = new JsonObject();
        organizing.addProperty("accountId", string(user, "accountId"));
        organizing.addProperty("accountName", name);
        organizing.addProperty("mobile", string(user, "mobile"));
        organizing.addProperty("corpId", corpId);
        organizing.addProperty("corpName", corpName(corpId));
        organizing.addProperty("organId", string(organ, "organId"));
        organizing.addProperty("organName", string(organ, "organName"));
        organizing.addProperty("organType", string(organ, "organType"));
        organizing.addProperty("parentId", string(organ, "parentId"));
        organizing.addProperty("parentName", string(parent, "organName"));
        organizing.addProperty("jobName", string(job, "jobName"));
        organizing.addProperty("jobType", "2".equals(string(organ, "organType")) ? "2" : "1");
        organizing.addProperty("adminType", adminType);
        organizing.addProperty("aduitStatus", status);
        organizing.addProperty("auditRemark", remark);
        organizing.addProperty("acceptInvited", 1);
        return organizing;
    }

    /** Puts the organizing where the user's organizing of that organ was (at the end if none). */
    private static void replaceOrganizing(JsonObject user, String organId, JsonObject organizing) {
        JsonArray organizings = user.getAsJsonArray("organizings");
        for (int i = 0; i < organizings.size(); i++) {
            if (organId.equals(string(organizings.get(i).getAsJsonObject(), "organId"))) {
                organizings.set(i, organizing);
                return;
            }
        }
        organizings.add(organizing);
    }

    private static void removeOrganizing(JsonObject user, String organId) {
        JsonArray organizings = user.getAsJsonArray("organizings");
        for (int i = organizings.size() - 1; i >= 0; i--) {
            if (organId.equals(string(organizings.get(i).getAsJsonObject(), "organId"))) {
                organizings.remove(i);
            }
        }
    }

    private JsonObject userOf(String accountId) {
        return BackendServer.find(state.getAsJsonArray("users"), "accountId", accountId);
    }

    // ---- the tree ----

    private JsonObject organ(String organId) {
        return organId == null ? null : BackendServer.find(state.getAsJsonArray("areaOrgans"), "organId", organId);
    }

    private int organIndex(String organId) {
        JsonArray organs = state.getAsJsonArray("areaOrgans");
        for (int i = 0; i < organs.size(); i++) {
            if (organId.equals(string(organs.get(i).getAsJsonObject(), "organId"))) {
                return i;
            }
        }
        return organs.size();
    }

    private List<JsonObject> children(String organId) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("areaOrgans")) {
            if (organId.equals(string(element.getAsJsonObject(), "parentId"))) {
                children.add(element.getAsJsonObject());
            }
        }
        return children;
    }

    /** Whether the organ is the root or lies under it. */
    private boolean within(String rootId, String organId) {
        for (JsonObject organ = organ(organId); organ != null; organ = organ(string(organ, "parentId"))) {
            if (rootId.equals(string(organ, "organId"))) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> membersUnder(String rootId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : members()) {
            if (within(rootId, string(member, "organId"))) {
                found.add(member);
            }
        }
        return found;
    }

    /** The company's entry in areaCorps, null when there is none. */
    private JsonObject corp(int corpId) {
        return BackendServer.find(state.getAsJsonArray("areaCorps"), "corpId", String.valueOf(corpId));
    }

    private String rootOf(int corpId) {
        JsonObject corp = corp(corpId);
        if (corp == null) {
            throw new IllegalStateException("no company " + corpId);
        }
        return string(corp, "organId");
    }

    private String corpName(int corpId) {
        JsonObject corp = corp(corpId);
        return corp == null ? "" : string(corp, "corpName");
    }

    /** The region an organ lies in (its own name for a region), empty for the head office. */
    private String regionName(JsonObject organ) {
        for (JsonObject at = organ; at != null; at = organ(string(at, "parentId"))) {
            if ("1".equals(string(at, "organType"))) {
                return string(at, "organName");
            }
        }
        return "";
    }

    /** The heading an organ is listed under: its region, or the company for head office organs and regions. */
    private String groupName(JsonObject organ) {
        String region = "2".equals(string(organ, "organType")) ? regionName(organ) : "";
        return region.isEmpty() ? corpName(organ.get("corpId").getAsInt()) : region;
    }

    /** The organ type as members and applications carry it, as a number. */
    private static int memberOrganType(JsonObject organ) {
        return Integer.parseInt(string(organ, "organType"));
    }

    private JsonObject job(String jobId) {
        return jobId == null ? null : BackendServer.find(state.getAsJsonArray("areaJobs"), "jobId", jobId);
    }

    private List<JsonObject> members() {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("areaMembers")) {
            members.add(element.getAsJsonObject());
        }
        return members;
    }

    private JsonObject member(String accountId, String organId) {
        for (JsonObject member : members()) {
            if (accountId.equals(string(member, "accountId")) && organId.equals(string(member, "organId"))) {
                return member;
            }
        }
        return null;
    }

    private List<JsonObject> proposals() {
        List<JsonObject> proposals = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("areaProposals")) {
            proposals.add(element.getAsJsonObject());
        }
        return proposals;
    }

    // ---- small helpers ----

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static BackendServer.Failure fail(String message) {
        return new BackendServer.Failure(BackendServer.CODE_FAIL, message);
    }
}
