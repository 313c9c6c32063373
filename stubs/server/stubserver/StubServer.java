// Part of the backend stand-in (stubs/server): the HTTP server on 127.0.0.1 and its routing table.
package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's backend: answers every endpoint the app calls from an in-memory state
 * (seeded from /seed.json on the class path), with the envelopes and encryption the app expects.
 * Paths are routed relative to the root, with or without a leading slash, after percent-decoding
 * (so the update check's "cydetecCHome%2FandroidForeman%2FcheckVersion" routes too). Uploaded
 * files are served back under "files/". An unknown path answers 404 and is logged to stderr.
 */
public final class StubServer {

    private final HttpServer server;
    private final Crypto crypto = new Crypto();
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final State state;
    private final String baseUrl;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new State(baseUrl);
        Api[] areas = {
                new AuthApi(state, crypto), new ProfileApi(state, crypto), new HomeApi(state, crypto),
                new OrderApi(state, crypto), new QuoteApi(state, crypto), new SiteApi(state, crypto),
                new SalaryApi(state, crypto), new WalletApi(state, crypto), new MessageApi(state, crypto),
                new LogApi(state, crypto), new CommunityApi(state, crypto), new UploadApi(state, crypto),
                new CaseApi(state, crypto),
        };
        for (Api a : areas) {
            a.routes(routes);
        }
        server.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** The X.509 RSA public key the app encrypts its cipherText with, standard Base64. */
    public String publicKeyBase64() {
        return crypto.publicKeyBase64();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = route(ex.getRequestURI());
        try {
            if (path.startsWith("files/") && "GET".equals(method)) {
                byte[] b = UploadApi.file(state, path.substring(6));
                send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, UploadApi.mime(path));
                return;
            }
            Api.Handler h = routes.get(path);
            if (h == null) {
                System.err.println("stub-server: no route for " + method + " /" + path);
                send(ex, 404, ("no route: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            byte[] body = Req.readAll(ex.getRequestBody());
            Req r = new Req(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
            JsonElement out;
            synchronized (state) {
                out = h.handle(r);
            }
            send(ex, 200, J.GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (Exception e) {
            System.err.println("stub-server: " + method + " /" + path + " failed");
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** Decoded path relative to the root: no leading slashes, no trailing blanks. */
    static String route(URI uri) {
        // A target such as "//lianjiauser/user/x" parses with "lianjiauser" as its authority.
        String raw = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                + (uri.getRawPath() == null ? "" : uri.getRawPath());
        String p = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        int n = 0;
        while (n < p.length() && p.charAt(n) == '/') {
            n++;
        }
        return p.substring(n).trim();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server: " + s.baseUrl());
        System.out.println("public key: " + s.publicKeyBase64());
    }
}
