package stubserver;

/** Stand-in paths of stock, voyages, business and engine reports. */
class VoyageRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
    }
}
