// Stand-in for tigase jaxmpp-core's MucModule (not served on Maven Central): keeps the rooms joined.
package tigase.jaxmpp.core.client.xmpp.modules.muc;

import java.util.HashMap;
import java.util.Map;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;

public class MucModule {
    public final Map<String, Room> rooms = new HashMap<>();

    public Room join(String roomName, String mucServer, String nickname) throws JaxmppException {
        BareJID jid = new BareJID(roomName, mucServer);
        Room room = new Room(jid, nickname);
        rooms.put(jid.toString(), room);
        return room;
    }

    public Room getRoom(BareJID roomJid) {
        return rooms.get(roomJid.toString());
    }
}
