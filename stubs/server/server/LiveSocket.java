package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;

/**
 * The live chat WebSocket of app.socket.WebSocketManager: JSON requests come as text frames
 * (req authorization/inroom/outroom, sub/unsub, msg), every answer goes out as a gzip binary frame,
 * and a {"ping":ts} is sent every 5 s. A room's subscribers get its messages, the enter and leave
 * notices and the count; "notice" subscribers get the anchors' start notices. The routes tell it
 * who a room's managers muted.
 */
class LiveSocket {
    static class Session {
        int userid;
        boolean authorized;
        volatile String room = "";
        final Set<String> subs = new HashSet<>();
    }

    /** "room:userid" of the users muted in a room: their messages are refused. */
    private final Set<String> muted = ConcurrentHashMap.newKeySet();
    private final Store store;
    private final Map<WebSocket, Session> sessions = new ConcurrentHashMap<>();
    private final Timer pinger = new Timer("live-socket-ping", true);

    LiveSocket(Store store) {
        this.store = store;
        pinger.schedule(new TimerTask() {
            @Override
            public void run() {
                JsonObject ping = new JsonObject();
                ping.addProperty("ping", System.currentTimeMillis());
                for (WebSocket ws : sessions.keySet()) {
                    send(ws, ping);
                }
            }
        }, 5000, 5000);
    }

    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                sessions.put(ws, new Session());
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                Session session = sessions.get(ws);
                if (session != null) {
                    handle(ws, session, JsonParser.parseString(text).getAsJsonObject());
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                sessions.remove(ws);
                ws.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                sessions.remove(ws);
            }
        });
    }

    void shutdown() {
        pinger.cancel();
        for (WebSocket ws : sessions.keySet()) {
            ws.close(1001, null);
        }
    }

    private void handle(WebSocket ws, Session session, JsonObject request) {
        String req = text(request, "req");
        String sub = text(request, "sub");
        String unsub = text(request, "unsub");
        String msg = text(request, "msg");
        String room = text(request, "roomid");
        if (sub != null) {
            session.subs.add(sub);
            send(ws, status("subbed", sub, null));
        } else if (req != null) {
            String error = null;
            String passage = null;
            if ("authorization".equals(req)) {
                session.authorized = store.tokenUser(text(request, "token")) != null;
                session.userid = request.get("userid").getAsInt();
                error = session.authorized ? null : "未登录";
            } else if ("inroom".equals(req)) {
                passage = String.valueOf(room).equals(session.room) ? null : req;
                session.room = room;
            } else if ("outroom".equals(req)) {
                passage = room != null && room.equals(session.room) ? req : null;
                session.room = "";
            }
            send(ws, status("rep", req, error));
            if (passage != null) {
                passage(room, session.userid, passage);
            }
            if (room != null && ("inroom".equals(req) || "outroom".equals(req))) {
                sendRoomNum(room);
            }
        } else if (unsub != null) {
            session.subs.remove(unsub);
        } else if (msg != null) {
            if (!session.authorized) {
                send(ws, status("msg", msg, "未登录"));
                return;
            }
            if (muted(String.valueOf(room), session.userid)) {
                send(ws, status("msg", msg, "您已被禁言"));
                return;
            }
            broadcast(String.valueOf(room), msg, session.userid, String.valueOf(text(request, "content")));
            send(ws, status("msg", msg, null));
        }
    }

    /** Whether the user is muted in the room. */
    boolean muted(String room, long userid) {
        return muted.contains(room + ":" + userid);
    }

    /** Mutes the user in the room (on) or lifts the mute (off); whether that changed anything. */
    boolean mute(String room, long userid, boolean on) {
        return on ? muted.add(room + ":" + userid) : muted.remove(room + ":" + userid);
    }

    /** The users muted in the room. */
    List<Long> mutedIn(String room) {
        List<Long> ids = new ArrayList<>();
        for (String each : muted) {
            if (each.startsWith(room + ":")) {
                ids.add(Long.parseLong(each.substring(room.length() + 1)));
            }
        }
        return ids;
    }

    /** A message of the room ("ch":"message") to the room's sessions subscribed to messages. */
    void broadcast(String room, String msgtype, long userid, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("ch", "message");
        message.addProperty("msgtype", msgtype);
        message.addProperty("content", content);
        message.addProperty("userid", String.valueOf(userid));
        message.addProperty("ts", System.currentTimeMillis());
        for (Map.Entry<WebSocket, Session> other : sessions.entrySet()) {
            if (room.equals(other.getValue().room) && other.getValue().subs.contains("message")) {
                send(other.getKey(), message);
            }
        }
    }

    /** A notice ("ch":"notice") to every session subscribed to notices but the user's own. */
    void notice(JsonObject content, long except) {
        JsonObject frame = new JsonObject();
        frame.addProperty("ch", "notice");
        frame.addProperty("content", content.toString());
        for (Map.Entry<WebSocket, Session> s : sessions.entrySet()) {
            if (s.getValue().subs.contains("notice") && s.getValue().userid != except) {
                send(s.getKey(), frame);
            }
        }
    }

    /** The users whose sessions are in the room. */
    List<Long> viewers(String room) {
        List<Long> ids = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (room.equals(s.room) && !ids.contains((long) s.userid)) {
                ids.add((long) s.userid);
            }
        }
        return ids;
    }

    /** Takes the user's sessions out of the room (leaving it, being put out): the others get the notice and the count. */
    void leave(String room, long userid) {
        boolean left = false;
        for (Session s : sessions.values()) {
            if (s.userid == userid && room.equals(s.room)) {
                s.room = "";
                left = true;
            }
        }
        if (left) {
            passage(room, userid, "outroom");
            sendRoomNum(room);
        }
    }

    /**
     * The enter or leave notice the room's viewers see: a danmu whose content has the cType
     * (inroom/outroom), the user's nick name and the room's popularity, which each entry raises.
     */
    private void passage(String room, long userid, String cType) {
        Store.User user = store.userById(String.valueOf(userid));
        JsonObject content = new JsonObject();
        content.addProperty("cType", cType);
        content.addProperty("nickName", user == null ? String.valueOf(userid) : user.nick_name);
        if ("outroom".equals(cType)) {
            content.addProperty("message", "离开直播间");
        }
        synchronized (store) {
            try {
                JsonObject each = store.room(room);
                int popularity = each.get("look_number").getAsInt() + ("inroom".equals(cType) ? 1 : 0);
                each.addProperty("look_number", popularity);
                content.addProperty("look_number", popularity);
            } catch (StubServer.Refusal noSuchRoom) {
                // a room the store doesn't hold has no popularity
            }
        }
        broadcast(room, "danmu", userid, content.toString());
    }

    /** A request field's text; null when absent or null (the client serializes nulls). */
    private static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : null;
    }

    private void sendRoomNum(String room) {
        int count = 0;
        for (Session s : sessions.values()) {
            count += room.equals(s.room) ? 1 : 0;
        }
        JsonObject num = new JsonObject();
        num.addProperty("ch", "roomnum");
        num.addProperty("num", count);
        for (Map.Entry<WebSocket, Session> s : sessions.entrySet()) {
            if (room.equals(s.getValue().room)) {
                send(s.getKey(), num);
            }
        }
    }

    private static JsonObject status(String key, String value, String error) {
        JsonObject reply = new JsonObject();
        reply.addProperty(key, value);
        reply.addProperty("status", error == null ? "ok" : "error");
        if (error != null) {
            reply.addProperty("err-code", "401");
            reply.addProperty("err-msg", error);
        }
        return reply;
    }

    private static void send(WebSocket ws, JsonObject frame) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(frame.toString().getBytes("UTF-8"));
            }
            ws.send(ByteString.of(bytes.toByteArray()));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
