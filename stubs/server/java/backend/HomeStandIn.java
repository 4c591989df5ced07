package backend;

/**
 * The backend stand-in's answers for the home tab's APIs (home/ranking, home/recommend, home/message, home/honor, home/app).
 */
final class HomeStandIn {
    private HomeStandIn() {
    }

    static void install(BackendServer server) {
    }
}
