package backend;

/**
 * The backend stand-in's answers for the organization APIs (mine/area: switch, apply, companies, jobs; mine/Invitation; mine/team).
 */
final class AreaStandIn {
    private AreaStandIn() {
    }

    static void install(BackendServer server) {
    }
}
