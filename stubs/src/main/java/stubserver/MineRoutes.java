package stubserver;

/** Stand-in paths of my applied and handled tasks, and offline maintenance. */
class MineRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
    }
}
