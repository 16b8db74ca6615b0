package com.sylevo.cp365.backend;

/**
 * Paths of the personal centre area.
 */
class PersonalRoutes {
    static void register(final BackendServer s) {
    }
}
