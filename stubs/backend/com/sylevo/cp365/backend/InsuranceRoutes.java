package com.sylevo.cp365.backend;

/**
 * Paths of the insurance area.
 */
class InsuranceRoutes {
    static void register(final BackendServer s) {
    }
}
