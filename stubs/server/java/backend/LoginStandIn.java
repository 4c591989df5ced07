package backend;

/**
 * The backend stand-in's answers for LoginApi (mine/login): SMS code, login, the user's organizations, logout.
 */
final class LoginStandIn {
    private LoginStandIn() {
    }

    static void install(BackendServer server) {
    }
}
