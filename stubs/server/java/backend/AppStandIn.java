package backend;

/**
 * The backend stand-in's answers for the app entries' APIs (home/app: knowledge repository, base cases, BIP, BXT; home/ai).
 */
final class AppStandIn {
    private AppStandIn() {
    }

    static void install(BackendServer server) {
    }
}
