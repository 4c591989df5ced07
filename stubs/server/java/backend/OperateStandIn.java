package backend;

/**
 * The backend stand-in's answers for the operate tab's APIs (operate/task, operate/schedule, operate/operation).
 */
final class OperateStandIn {
    private OperateStandIn() {
    }

    static void install(BackendServer server) {
    }
}
