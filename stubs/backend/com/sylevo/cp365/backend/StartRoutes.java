package com.sylevo.cp365.backend;

/**
 * Paths of the start and main screen area.
 */
class StartRoutes {
    static void register(final BackendServer s) {
    }
}
