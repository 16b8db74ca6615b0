package com.sylevo.cp365.backend;

/**
 * Paths of the search area.
 */
class SearchRoutes {
    static void register(final BackendServer s) {
    }
}
