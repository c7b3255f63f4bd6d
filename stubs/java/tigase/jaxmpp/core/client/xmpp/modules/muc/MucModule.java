// Stand-in for tigase jaxmpp-core's MucModule: joins rooms on the chat server and keeps the rooms
// joined in this session.
package tigase.jaxmpp.core.client.xmpp.modules.muc;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JaxmppCore;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public class MucModule {
    public final JaxmppCore jaxmpp;
    public final Map<String, Room> rooms = new ConcurrentHashMap<>();

    public MucModule(JaxmppCore jaxmpp) {
        this.jaxmpp = jaxmpp;
    }

    /** Enters the room (the server creates it, owned by this user, when it does not exist yet); sent without waiting. */
    public Room join(String roomName, String mucServer, String nickname) throws JaxmppException {
        BareJID jid = new BareJID(roomName, mucServer);
        JsonObject join = new JsonObject();
        join.addProperty("op", "join");
        join.addProperty("room", jid.toString());
        join.addProperty("nick", nickname);
        jaxmpp.post(join);
        Room room = new Room(jid, nickname);
        rooms.put(jid.toString(), room);
        return room;
    }

    public Room getRoom(BareJID roomJid) {
        return rooms.get(roomJid.toString());
    }
}
