// Stand-in for tigase jaxmpp-core's muc Room: a joined chat room.
package tigase.jaxmpp.core.client.xmpp.modules.muc;

import tigase.jaxmpp.core.client.BareJID;

public class Room {
    public final BareJID roomJid;
    public final String nickname;

    public Room(BareJID roomJid, String nickname) {
        this.roomJid = roomJid;
        this.nickname = nickname;
    }

    public BareJID getRoomJid() {
        return roomJid;
    }
}
