/*
 * Stand-in for the app's back-end servers (the hosts under .example that the code names, and the
 * WeChat API), which can't be had here. stubs/stubserver/hosts points those host names at this
 * machine (-Djdk.net.hosts.file) and trust.p12 makes the JVM trust server.p12's certificate.
 * Each area's endpoints live in its own *Routes class; every answer is computed from the request
 * and the data the routes keep.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import com.zenratix.utils.AES;
import com.zenratix.utils.Constans;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public interface Routes {
        void register(StubServer server);
    }

    /** A reply with its own HTTP status and headers; other handler results are sent with 200. */
    public static final class Reply {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final int[] HTTP_PORTS = {80, 8075};
    private static final int[] HTTPS_PORTS = {443, 444};
    // Shared through the JVM's properties, so that every Robolectric sandbox reaches the one listener.
    private static final String DISPATCH = "stubserver.dispatch";
    private static final Gson GSON = new Gson();
    private static StubServer current;

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<Class<?>, Routes> areas = new HashMap<>();

    /** Starts listening once per JVM and installs this class loader's routes. */
    public static synchronized StubServer start() {
        if (current == null) {
            reset();
        }
        synchronized (System.class) {
            if (System.getProperty("stubserver.listening") == null) {
                listen();
                System.setProperty("stubserver.listening", "yes");
            }
        }
        return current;
    }

    /** Forgets all the data the routes keep. */
    public static synchronized StubServer reset() {
        current = new StubServer();
        for (Routes routes : new Routes[]{new StartRoutes(), new HomeRoutes(), new AccountRoutes(),
                new NewsRoutes(), new CivilRoutes(), new CardRoutes(), new WebRoutes()}) {
            current.areas.put(routes.getClass(), routes);
            routes.register(current);
        }
        System.getProperties().put(DISPATCH, (Consumer<HttpExchange>) current::serve);
        return current;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Routes> T area(Class<T> type) {
        return (T) start().areas.get(type);
    }

    /** Registers a path, without leading or trailing slash, e.g. "kankan/login". */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A JSON file among the server's data, e.g. "data/home.json". */
    static JsonElement read(String resource) {
        try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(resource, e);
        }
    }

    /** A Base64 picture as ImageIO reads it, or null when it is none. */
    static BufferedImage image(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (Exception e) {
            return null;
        }
    }

    /** A field the app AES-encrypted with its own key (Constans.AES_key), or null when it can't be read. */
    static String aesDecrypt(String text) {
        try {
            return AES.Decrypt(text, Constans.AES_key);
        } catch (Exception e) {
            return null;
        }
    }

    private static void listen() {
        try {
            InetAddress local = InetAddress.getByName("127.0.0.1");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = StubServer.class.getResourceAsStream("server.p12")) {
                keys.load(in, "stubserver".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stubserver".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            List<HttpServer> servers = new ArrayList<>();
            for (int port : HTTP_PORTS) {
                servers.add(HttpServer.create(new InetSocketAddress(local, port), 50));
            }
            for (int port : HTTPS_PORTS) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(local, port), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                servers.add(https);
            }
            for (HttpServer server : servers) {
                server.createContext("/", exchange -> {
                    @SuppressWarnings("unchecked")
                    Consumer<HttpExchange> dispatch = (Consumer<HttpExchange>) System.getProperties().get(DISPATCH);
                    dispatch.accept(exchange);
                });
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stubserver");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    private void serve(HttpExchange exchange) {
        int status = 200;
        Object body;
        Map<String, String> headers = new LinkedHashMap<>();
        try {
            Req req = new Req(exchange);
            Handler handler = find(req.path);
            if (handler == null) {
                status = 404;
                body = map("state", 404, "msg", "no such endpoint: " + req.path);
            } else {
                body = handler.handle(req);
                if (body instanceof Reply) {
                    status = ((Reply) body).status;
                    headers = ((Reply) body).headers;
                    body = ((Reply) body).body;
                }
            }
        } catch (Exception e) {
            status = 500;
            body = map("state", 500, "msg", String.valueOf(e));
        }
        try {
            byte[] bytes;
            String type = "application/json; charset=utf-8";
            if (body instanceof byte[]) {
                bytes = (byte[]) body;
                type = "application/octet-stream";
            } else if (body instanceof String) {
                bytes = ((String) body).getBytes(StandardCharsets.UTF_8);
                if (!((String) body).startsWith("{") && !((String) body).startsWith("[")) {
                    type = "text/plain; charset=utf-8";
                }
            } else {
                bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception ignored) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    /**
     * Tries the whole path, then without its leading segments (the base URL's path); a path
     * without a handler is a file under data/files/ when one is there (the images the data names).
     */
    private Handler find(String path) {
        String p = path;
        while (true) {
            Handler handler = handlers.get(p);
            if (handler != null) {
                return handler;
            }
            String file = "data/files/" + p;
            if (!p.isEmpty() && StubServer.class.getResource(file) != null) {
                return req -> {
                    try (InputStream in = StubServer.class.getResourceAsStream(file)) {
                        return in.readAllBytes();
                    }
                };
            }
            int slash = p.indexOf('/');
            if (slash < 0) {
                return null;
            }
            p = p.substring(slash + 1);
        }
    }

    /** One request: query, form (urlencoded or multipart text parts), JSON body and files. */
    public static final class Req {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** Whether the request came over HTTPS. */
        public final boolean secure;
        private final HttpExchange exchange;

        Req(HttpExchange exchange) throws Exception {
            this.exchange = exchange;
            secure = exchange instanceof HttpsExchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            addEncoded(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(out);
            byte[] raw = out.toByteArray();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                body = "";
                parseMultipart(raw, "--" + type.replaceAll(".*boundary=", ""));
            } else {
                body = new String(raw, StandardCharsets.UTF_8);
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    addEncoded(body);
                }
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The first value of a query, form or JSON-body field, or null. */
        public String param(String name) {
            List<String> values = params.get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            JsonObject json = json();
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public List<String> params(String name) {
            return params.getOrDefault(name, new ArrayList<>());
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (Exception e) {
                return fallback;
            }
        }

        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (Exception e) {
                return null;
            }
        }

        private void addEncoded(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private void parseMultipart(byte[] raw, String boundary) {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4).replaceAll("\r\n$", "");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                if (head.contains("filename=")) {
                    files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.computeIfAbsent(name.group(1), x -> new ArrayList<>())
                            .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }
}
