package stubserver;

// Stand-in server part: TLS for the replacement server, with the test certificate
// stubs/server/data/localhost.p12 (CN=localhost, SAN localhost and 127.0.0.1; password below,
// test use only), and the client side that a test run or the start launcher (not the app) sets up.

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class Tls {
    private static final char[] PASSWORD = "stubserver".toCharArray();
    private static boolean urlsInstalled;

    private Tls() {
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(Store.dataDir().resolve("localhost.p12"))) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    static SSLContext serverContext() throws Exception {
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore(), PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Makes HttpsURLConnection (and Volley's HurlStack over it) trust the test certificate for
     * localhost and 127.0.0.1. Also lets the JVM's URL stack send what Android's does: the app puts
     * Base64.DEFAULT text (with '\n') into query strings, which Android's HttpURLConnection
     * percent-encodes and the JVM's refuses ("Illegal character in URL").
     */
    public static synchronized void trustLocalhost() throws Exception {
        KeyStore trusted = KeyStore.getInstance("PKCS12", "SUN");
        trusted.load(null, null);
        trusted.setCertificateEntry("localhost", keyStore().getCertificate("localhost"));
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        trust.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        HostnameVerifier previous = HttpsURLConnection.getDefaultHostnameVerifier();
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) ->
                host.equals("localhost") || host.equals("127.0.0.1") || previous.verify(host, session));
        if (!urlsInstalled) {
            URL http = new URL("http://localhost/");
            URL https = new URL("https://localhost/");
            try {
                URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new Escaping(https)
                        : protocol.equals("http") ? new Escaping(http) : null);
            } catch (Error alreadySet) {
                // set once per JVM: an earlier call from another class loader (a Robolectric sandbox) did it
            }
            urlsInstalled = true;
        }
    }

    /** Opens the URL through the JVM's own handler (kept by base) after escaping control characters and spaces. */
    private static final class Escaping extends URLStreamHandler {
        private final URL base;

        Escaping(URL base) {
            this.base = base;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return new URL(base, escape(url.toExternalForm())).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            return new URL(base, escape(url.toExternalForm())).openConnection(proxy);
        }

        private static String escape(String url) {
            StringBuilder out = new StringBuilder();
            for (char c : url.toCharArray())
                out.append(c <= ' ' || c == 0x7f ? String.format("%%%02X", (int) c) : String.valueOf(c));
            return out.toString();
        }
    }
}
