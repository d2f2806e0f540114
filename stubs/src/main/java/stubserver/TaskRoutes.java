package stubserver;

/** Stand-in paths of to-do list, approvals, maintenance and repair tasks. */
class TaskRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
    }
}
