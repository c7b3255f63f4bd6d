package app.core.im.muc;

import java.util.List;

import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;

/** Room administration on top of the client's MUC module: members and admins of each room, destroy and leave. */
public class MucRoomModule {
    public final java.util.Map<String, java.util.Set<String>> members = new java.util.HashMap<>();
    public final java.util.Map<String, java.util.Set<String>> admins = new java.util.HashMap<>();
    public final tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule mucModule;

    public MucRoomModule(tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule mucModule) {
        this.mucModule = mucModule;
    }

    public java.util.Set<String> of(java.util.Map<String, java.util.Set<String>> map, Room room) {
        String key = room.getRoomJid().toString();
        if (!map.containsKey(key)) {
            map.put(key, new java.util.HashSet<>());
        }
        return map.get(key);
    }

    public void addMembers(Room room, List<JID> jids, String reason) throws JaxmppException {
        for (JID jid : jids) {
            of(members, room).add(jid.bareJid.toString());
        }
    }

    public void removeMembers(Room room, List<JID> jids) throws JaxmppException {
        for (JID jid : jids) {
            of(members, room).remove(jid.bareJid.toString());
        }
    }

    public void addAdmin(Room room, JID jid) throws JaxmppException {
        of(admins, room).add(jid.bareJid.toString());
    }

    public void removeAdmin(Room room, JID jid) throws JaxmppException {
        of(admins, room).remove(jid.bareJid.toString());
    }

    public void destroy(Room room) throws JaxmppException {
        leave(room);
        members.remove(room.getRoomJid().toString());
        admins.remove(room.getRoomJid().toString());
    }

    public void leave(Room room) throws JaxmppException {
        mucModule.rooms.remove(room.getRoomJid().toString());
    }
}
