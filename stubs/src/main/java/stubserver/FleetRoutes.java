package stubserver;

/** Stand-in paths of ship particulars, crew, experience and certificates. */
class FleetRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
    }
}
