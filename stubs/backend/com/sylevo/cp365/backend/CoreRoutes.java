package com.sylevo.cp365.backend;

/**
 * Paths that every screen stands on: the server configuration and the banners.
 */
class CoreRoutes {
    static void register(final BackendServer s) {
        s.on("/getServerConfig", r -> BackendServer.ok(s.store.all("serverConfig").get(0)));
        s.on("/getBannar", r -> BackendServer.ok(s.store.all("banners")));
    }
}
