package com.sylevo.cp365.backend;

/**
 * Paths of the orders area.
 */
class OrderRoutes {
    static void register(final BackendServer s) {
    }
}
