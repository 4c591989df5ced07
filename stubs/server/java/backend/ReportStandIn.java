package backend;

/**
 * The backend stand-in's answers for the report factory tab's APIs (report).
 */
final class ReportStandIn {
    private ReportStandIn() {
    }

    static void install(BackendServer server) {
    }
}
