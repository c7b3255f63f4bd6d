package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the app's own HTTP API (envelope {status, info, data}), on 127.0.0.1 and a free
 * port, with the chat server ({@link ChatServer}) beside it. Each path is answered from the
 * in-memory {@link Store}; areas add their paths to
 * {@link #routes} (see {@link UserRoutes}).
 */
public class StubServer {

    /** One endpoint: computes the envelope's data from the request, or throws {@link Refusal}. */
    public interface Route {
        Object answer(Call call) throws Refusal;
    }

    /** A refusal: answered as status 0 with the message as info. */
    public static class Refusal extends Exception {
        public Refusal(String info) {
            super(info);
        }
    }

    /** An answer sent as is, without the envelope (outside APIs such as the VOD play-info API). */
    public static class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** The request as a route sees it: its parameters (query, form or multipart body), files and header token. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        /** The file parts of a multipart request, by part name. */
        public final Map<String, byte[]> files = new HashMap<>();
        public String token;
        /** This server's base URL as the request reached it, for answers that name a URL on it. */
        public String base;

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }
    }

    private final MockWebServer web = new MockWebServer();
    private final Store store;
    private final Gson gson = new Gson();
    final Map<String, Route> routes = new java.util.concurrent.ConcurrentHashMap<>();
    private final LiveSocket live;
    private ChatServer chat;
    private final Map<String, Integer> answered = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer(Store store) {
        this.store = store;
        live = new LiveSocket(store);
        UserRoutes.register(routes, store);
        RedPacketRoutes.register(routes, store);
        MallRoutes.register(routes, store);
        LiveRoutes.register(routes, store, live);
        LiveRoomRoutes.register(routes, store, live);
        MeRoutes.register(routes, store);
        VideoRoutes.register(routes, store);
        FollowRoutes.register(routes, store);
        AnchorRoutes.register(routes, store, live);
        AnchorRoomRoutes.register(routes, store);
        ImRoutes.register(routes, store);
        CircleRoutes.register(routes, store);
        SearchRoutes.register(routes, store);
        VodRoutes.register(routes, store);
        LiveWalletRoutes.register(routes, store);
        AddressRoutes.register(routes, store);
        ShortVideoRoutes.register(routes, store);
        LiveRoomManageRoutes.register(routes, store);
        OrderRoutes.register(routes, store);
        PayRoutes.register(routes, store);
        MineRoutes.register(routes, store);
        WalletRoutes.register(routes, store);
        PublishRoutes.register(routes, store);
        ProductRoutes.register(routes, store);
        ImageRoutes.register(routes, store);
    }

    /** Starts a server seeded from stubs/server/seed.json on a free loopback port. */
    public static StubServer start() throws IOException {
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        StubServer server = new StubServer(Store.seeded());
        server.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return server.live.upgrade();
                }
                return server.answer(request);
            }
        });
        server.web.start(InetAddress.getByName("127.0.0.1"), 0);
        server.chat = new ChatServer(server.store);
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    /** The live chat WebSocket's URL (AppConfig.setWsUrl). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + web.getPort() + "/";
    }

    /** The chat server beside this one (its address is the app's AppConfig chat setting). */
    public ChatServer chat() {
        return chat;
    }

    public int requestCount() {
        return web.getRequestCount();
    }

    /** How many requests for this path have been answered. */
    public int answered(String path) {
        return answered.getOrDefault(path, 0);
    }

    public Store store() {
        return store;
    }

    public void shutdown() throws IOException {
        live.shutdown();
        chat.shutdown();
        web.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        Call call = read(request);
        String path = request.getRequestUrl().encodedPath().replaceFirst("^/+", "");
        Route route = routes.get(path);
        if (route == null) {
            return new MockResponse().setResponseCode(404).setBody("no such path: " + path);
        }
        try {
            return answer(route, call);
        } finally {
            answered.merge(path, 1, Integer::sum);
        }
    }

    private MockResponse answer(Route route, Call call) {
        JsonObject envelope = new JsonObject();
        try {
            Object data = route.answer(call);
            if (data instanceof byte[]) {
                return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                        .setBody(new okio.Buffer().write((byte[]) data));
            }
            if (data instanceof Raw) {
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(gson.toJson(((Raw) data).body));
            }
            envelope.addProperty("status", 1);
            envelope.addProperty("info", "ok");
            envelope.add("data", gson.toJsonTree(data));
        } catch (Refusal refusal) {
            envelope.addProperty("status", 0);
            envelope.addProperty("info", refusal.getMessage());
            envelope.add("data", null);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(envelope.toString());
    }

    private Call read(RecordedRequest request) {
        Call call = new Call();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            call.params.put(name, url.queryParameter(name));
        }
        call.base = url.scheme() + "://" + request.getHeader("Host") + "/";
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            readMultipart(call, contentType.substring(contentType.indexOf("boundary=") + 9), request.getBody().readByteArray());
            call.token = request.getHeader("token");
            return call;
        }
        String body = request.getBody().readUtf8().trim();
        if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    call.params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException impossible) {
                    throw new AssertionError(impossible);
                }
            }
        }
        call.token = request.getHeader("token");
        return call;
    }

    /** Splits a multipart/form-data body: text parts into params, file parts (with a filename) into files. */
    private static void readMultipart(Call call, String boundary, byte[] body) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            byte[] bytes = content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                call.files.put(name.group(1), bytes);
            } else {
                call.params.put(name.group(1), new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
            }
        }
    }
}
