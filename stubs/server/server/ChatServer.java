package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.crypto.PasswordHasher;

/**
 * Stands in for the IM chat server (an XMPP server, outside this project), on 127.0.0.1 and a free
 * port, one JSON stanza a line (the client is the stand-in in stubs/java/tigase). It signs in chat
 * accounts (the account id with PasswordHasher's hash of it, as LoginFragment and MainActivity send
 * it), relays one-to-one messages to the peer's connection (kept until the peer connects), keeps
 * rooms with their owner, admins and members (a group's room takes its owner and members from the
 * store's group, as ImRoutes changes them; a room without a group, such as a live room's, keeps its
 * own) and relays a room message to every other member. A test acts as another account through {@link #send}.
 */
public class ChatServer {

    /** A chat room: the owner is also a member; a group's room shares the store group's members. */
    public static class Room {
        public String owner;
        public List<String> members = new ArrayList<>();
        public final Set<String> admins = new LinkedHashSet<>();
        boolean grouped;
    }

    private static class Refused extends Exception {
        Refused(String condition) {
            super(condition);
        }
    }

    private final Store store;
    private final ImRoutes.Im im;
    private final ServerSocket listener;
    private final Map<String, Writer> online = new HashMap<>();
    private final Map<String, List<JsonObject>> waiting = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private final List<Socket> sockets = new ArrayList<>();

