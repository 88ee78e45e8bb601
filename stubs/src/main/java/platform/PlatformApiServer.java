// Stand-in for the enza platform API server (not served here): HTTPS on localhost:8443 answering
// POST /native_apps/app_token, POST /native_apps/user_token and GET /api/v1/version_check the way
// the app's EnzaService and VersionCheck expect. Used by the tests and the start command only.
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class PlatformApiServer {
    public static final int PORT = 8443;
    public static final String APP_TOKEN_PATH = "/native_apps/app_token";
    public static final String USER_TOKEN_PATH = "/native_apps/user_token";
    public static final String VERSION_CHECK_PATH = "/api/v1/version_check";
    private static final char[] PASSWORD = "platform".toCharArray();
    private static final Pattern APP_TOKEN_FIELD = Pattern.compile("\"native_app_token\"\\s*:\\s*\"([^\"]*)\"");

    private static PlatformApiServer running;
    private static SSLContext sslContext;

    private final HttpsServer server;
    private final Set<String> appTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> userTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> statusOverrides = new ConcurrentHashMap<>();

    private PlatformApiServer(HttpsServer server) {
        this.server = server;
    }

    /** Starts the server once per process (later calls return the running one) and trusts it. */
    public static synchronized PlatformApiServer start() {
        if (running != null) {
            return running;
        }
        try {
            HttpsServer server = bind();
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server.setExecutor(Executors.newCachedThreadPool());
            PlatformApiServer api = new PlatformApiServer(server);
            server.createContext("/", api::handle);
            server.start();
            installTrust();
            running = api;
            return api;
        } catch (Exception e) {
            throw new IllegalStateException("platform API stand-in could not start on port " + PORT, e);
        }
    }

    /** The port is machine-wide: while another test run holds it, waits for it (at most two minutes). */
    private static HttpsServer bind() throws Exception {
        long deadline = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                return HttpsServer.create(new InetSocketAddress("localhost", PORT), 0);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** Makes HttpsURLConnection (Fuel's client) trust this server's self-signed certificate. */
    public static synchronized void installTrust() {
        try {
            SSLContext context = sslContext();
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            SSLContext.setDefault(context);
        } catch (Exception e) {
            throw new IllegalStateException("platform API stand-in keystore", e);
        }
    }

    /** The next requests to path answer this status (e.g. 503 = maintenance) until cleared. */
    public void setStatus(String path, int status) {
        statusOverrides.put(path, status);
    }

    public void clearStatus() {
        statusOverrides.clear();
    }

    /** App tokens issued so far (each app token request issues a new one). */
    public Set<String> appTokens() {
        return appTokens;
    }

    /** User tokens issued so far, by app token. */
    public Map<String, String> userTokens() {
        return userTokens;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = readBody(exchange.getRequestBody());
        int status;
        String answer;
        Integer override = statusOverrides.get(path);
        if (override != null) {
            status = override;
            answer = "{\"error\":\"status " + override + " set by the test\"}";
        } else if ("POST".equals(method) && APP_TOKEN_PATH.equals(path)) {
            String token = "app-" + UUID.randomUUID();
            appTokens.add(token);
            status = 200;
            answer = tokenJson(token);
        } else if ("POST".equals(method) && USER_TOKEN_PATH.equals(path)) {
            Matcher matcher = APP_TOKEN_FIELD.matcher(body);
            if (matcher.find() && appTokens.contains(matcher.group(1))) {
                String token = "user-" + UUID.randomUUID();
                userTokens.put(matcher.group(1), token);
                status = 200;
                answer = tokenJson(token);
            } else {
                status = 401;
                answer = "{\"error\":\"unknown native_app_token\"}";
            }
        } else if ("GET".equals(method) && VERSION_CHECK_PATH.equals(path)) {
            Properties settings = settings();
            status = 200;
            answer = "{\"app_review\":" + Boolean.parseBoolean(settings.getProperty("app_review", "false"))
                + ",\"need_update\":" + Boolean.parseBoolean(settings.getProperty("need_update", "false"))
                + ",\"required_version\":\"" + settings.getProperty("required_version", "") + "\"}";
        } else {
            status = 404;
            answer = "{\"error\":\"not found\"}";
        }
        System.out.println("[platform API stand-in] " + method + " " + path + " -> " + status + " " + answer);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String tokenJson(String token) {
        return "{\"data\":{\"token\":\"" + token + "\"}}";
    }

    private static String readBody(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Version check settings: platform-api.properties on the class path (stubs/src/main/resources),
     * each overridable by a system property platform.app_review / platform.need_update /
     * platform.required_version. Read on every request.
     */
    private static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = PlatformApiServer.class.getResourceAsStream("/platform-api.properties")) {
            if (in != null) {
                settings.load(in);
            }
        }
        for (String key : new String[] {"app_review", "need_update", "required_version"}) {
            String value = System.getProperty("platform." + key);
            if (value != null) {
                settings.setProperty(key, value);
            }
        }
        return settings;
    }

    /** The self-signed localhost key, made once by the JDK's keytool (system property platform.keystore). */
    private static synchronized SSLContext sslContext() throws Exception {
        if (sslContext != null) {
            return sslContext;
        }
        File file = new File(System.getProperty("platform.keystore",
            new File(System.getProperty("java.io.tmpdir"), "platform-api-localhost.p12").getPath()));
        if (!file.exists()) {
            File dir = file.getAbsoluteFile().getParentFile();
            dir.mkdirs();
            Process keytool = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", file.getPath(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed for " + file);
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        sslContext = context;
        return context;
    }
}
