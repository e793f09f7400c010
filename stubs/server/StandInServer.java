// Stand-in for the app's remote servers (weather, city search, indexes, radar, social "scene",
// uploads, upgrade/ad, stats). Runs on 127.0.0.1 only and is reached as an HTTP(S) proxy: start()
// points the JVM's proxy settings at it, so the URLs written in the code stay as they are and no
// request leaves this machine. TLS for the https hosts uses a self-signed certificate made with
// keytool at first start (not committed).
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.MockWebServer;

public final class StandInServer {
    /** Host names the code's URLs name; the certificate is issued for these. */
    static final String[] HOSTS = {
            "pro.weather-service.example", "dbh.weather-service.example", "tool.weather-service.example",
            "data.weather-service.example", "img.weather-service.example", "bs.weather-service.example",
            "db.weather-service.example", "info.weather-service.example", "param.weather-service.example",
            "wea.weather-service.example", "radar.weather-service.example", "upload.weather-service.example",
            "search.weather-service.example", "ad.partner-service.example", "calendar-api.example",
            "api.scene-host.example", "upload-host.example", "ad.adserver.example", "stat.forecast-service.example",
            "web.weather-share.example", "web.weather-app.example", "static.weatherapp.example",
            "static.app-site.example", "maps.example", "calendar.example", "config.example", "news.example"};
    private static final String PASS = "standin";
    private static final String RUNNING = "standin.running";

    private static MockWebServer plain;
    private static MockWebServer tls;
    private static Routes routes;

    private StandInServer() {
    }

    /**
     * Starts the server once per process and points the JVM's HTTP(S) traffic at it. Each class
     * loader (Robolectric's sandboxes, the test runner's) has its own copy of this class, so the
     * running one is told by a system property, which they all see.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty(RUNNING) != null) return;
        Data data = Data.load();
        routes = new Routes(data, new Store());
        File keyStore = keyStore();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLSocketFactory serverSockets = new ServerSockets(kmf);

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        List<Protocol> http11 = Collections.singletonList(Protocol.HTTP_1_1);
        plain = new MockWebServer();
        plain.setProtocols(http11);
        plain.setDispatcher(routes.dispatcher(false));
        plain.start(loopback, 0);
        tls = new MockWebServer();
        tls.setProtocols(http11);
        tls.useHttps(serverSockets, true);
        tls.setDispatcher(routes.dispatcher(true));
        tls.start(loopback, 0);

        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(plain.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", Integer.toString(tls.getPort()));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        System.setProperty("javax.net.ssl.trustStore", new File(keyStore.getParentFile(), "trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // The JVM's default verifier refuses every name (Android's checks the certificate's names);
        // the code's clients ask it, so it is set to the name check okhttp ships.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        System.setProperty(RUNNING, "true");
    }

    public static synchronized void stop() throws Exception {
        if (plain == null) return;
        plain.shutdown();
        tls.shutdown();
        plain = null;
        tls = null;
        System.clearProperty(RUNNING);
    }

    /** Port of the plain-HTTP side (the https side is {@link #tlsPort()}). */
    public static int port() {
        return plain == null ? -1 : plain.getPort();
    }

    public static int tlsPort() {
        return tls == null ? -1 : tls.getPort();
    }

    /** What the server keeps from the requests it got (posts, comments, profile, ...). */
    public static Store store() {
        return routes == null ? null : routes.store;
    }

    /** Keystore with the server's key, and beside it trust.p12 holding its certificate. */
    private static File keyStore() throws Exception {
        File dir = new File(System.getProperty("standin.tls.dir",
                new File(System.getProperty("java.io.tmpdir"), "standin-server-tls").getPath()));
        File key = new File(dir, "server.p12");
        File trust = new File(dir, "trust.p12");
        if (key.isFile() && trust.isFile()) return key;
        dir.mkdirs();
        key.delete();
        trust.delete();
        File cert = new File(dir, "server.cer");
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : HOSTS) san.append(",dns:").append(h);
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        run(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=standin.server", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", key.getPath(), "-storepass", PASS, "-keypass", PASS);
        run(keytool, "-exportcert", "-alias", "standin", "-keystore", key.getPath(), "-storepass", PASS,
                "-file", cert.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(),
                "-storetype", "PKCS12", "-keystore", trust.getPath(), "-storepass", PASS);
        return key;
    }

    private static void run(String... cmd) throws Exception {
        List<String> args = new ArrayList<>();
        Collections.addAll(args, cmd);
        Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + new String(out));
    }

    /**
     * The server side's TLS sockets, made by the provider first in line when a connection comes: where
     * Conscrypt has been put first (as Robolectric does per test), the JDK's own TLS classes fail to
     * start, so the server then takes Conscrypt too.
     */
    private static final class ServerSockets extends SSLSocketFactory {
        private final KeyManagerFactory keys;
        private SSLSocketFactory made;
        private String madeBy;

        ServerSockets(KeyManagerFactory keys) {
            this.keys = keys;
        }

        private synchronized SSLSocketFactory current() throws java.io.IOException {
            java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
            String by = conscrypt != null ? "Conscrypt" : "default";
            if (made == null || !by.equals(madeBy)) {
                try {
                    SSLContext c = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
                    c.init(keys.getKeyManagers(), null, null);
                    made = c.getSocketFactory();
                    madeBy = by;
                } catch (Exception e) {
                    throw new java.io.IOException(e);
                }
            }
            return made;
        }

        @Override
        public java.net.Socket createSocket(java.net.Socket s, String host, int port, boolean autoClose) throws java.io.IOException {
            return current().createSocket(s, host, port, autoClose);
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return new String[0];
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return new String[0];
        }

        @Override
        public java.net.Socket createSocket(String host, int port) throws java.io.IOException {
            return current().createSocket(host, port);
        }

        @Override
        public java.net.Socket createSocket(String host, int port, InetAddress local, int localPort) throws java.io.IOException {
            return current().createSocket(host, port, local, localPort);
        }

        @Override
        public java.net.Socket createSocket(InetAddress host, int port) throws java.io.IOException {
            return current().createSocket(host, port);
        }

        @Override
        public java.net.Socket createSocket(InetAddress address, int port, InetAddress local, int localPort) throws java.io.IOException {
            return current().createSocket(address, port, local, localPort);
        }
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server: http proxy 127.0.0.1:" + port() + ", https proxy 127.0.0.1:" + tlsPort());
        Thread.currentThread().join();
    }
}
