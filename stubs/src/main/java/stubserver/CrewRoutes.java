package stubserver;

/** Stand-in paths of crew deployment: manning, boarding, sign-off and plans. */
class CrewRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
    }
}
