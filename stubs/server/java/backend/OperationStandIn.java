package backend;

/**
 * The backend stand-in's answers for the operating-data APIs (operate/operation: resource map, operating and regional details).
 */
final class OperationStandIn {
    private OperationStandIn() {
    }

    static void install(BackendServer server) {
    }
}
