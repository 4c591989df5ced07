package backend;

/**
 * The backend stand-in's answers for the mine tab's APIs (mine/person, mine/medal, mine/ranking, mine/team, mine/area, ...).
 */
final class MineStandIn {
    private MineStandIn() {
    }

    static void install(BackendServer server) {
    }
}
