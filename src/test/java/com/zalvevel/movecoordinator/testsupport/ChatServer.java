package com.zalvevel.movecoordinator.testsupport;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Debian's prosody with stubs/xmpp/prosody.cfg.lua on a free port, as the chat server of the
 * app (XmppService) and of the replacement server's account provisioning: sets the settings
 * movecoordinator.xmpp and movecoordinator.xmppSecurity while it runs.
 */
public final class ChatServer {

    private ChatServer() {
    }

    /** Starts prosody, unless the setting movecoordinator.xmpp already names a running chat server; null then. */
    public static Process start() throws Exception {
        if (System.getProperty("movecoordinator.xmpp") != null)
            return null;
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ProcessBuilder prosody = new ProcessBuilder("prosody", "--config", "stubs/xmpp/prosody.cfg.lua", "-F")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD);
        prosody.environment().put("XMPP_PORT", String.valueOf(port));
        prosody.environment().put("XMPP_DATA", Files.createTempDirectory("xmpp").toString());
        Process process = prosody.start();
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > end || !process.isAlive()) {
                    process.destroy();
                    throw new IllegalStateException("prosody did not start");
                }
                Thread.sleep(100);
            }
        }
        System.setProperty("movecoordinator.xmpp", "127.0.0.1:" + port);
        System.setProperty("movecoordinator.xmppSecurity", "disabled");
        return process;
    }

    /** Stops a chat server start() started (none for null) and clears the setting naming it. */
    public static void stop(Process process) throws InterruptedException {
        if (process == null)
            return;
        process.destroy();
        process.waitFor(10, TimeUnit.SECONDS);
        System.clearProperty("movecoordinator.xmpp");
    }
}
