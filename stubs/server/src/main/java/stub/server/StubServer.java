package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The replacement backend: an HTTP server on 127.0.0.1 that answers the app's apis from the data it
 * holds ({@link DataStore}, seeded from JSON files).
 * <p>
 * Endpoints are registered by path, with {name} for path variables, e.g.
 * {@code server.get("/api/article/detail/{id}", req -> ...)}. Each part puts its endpoints in a
 * {@link StubModule} in package stub.server.modules; the server registers all of them when it starts.
 * Answers are {"code":0,"message":"","data":...}, or {"code":c,"message":m,"data":null} for an
 * {@link ApiError}; a {@link Raw} result is sent as it is.
 * <p>
 * Run: {@code StubServer.main("--port", "18080", "--data", "stubs/server/data.json")}; the app's
 * values (net_url_scheme, net_url_host_app, net_url_path) point it at http://127.0.0.1:18080/api/.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18080;
    private static final String MODULE_PACKAGE = "stub.server.modules";
    private static final String SHARED_KEY = "stub.server.shared";
    /** the test of a build that has begun (set by its run listener): each test begins on the seeded data */
    private static final String TEST_KEY = "stub.server.test";
    private static StubServer shared;
    private static String seededFor;

    /**
     * a result sent as the whole body, without the code/message/data envelope
     */
    public static final class Raw {
        public final Object body;
        /** The HTTP status to answer with (200 unless given). */
        public final int status;

        public Raw(Object body) {
            this(body, 200);
        }

        public Raw(Object body, int status) {
            this.body = body;
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Endpoint endpoint;

        Route(String method, String pattern, Endpoint endpoint) {
            this.method = method;
            this.segments = split(pattern);
            this.endpoint = endpoint;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals("*") && !this.method.equals(method)) {
                return null;
            }
            if (segments.length != path.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    vars.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final DataStore store = new DataStore();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private volatile boolean down;

    public DataStore store() {
        return store;
    }

    public StubServer get(String path, Endpoint endpoint) {
        return on("GET", path, endpoint);
    }

    public StubServer post(String path, Endpoint endpoint) {
        return on("POST", path, endpoint);
    }

    public StubServer put(String path, Endpoint endpoint) {
        return on("PUT", path, endpoint);
    }

    public StubServer patch(String path, Endpoint endpoint) {
        return on("PATCH", path, endpoint);
    }

    public StubServer delete(String path, Endpoint endpoint) {
        return on("DELETE", path, endpoint);
    }

    /**
     * @param method an HTTP method, or "*" for any
     */
    public synchronized StubServer on(String method, String path, Endpoint endpoint) {
        routes.add(new Route(method, path, endpoint));
        return this;
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                parts.add(s);
            }
        }
        return parts.toArray(new String[0]);
    }

    /**
     * Loads the data files, registers the modules and starts listening on 127.0.0.1:port
     * (0 picks a free port).
     */
    public synchronized StubServer start(int port, File... dataFiles) throws IOException {
        for (File f : dataFiles) {
            store.load(f);
        }
        registerModules();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * true: the backend is down, every connection is closed unanswered (the port stays held); false: up again.
     */
    public void down(boolean down) {
        this.down = down;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /**
     * The server of this JVM on the default port (property stub.server.port, else 18080), seeded
     * from stubs/server/data.json and stubs/server/data/*.json (or the file named by property
     * stub.server.data); started on the first call. While another JVM of this machine holds the
     * port, it waits for it (up to stub.server.wait seconds, 900). A new test (property stub.server.test)
     * gets the seeded data afresh.
     */
    public static synchronized StubServer shared() throws IOException {
        String test = System.getProperty(TEST_KEY);
        if (shared != null && test != null && !test.equals(seededFor)) {
            shared.store.reset(defaultDataFiles());
        }
        seededFor = test;
        if (shared == null) {
            int port = Integer.getInteger("stub.server.port", DEFAULT_PORT);
            Object running = System.getProperties().get(SHARED_KEY);
            StubServer server = new StubServer();
            if (running instanceof HttpServer) {
                // started by a copy of this class in another class loader (a test sandbox) of this
                // JVM: this copy takes over answering on it
                for (File f : defaultDataFiles()) {
                    server.store.load(f);
                }
                server.registerModules();
                server.http = (HttpServer) running;
                server.http.removeContext("/");
                server.http.createContext("/", server::handle);
            } else {
                // another JVM on this machine (a parallel build) may hold the port: wait for it
                long waitUntil = System.currentTimeMillis() + 1000L * Integer.getInteger("stub.server.wait", 900);
                while (true) {
                    try {
                        server.start(port, defaultDataFiles());
                        break;
                    } catch (java.net.BindException e) {
                        if (System.currentTimeMillis() > waitUntil) {
                            throw e;
                        }
                        server = new StubServer();
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            throw e;
                        }
                    }
                }
                System.getProperties().put(SHARED_KEY, server.http);
            }
            shared = server;
        }
        return shared;
    }

    static File[] defaultDataFiles() {
        String named = System.getProperty("stub.server.data");
        if (named != null) {
            return new File[]{new File(named)};
        }
        List<File> files = new ArrayList<>();
        File dir = new File("stubs/server");
        File main = new File(dir, "data.json");
        if (main.isFile()) {
            files.add(main);
        }
        File[] more = new File(dir, "data").listFiles((d, name) -> name.endsWith(".json"));
        if (more != null) {
            Arrays.sort(more);
            files.addAll(Arrays.asList(more));
        }
        return files.toArray(new File[0]);
    }

    private void registerModules() {
        String dir = MODULE_PACKAGE.replace('.', '/');
        try {
            URL url = StubServer.class.getClassLoader().getResource(dir);
            if (url == null || !"file".equals(url.getProtocol())) {
                return;
            }
            File[] classes = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8))
                    .listFiles((d, name) -> name.endsWith(".class") && !name.contains("$"));
            if (classes == null) {
                return;
            }
            Arrays.sort(classes);
            for (File c : classes) {
                Class<?> type = Class.forName(MODULE_PACKAGE + "." + c.getName().replace(".class", ""));
                if (StubModule.class.isAssignableFrom(type) && !type.isInterface()) {
                    ((StubModule) type.getDeclaredConstructor().newInstance()).register(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub server modules: " + e, e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (down) {
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String[] segments = split(path);
        Endpoint endpoint = null;
        Map<String, String> vars = null;
        synchronized (this) {
            for (Route route : routes) {
                vars = route.match(exchange.getRequestMethod(), segments);
                if (vars != null) {
                    endpoint = route.endpoint;
                    break;
                }
            }
        }
        int status = 200;
        Object body;
        if (endpoint == null) {
            status = 404;
            body = envelope(404, "no api " + exchange.getRequestMethod() + " " + path, null);
        } else {
            try {
                Object result = endpoint.handle(new StubRequest(exchange, path, vars, store));
                body = result instanceof Raw ? ((Raw) result).body : envelope(0, "", result);
                if (result instanceof Raw) {
                    status = ((Raw) result).status;
                }
            } catch (ApiError e) {
                body = envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                status = 500;
                body = envelope(500, String.valueOf(e), null);
            }
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body : (body instanceof String ? (String) body
                : JSON.toJSONString(body, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect))
                .getBytes(StandardCharsets.UTF_8);
        // a Raw byte[] is a file (an image of the data), sent as it is; a Raw String of markup is an H5 page
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream"
                : body instanceof String && ((String) body).startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject envelope(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    public static void main(String[] args) throws Exception {
        int port = DEFAULT_PORT;
        List<File> data = new ArrayList<>();
        for (int i = 0; i < args.length - 1; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("--data".equals(args[i])) {
                data.add(new File(args[i + 1]));
            }
        }
        StubServer server = new StubServer().start(port, data.isEmpty() ? defaultDataFiles() : data.toArray(new File[0]));
        System.out.println("stub server on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }
}
