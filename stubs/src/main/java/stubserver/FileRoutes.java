package stubserver;

/** Stand-in paths of system files, file changes, technology files and system checks. */
class FileRoutes {

    static void register(final StubServer s) {
        final Store db = s.store;
    }
}
