package stubserver;

// Stand-in server launcher: runs the replacement for the app's web services until stopped.
// Usage: stubserver.Main [port]   (default 8443; run from the project folder so
// stubs/server/data is found, or set -Dstubserver.data=<folder>)

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        Server.log = true;
        int port = Server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        String base = "https://127.0.0.1:" + port + "/";
        System.out.println("Replacement server on " + base);
        System.out.println("App settings: -Dmovecoordinator.server=" + base + " -Dmovecoordinator.crewServer=" + base
                + "crew/ -Dmovecoordinator.gogistixApi=" + base + " -Dmovecoordinator.gogistixPortal=" + base
                + " -Dmovecoordinator.mapquest=" + base + "directions/v2/routematrix?");
        Thread.currentThread().join();
    }
}