    ChatServer(Store store) throws IOException {
        this.store = store;
        im = store.seed("im", ImRoutes.Im.class);
        listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "chat-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** The address the app's AppConfig chat setting takes ("host:port"). */
    public String address() {
        return "127.0.0.1:" + listener.getLocalPort();
    }

    /** The room with this id (group id), or null. */
    public synchronized Room room(String id) {
        synchronized (store) {
            return find(id);
        }
    }

    /** The room of the store's group with this id (its owner and members now), else the room kept here; null when neither. */
    private Room find(String id) {
        ImRoutes.Group group = im.groups.stream().filter(g -> g.groupId.equals(id)).findFirst().orElse(null);
        Room room = rooms.get(id);
        if (group == null && room != null && room.grouped) {
            rooms.remove(id);
            return null;
        }
        if (group != null) {
            room = rooms.computeIfAbsent(id, k -> new Room());
            room.grouped = true;
            room.owner = group.groupOwner;
            room.members = group.members;
        }
        return room;
    }

    public synchronized boolean online(String user) {
        return online.containsKey(user);
    }

    /** Messages kept for a user who is not connected (the payload of each). */
    public synchronized List<JsonObject> waiting(String user) {
        List<JsonObject> payloads = new ArrayList<>();
        for (JsonObject message : waiting.getOrDefault(user, new ArrayList<>())) {
            payloads.add(message.getAsJsonObject("payload"));
        }
        return payloads;
    }

    /** Sends a message as user from to a user or room ("chat" or "groupchat"), as that user's client would. */
    public synchronized void send(String from, String to, String type, JsonObject payload) {
        JsonObject message = new JsonObject();
        message.addProperty("to", to);
        message.addProperty("type", type);
        message.add("payload", payload);
        try {
            synchronized (store) {
                relay(from, message);
            }
        } catch (Refused refused) {
            throw new IllegalStateException(refused.getMessage());
        }
    }

    public void shutdown() throws IOException {
        listener.close();
        synchronized (this) {
            for (Socket socket : sockets) {
                socket.close();
            }
        }
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                synchronized (this) {
                    sockets.add(socket);
                }
                Thread connection = new Thread(() -> serve(socket), "chat-connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        String user = null;
        Writer out = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            String line;
            while ((line = in.readLine()) != null) {
                JsonObject stanza = JsonParser.parseString(line).getAsJsonObject();
                JsonObject reply = new JsonObject();
                reply.addProperty("reply", stanza.get("id").getAsString());
                synchronized (this) {
                    try {
                        synchronized (store) {
                            if (user == null) {
                                user = signIn(stanza, reply);
                            } else {
                                answer(user, stanza);
                            }
                        }
                    } catch (Refused refused) {
                        reply.addProperty("error", refused.getMessage());
                    }
                    write(out, reply);
                    if (user != null && !online.containsKey(user)) {
                        online.put(user, out);
                        for (JsonObject kept : waiting.getOrDefault(user, new ArrayList<>())) {
                            write(out, kept);
                        }
                        waiting.remove(user);
                    }
                }
            }
        } catch (IOException | RuntimeException closed) {
            // the client went away
        } finally {
            synchronized (this) {
                if (user != null && online.get(user) == out) {
                    online.remove(user);
                }
                sockets.remove(socket);
            }
        }
    }

    /** Checks the login: a known account and the hash of its id; answers the rooms the user is in. */
    private String signIn(JsonObject stanza, JsonObject reply) throws Refused {
        if (!"auth".equals(op(stanza))) {
            throw new Refused("not-authorized");
        }
        String user = local(stanza.get("user").getAsString());
        Store.User account = store.userById(user);
        if (account == null || !PasswordHasher.hash("" + account.id).equals(stanza.get("password").getAsString())) {
            throw new Refused("not-authorized");
        }
        online.remove(user);
        Set<String> ids = new LinkedHashSet<>(rooms.keySet());
        for (ImRoutes.Group group : im.groups) {
            ids.add(group.groupId);
        }
        List<String> mine = new ArrayList<>();
        for (String id : ids) {
            Room room = find(id);
            if (room != null && room.members.contains(user)) {
                mine.add(id);
            }
        }
        reply.add("rooms", new com.google.gson.Gson().toJsonTree(mine));
        return user;
    }

    private void answer(String user, JsonObject stanza) throws Refused {
        String op = op(stanza);
        if ("message".equals(op)) {
            relay(user, stanza);
            return;
        }
        String id = local(stanza.get("room").getAsString());
        Room room = find(id);
        if ("join".equals(op)) {
            if (room == null) {
                room = new Room();
                room.owner = user;
                rooms.put(id, room);
            }
            if (!room.grouped && !room.members.contains(user)) {
                room.members.add(user);
            }
            return;
        }
        if (room == null) {
            throw new Refused("item-not-found");
        }
        boolean owner = user.equals(room.owner);
        switch (op) {
            case "leave":
                room.members.remove(user);
                room.admins.remove(user);
                break;
            case "destroy":
                if (!owner) {
                    throw new Refused("forbidden");
                }
                rooms.remove(id);
                im.groups.removeIf(group -> group.groupId.equals(id));
                break;
            case "affiliation":
                affiliate(user, room, stanza);
                break;
            default:
                throw new Refused("bad-request");
        }
    }

    /** Members may add members; the owner and admins remove them; only the owner names admins. */
    private void affiliate(String user, Room room, JsonObject stanza) throws Refused {
        String affiliation = stanza.get("affiliation").getAsString();
        boolean owner = user.equals(room.owner);
        boolean allowed = "member".equals(affiliation) ? room.members.contains(user)
                : "none".equals(affiliation) ? owner || room.admins.contains(user) : owner;
        List<String> users = new ArrayList<>();
        for (JsonElement jid : stanza.getAsJsonArray("jids")) {
            String account = local(jid.getAsString());
            if (store.userById(account) == null || account.equals(room.owner)) {
                throw new Refused("item-not-found");
            }
            users.add(account);
        }
        if (!allowed) {
            throw new Refused("forbidden");
        }
        for (String account : users) {
            if ("none".equals(affiliation)) {
                room.members.remove(account);
                room.admins.remove(account);
            } else {
                if (!room.members.contains(account)) {
                    room.members.add(account);
                }
                if ("admin".equals(affiliation)) {
                    room.admins.add(account);
                } else {
                    room.admins.remove(account);
                }
            }
        }
    }

    /** Hands a message from user to its peer, or to every other member of its room. */
    private void relay(String user, JsonObject stanza) throws Refused {
        String to = local(stanza.get("to").getAsString());
        JsonObject message = new JsonObject();
        message.addProperty("op", "message");
        message.addProperty("from", user);
        message.addProperty("to", to);
        message.addProperty("type", stanza.get("type").getAsString());
        message.add("payload", stanza.get("payload"));
        if ("groupchat".equals(stanza.get("type").getAsString())) {
            Room room = find(to);
            if (room == null) {
                throw new Refused("item-not-found");
            }
            if (!room.members.contains(user)) {
                throw new Refused("forbidden");
            }
            for (String member : room.members) {
                if (!member.equals(user)) {
                    deliver(member, message);
                }
            }
        } else {
            if (store.userById(to) == null) {
                throw new Refused("item-not-found");
            }
            deliver(to, message);
        }
    }

    private void deliver(String user, JsonObject message) {
        Writer out = online.get(user);
        if (out != null) {
            try {
                write(out, message);
                return;
            } catch (IOException gone) {
                online.remove(user);
            }
        }
        waiting.computeIfAbsent(user, k -> new ArrayList<>()).add(message);
    }

    private static void write(Writer out, JsonObject stanza) throws IOException {
        out.write(stanza + "\n");
        out.flush();
    }

    private static String op(JsonObject stanza) {
        return stanza.has("op") ? stanza.get("op").getAsString() : "";
    }

    /** The account or room id of an address ("1001@im.example" gives "1001"). */
    private static String local(String jid) {
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }
}
