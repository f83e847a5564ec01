package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.Executors;

/**
 * Stand-in for the city API (not the real service): a small HTTP server on 127.0.0.1 serving
 * the legacy API under /legacy/api/2.1/ and the mobile API under /mobile/api/, answering every
 * call from an in-memory State seeded from stubs/server/seed.json. Uploaded files are served
 * under /files/{id}, seed images under /img/{name}, seed web pages under /web/{name}.
 */
public final class ApiStandIn {
    public static final String LEGACY = "/legacy/api/2.1/";
    public static final String MOBILE = "/mobile/api/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static ApiStandIn shared;

    private final HttpServer server;
    private State state;

    private ApiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        reset();
        System.setProperty("psmobile.legacyApiUrl", url() + LEGACY);
        System.setProperty("psmobile.mobileApiUrl", url() + MOBILE);
        System.setProperty("psmobile.staticMapsUrl", url() + "/img/staticmap?");
    }

    /** Starts the server once per JVM and points both API base URL settings at it. */
    public static synchronized ApiStandIn shared() {
        if (shared == null) {
            try {
                shared = new ApiStandIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    /** http://127.0.0.1:PORT (no trailing slash). */
    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public synchronized State state() { return state; }

    /** Reloads the state from the seed file: stubs/server/seed.json in the working dir, else the classpath's /seed.json. */
    public synchronized void reset() {
        try {
            Path p = Paths.get("stubs/server/seed.json");
            String text;
            if (Files.exists(p)) {
                text = Files.readString(p);
            } else {
                try (InputStream in = ApiStandIn.class.getResourceAsStream("/seed.json")) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            state = new State(JsonParser.parseString(text.replace("{server}", url())).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            JsonElement answer;
            // Every path under /img/, the static-map base URL set in the constructor included,
            // gets the same fixed PNG bytes whatever its name or query string, whereas a real
            // static-map service draws a map image from the query it is given.
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            } else if (path.startsWith("/web/")) {
                String title = path.substring(5).replaceAll("\\..*", "");
                send(ex, 200, "text/html", ("<html><head><title>" + title + "</title></head><body><h1>" + title
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.startsWith("/files/")) {
                byte[] data;
                String mime;
                synchronized (this) {
                    int id = Integer.parseInt(path.substring(7).replaceAll("\\D.*", ""));
                    data = state.fileBytes(id);
                    JsonObject f = state.byId("files", id);
                    mime = f == null ? "application/octet-stream" : f.get("content_type").getAsString();
                }
                if (data == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, mime, data);
                return;
            } else if (path.startsWith(LEGACY)) {
                Call call = new Call(ex, path.substring(LEGACY.length()));
                synchronized (this) {
                    answer = Legacy.handle(state, call, url());
                }
            } else if (path.startsWith(MOBILE)) {
                Call call = new Call(ex, path.substring(MOBILE.length()));
                synchronized (this) {
                    answer = Mobile.handle(state, call, url());
                }
            } else {
                answer = null;
            }
            if (answer == null) send(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
