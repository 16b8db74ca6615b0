package com.sylevo.cp365.backend;

/**
 * Paths of the sign-in and web area.
 */
class SignInRoutes {
    static void register(final BackendServer s) {
    }
}
