/*
 * A second user for tests, talking to the stub server on its own and not through the app. logIn
 * posts mobile and password to the login path and keeps the id, token and nickname from the
 * reply's data. call posts form pairs with that token. enter opens the live-chat socket and
 * records every binary frame, gunzipped and parsed, in frames. The other helpers wait on, count
 * and match those frames, and close ends the socket.
 */
package testing;

import static testing.Session.await;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import server.StubServer;

/**
 * Another user on another device, beside the app under test: signs in, calls the server's paths
 * with its own token and watches a live room through its own live-chat socket.
 */
public final class OtherUser {
    public final int id;
    public final String token;
    public final String nickName;
    private final StubServer server;
    /**
     * One client serves both call and the socket. login uses its own client because it runs before
     * there is an instance.
     */
    private final OkHttpClient http = new OkHttpClient();
    /** Every frame the socket got, unzipped. */
    public final List<JsonObject> frames = new CopyOnWriteArrayList<>();
    private WebSocket socket;

    private OtherUser(StubServer server, JsonObject account) {
        this.server = server;
        this.id = account.get("id").getAsInt();
        this.token = account.get("accessToken").getAsString();
        this.nickName = account.get("nickName").getAsString();
    }

    public static OtherUser logIn(StubServer server, String mobile, String password) {
        return new OtherUser(server, login(server, mobile, password));
    }

    private static JsonObject login(StubServer server, String mobile, String password) {
        Request request = new Request.Builder().url(server.baseUrl() + "user/login/Login")
                .post(new FormBody.Builder().add("mobile", mobile).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The reply's "data" object holds the id, accessToken and nickName the constructor
            // reads.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts name/value pairs to a path with this user's token; the reply's envelope. */
    public JsonObject call(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        // params alternate name and value, for example ("roomid", "7") gives one field. An odd
        // count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).header("token", token).post(form.build()).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Connects the live-chat socket, authorizes, subscribes to the room's messages and enters it. */
    public OtherUser enter(String roomId) {
        // Only the ByteString overload is overridden. Text frames fall to OkHttp's empty default
        // and are not recorded.
        socket = http.newWebSocket(new Request.Builder().url(server.wsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Each binary frame is gzip-compressed JSON. It is decoded as UTF-8 and stored on
                // the socket's thread, while the test thread reads the list.
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                    frames.add(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        });
        // The order is fixed: authorize, subscribe to the room's messages, then enter the room.
        send("{\"req\":\"authorization\",\"userid\":" + id + ",\"token\":\"" + token + "\"}");
        send("{\"sub\":\"message\",\"userid\":" + id + ",\"roomid\":\"" + roomId + "\"}");
        // Here roomid is sent unquoted, as a JSON number, so roomId has to be numeric text. The
        // subscribe line quotes it.
        send("{\"req\":\"inroom\",\"userid\":" + id + ",\"roomid\":" + roomId + "}");
        // enter returns only after the server's "rep":"inroom" frame, so the user is in the room
        // when a test goes on.
        frame(f -> "inroom".equals(string(f, "rep")));
        return this;
    }

    /** Sends a danmu to the room; the server's answer to it. */
    public JsonObject say(String roomId, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("message", text);
        content.addProperty("nickName", nickName);
        JsonObject msg = new JsonObject();
        msg.addProperty("msg", "danmu");
        msg.addProperty("userid", id);
        // roomid goes out as a number, and the content is nested as a JSON string, not an object.
        msg.addProperty("roomid", Integer.parseInt(roomId));
        msg.addProperty("content", content.toString());
        // Counting danmu frames before sending lets the wait detect a new one. The loop then keeps
        // the last danmu frame: with 2 before and 3 after, it returns the third.
        int before = count(f -> "danmu".equals(string(f, "msg")));
        send(msg.toString());
        await(() -> count(f -> "danmu".equals(string(f, "msg"))) > before);
        JsonObject answer = null;
        for (JsonObject f : frames) {
            answer = "danmu".equals(string(f, "msg")) ? f : answer;
        }
        return answer;
    }

    public void send(String text) {
        socket.send(text);
    }

    /** Waits for a frame that matches; the first one. */
    public JsonObject frame(Predicate<JsonObject> match) {
        // Returns the earliest matching frame, which may have arrived before this call.
        await(() -> count(match) > 0);
        return frames.stream().filter(match).findFirst().get();
    }

    public int count(Predicate<JsonObject> match) {
        return (int) frames.stream().filter(match).count();
    }

    /** A room message of this type ("ch":"message") with its content parsed. */
    public static Predicate<JsonObject> message(String msgtype, Predicate<JsonObject> content) {
        // The frame's content is itself a JSON string. It is parsed before the content predicate
        // runs.
        return f -> "message".equals(string(f, "ch")) && msgtype.equals(string(f, "msgtype"))
                && content.test(JsonParser.parseString(f.get("content").getAsString()).getAsJsonObject());
    }

    public static String string(JsonObject frame, String key) {
        // Returns null for a missing key or JSON null. Callers compare with the literal on the
        // left, so null simply fails the match.
        return frame.has(key) && !frame.get(key).isJsonNull() ? frame.get(key).getAsString() : null;
    }

    public void close() {
        if (socket != null) {
            // Closes with code 1000, a normal closure. Nothing happens if enter was never called.
            socket.close(1000, null);
        }
    }
}
