package stubserver;

/** Stand-in paths of purchases, quotes and stock-in. */
class PurchaseRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
    }
}
