package backend;

/**
 * The backend stand-in's answers for the task APIs (operate/task: lists, add, detail, reply, labels, executors, reminders).
 */
final class TaskStandIn {
    private TaskStandIn() {
    }

    static void install(BackendServer server) {
    }
}
