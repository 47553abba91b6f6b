package com.zalvevel.movecoordinator.testsupport;

import stubserver.Server;
import stubserver.Tls;

/**
 * Starts the replacement server (stubs/server) for a test, with a freshly seeded store, and points
 * the app's base URLs at it. The app reads its base URLs once per class loader, so the port stays
 * the same for the whole JVM; each Robolectric sandbox loads its own copy of the server classes,
 * so the one that runs is stopped through a JVM-wide handle first.
 */
public final class TestServer {

    private TestServer() {
    }

    public static void start() {
        try {
            Object running = System.getProperties().get("stubserver.stop");
            if (running instanceof Runnable) {
                ((Runnable) running).run();
            }
            String port = System.getProperty("stubserver.port");
            int p = Server.start(port == null ? 0 : Integer.parseInt(port));
            System.setProperty("stubserver.port", String.valueOf(p));
            System.getProperties().put("stubserver.stop", (Runnable) Server::stop);
            Server.pointAppAt(p);
            Tls.trustLocalhost();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
