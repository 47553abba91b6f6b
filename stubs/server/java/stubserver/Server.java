package stubserver;

// Stand-in for the app's web services (RestFulClient's api server, RestfulClientCrew's crew
// server under the path prefix "crew/", the two GOgistix hosts and the MapQuest route matrix):
// one HTTPS server on 127.0.0.1 answering every base URL by path, from the in-memory Store.
// Each area's endpoints live in their own stubserver.Routes<Area> class, listed in AREAS.

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {
    /** Area route classes, stubserver.Routes + name; a class not (yet) written is skipped. */
    static final String[] AREAS = {"Start", "Survey", "Estimates", "Inventory", "InventoryCompleted", "Crew",
            "Warehouse", "Shipments", "Dashboard"};

    private static HttpsServer server;
    private static ExecutorService threads;
    /** The running server's data, for tests that check what the app sent. */
    public static Store store;
    static boolean log;

    private Server() {
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with a freshly seeded store; returns the port. */
    public static synchronized int start(int port) throws Exception {
        stop();
        Store data = new Store();
        List<Routes> routes = new ArrayList<>();
        for (String area : AREAS) {
            try {
                routes.add((Routes) Class.forName("stubserver.Routes" + area).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException notWritten) {
                // that area's endpoints are not there yet
            }
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        https.createContext("/", exchange -> {
            try {
                Call call = new Call(exchange, data);
                if (log)
                    System.out.println(call.method + " /" + call.path);
                synchronized (data) {
                    for (Routes area : routes)
                        if (area.handle(call))
                            break;
                }
                if (!call.answered)
                    call.reply(404, "text/plain", ("no route for " + call.method + " /" + call.path).getBytes(StandardCharsets.UTF_8));
            } catch (Call.Fail fail) {
                exchange.sendResponseHeaders(fail.code, -1);
            } catch (Exception e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        threads = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "stubserver");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(threads);
        https.start();
        server = https;
        store = data;
        return https.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            threads.shutdownNow();
            server = null;
        }
    }

    /**
     * Points the app's base-URL settings at this machine. They are read when the client classes
     * load, so call it before the app first uses them.
     */
    public static void pointAppAt(int port) {
        String base = "https://127.0.0.1:" + port + "/";
        System.setProperty("movecoordinator.server", base);
        System.setProperty("movecoordinator.crewServer", base + "crew/");
        System.setProperty("movecoordinator.gogistixApi", base);
        System.setProperty("movecoordinator.gogistixPortal", base);
        System.setProperty("movecoordinator.mapquest", base + "directions/v2/routematrix?");
    }
}
