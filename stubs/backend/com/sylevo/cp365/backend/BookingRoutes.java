package com.sylevo.cp365.backend;

/**
 * Paths of the hospital, doctor and booking area.
 */
class BookingRoutes {
    static void register(final BackendServer s) {
    }
}
