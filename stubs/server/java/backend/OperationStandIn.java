package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.plain;

/**
 * The backend stand-in's answers for the operating-data APIs (operate/operation: resource map, operating and regional details).
 * The resources of operation.json are the regions and their projects, each project with its
 * owners (户) and area (万㎡) and what this month added; a region's figures are its projects'
 * sums. The operating and regional detail screens are H5 pages: they call nothing here.
 */
final class OperationStandIn {
    private OperationStandIn() {
    }

    static void install(BackendServer server) {
        server.seed("operation.json");
        JsonObject state = server.state();

        // ---- ResourceInfoApi ----
        server.route("GET", "resource/resourceInfoSummary", request -> {
            Scope scope = scope(server, state, request);
            JsonObject summary = new JsonObject();
            summary.addProperty("name", scope.name);
            summary.addProperty("commnum", String.valueOf(scope.projects.size()));
            summary.addProperty("area", sum(scope.projects, "area").doubleValue());
            summary.addProperty("clientnum", String.valueOf(sum(scope.projects, "owners").intValue()));
            summary.addProperty("newarea", plain(sum(scope.projects, "newArea")));
            summary.addProperty("newclients", String.valueOf(sum(scope.projects, "newOwners").intValue()));
            return summary;
        });
        server.route("GET", "resource/details", request -> {
            Scope scope = scope(server, state, request);
            JsonArray rows = new JsonArray();
            for (JsonObject region : scope.regions) {
                List<JsonObject> projects = projectsOf(state, region.get("id").getAsString());
                rows.add(row(region, 0, "共" + scope.regions.size() + "个区域",
                        "在管项目" + projects.size() + "个，本月新增业主" + sum(projects, "newOwners").intValue() + "户",
                        sum(projects, "owners").intValue(), sum(projects, "area")));
            }
            for (JsonObject project : scope.projects) {
                rows.add(row(project, 1, "共" + scope.projects.size() + "个项目", project.get("brief").getAsString(),
                        project.get("owners").getAsInt(), project.get("area").getAsBigDecimal()));
            }
            return rows;
        });
    }

    /** The regions and projects an answer covers, and the name of that whole. */
    private static final class Scope {
        String name;
        final List<JsonObject> regions = new ArrayList<>();
        final List<JsonObject> projects = new ArrayList<>();
    }

    /**
     * What the request asks for: the region or project of the "id" it names, else the user's
     * organization (organizings[0]): the head office ("3") all its company's regions, a region ("1")
     * itself, a project ("2") the region it belongs to; each region with its projects.
     */
    private static Scope scope(BackendServer server, JsonObject state, BackendServer.Request request)
            throws BackendServer.Failure {
        JsonObject user = server.user(request);
        JsonArray allRegions = state.getAsJsonArray("operationRegions");
        Scope scope = new Scope();
        String id = request.param("id");
        if (id != null && !id.trim().isEmpty()) {
            JsonObject project = BackendServer.find(state.getAsJsonArray("operationProjects"), "id", id.trim());
            if (project != null) {
                scope.name = project.get("name").getAsString();
                scope.projects.add(project);
                return scope;
            }
            JsonObject region = BackendServer.find(allRegions, "id", id.trim());
            if (region == null) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "项目不存在");
            }
            scope.name = region.get("name").getAsString();
            scope.regions.add(region);
        } else {
            JsonArray organizings = user.getAsJsonArray("organizings");
            JsonObject organ = organizings == null || organizings.size() == 0 ? null : organizings.get(0).getAsJsonObject();
            String type = organ == null ? "" : organ.get("organType").getAsString();
            if ("3".equals(type)) {
                scope.name = organ.get("corpName").getAsString();
                for (JsonElement element : allRegions) {
                    if (element.getAsJsonObject().get("corpId").getAsString().equals(organ.get("corpId").getAsString())) {
                        scope.regions.add(element.getAsJsonObject());
                    }
                }
            } else if ("1".equals(type) || "2".equals(type)) {
                JsonObject region = BackendServer.find(allRegions, "id",
                        organ.get("1".equals(type) ? "organId" : "parentId").getAsString());
                if (region != null) {
                    scope.name = region.get("name").getAsString();
                    scope.regions.add(region);
                }
            }
            if (scope.regions.isEmpty()) {
                throw new BackendServer.Failure(BackendServer.CODE_FAIL, "未找到您所在组织的资源信息");
            }
        }
        for (JsonObject region : scope.regions) {
            scope.projects.addAll(projectsOf(state, region.get("id").getAsString()));
        }
        return scope;
    }

    private static List<JsonObject> projectsOf(JsonObject state, String regionId) {
        List<JsonObject> projects = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("operationProjects")) {
            if (element.getAsJsonObject().get("regionId").getAsString().equals(regionId)) {
                projects.add(element.getAsJsonObject());
            }
        }
        return projects;
    }

    /** The projects' figure (owners, area, newOwners, newArea) summed: a region's or a scope's. */
    private static BigDecimal sum(List<JsonObject> projects, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject project : projects) {
            sum = sum.add(project.get(field).getAsBigDecimal());
        }
        return sum;
    }

    /** A row of the map's list: the place, its section label, brief and figures (owners, area). */
    private static JsonObject row(JsonObject place, int type, String label, String brief, int owners, BigDecimal area) {
        JsonObject row = new JsonObject();
        row.addProperty("id", place.get("id").getAsString());
        row.addProperty("name", place.get("name").getAsString());
        row.addProperty("type", type);
        row.add("lat", place.get("lat"));
        row.add("lng", place.get("lng"));
        row.addProperty("label", label);
        row.addProperty("brief", brief);
        row.addProperty("photo", place.get("photo").getAsString());
        JsonArray info = new JsonArray();
        info.add(figure(String.valueOf(owners), "业主(户)"));
        info.add(figure(plain(area), "面积(万㎡)"));
        row.add("info", info);
        return row;
    }

    private static JsonObject figure(String value, String text) {
        JsonObject figure = new JsonObject();
        figure.addProperty("value", value);
        figure.addProperty("text", text);
        figure.addProperty("imageUrl", "");
        return figure;
    }
}
