// Stand-in for tigase jaxmpp-core's JaxmppCore: the client's module registry and its connection to
// the chat server, one JSON stanza a line over a socket.
package tigase.jaxmpp.core.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

/**
 * Speaks newline-delimited JSON over a plain socket, whereas jaxmpp speaks XMPP XML streams
 * through its connectors.
 */
public class JaxmppCore {

    /** What the server sends unasked (messages), and the end of the connection. */
    public interface StanzaHandler {
        void onStanza(JsonObject stanza);

        void onDisconnected();
    }

    public final Map<Class<?>, Object> modules = new HashMap<>();
    /** The answers awaited on the current connection (each connection has its own). */
    public volatile Map<String, CompletableFuture<JsonObject>> pending = new ConcurrentHashMap<>();
    public final AtomicLong ids = new AtomicLong();
    public final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "jaxmpp-writer");
        t.setDaemon(true);
        return t;
    });
    public StanzaHandler handler;
    public volatile Socket socket;
    public Writer out;
    public volatile BareJID user;

    public <T> T getModule(Class<T> type) {
        return type.cast(modules.get(type));
    }

    /** Connects to the server at "host:port" and signs user in; the server's answer to the login is returned. */
    public synchronized JsonObject login(String address, BareJID user, String password, String resource) throws JaxmppException {
        disconnect();
        int colon = address.lastIndexOf(':');
        Socket s;
        try {
            s = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
            socket = s;
            out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            throw new JaxmppException("cannot connect to " + address + ": " + e.getMessage());
        }
        Map<String, CompletableFuture<JsonObject>> waits = pending = new ConcurrentHashMap<>();
        Thread reader = new Thread(() -> read(s, waits), "jaxmpp-reader");
        reader.setDaemon(true);
        reader.start();
        JsonObject auth = new JsonObject();
        auth.addProperty("op", "auth");
        auth.addProperty("user", user.toString());
        auth.addProperty("password", password);
        auth.addProperty("resource", resource);
        try {
            JsonObject answer = send(auth);
            this.user = user;
            return answer;
        } catch (JaxmppException e) {
            disconnect();
            throw e;
        }
    }

    public boolean isConnected() {
        Socket s = socket;
        return user != null && s != null && !s.isClosed();
    }

    public synchronized void disconnect() {
        user = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }

    /** Sends a stanza and waits (10 s at most) for the server's answer to it; an error answer throws. */
    public JsonObject send(JsonObject stanza) throws JaxmppException {
        String id = "s" + ids.incrementAndGet();
        stanza.addProperty("id", id);
        CompletableFuture<JsonObject> answer = new CompletableFuture<>();
        Map<String, CompletableFuture<JsonObject>> waits = pending;
        try {
            synchronized (this) {
                if (out == null) {
                    throw new JaxmppException("not connected");
                }
                (waits = pending).put(id, answer);
                out.write(stanza + "\n");
                out.flush();
            }
            JsonObject reply = answer.get(10, TimeUnit.SECONDS);
            if (reply.has("error")) {
                throw new JaxmppException(reply.get("error").getAsString());
            }
            return reply;
        } catch (JaxmppException e) {
            throw e;
        } catch (Exception e) {
            throw new JaxmppException(e.toString());
        } finally {
            waits.remove(id);
        }
    }

    /** Sends a stanza from the client's writer thread, not waiting for the answer (an error answer is logged). */
    public void post(JsonObject stanza) throws JaxmppException {
        if (!isConnected()) {
            throw new JaxmppException("not connected");
        }
        writer.execute(() -> {
            try {
                send(stanza);
            } catch (JaxmppException e) {
                System.err.println("jaxmpp: " + stanza.get("op") + " refused: " + e.getMessage());
            }
        });
    }

    public void read(Socket s, Map<String, CompletableFuture<JsonObject>> waits) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                JsonObject stanza = JsonParser.parseString(line).getAsJsonObject();
                CompletableFuture<JsonObject> waiting = stanza.has("reply") ? waits.get(stanza.get("reply").getAsString()) : null;
                if (waiting != null) {
                    waiting.complete(stanza);
                } else if (handler != null && !stanza.has("reply")) {
                    handler.onStanza(stanza);
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
        for (CompletableFuture<JsonObject> waiting : waits.values()) {
            waiting.completeExceptionally(new IOException("connection closed"));
        }
        boolean current;
        synchronized (this) {
            current = socket == s;
            if (current) {
                disconnect();
            }
        }
        if (current && handler != null) {
            handler.onDisconnected();
        }
    }
}
