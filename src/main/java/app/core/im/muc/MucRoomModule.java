/*
 * Every operation is a JSON object carrying an op name and the room's full JID string, posted
 * through the client. Affiliation changes also carry the bare user JIDs and the new affiliation.
 * destroy and leave additionally drop the room from the MUC module's room map, keyed by the same
 * JID string.
 */
package app.core.im.muc;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.JaxmppCore;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;

/**
 * Room administration on the chat server, beside the client's MUC module: members and admins of a
 * room (their affiliation: member, admin or none), destroy and leave.
 */
public class MucRoomModule {
    public final JaxmppCore jaxmpp;
    public final MucModule mucModule;

    public MucRoomModule(JaxmppCore jaxmpp, MucModule mucModule) {
        this.jaxmpp = jaxmpp;
        this.mucModule = mucModule;
    }

    public JsonObject request(String op, Room room) {
        JsonObject request = new JsonObject();
        request.addProperty("op", op);
        request.addProperty("room", room.getRoomJid().toString());
        return request;
    }

    /** Sets the affiliation of each user to the room. */
    public void affiliate(Room room, List<JID> jids, String affiliation) throws JaxmppException {
        // Resources are stripped, so user@host/phone is sent as user@host; an empty list still
        // posts an empty jids array.
        JsonObject request = request("affiliation", room);
        JsonArray users = new JsonArray();
        for (JID jid : jids) {
            users.add(jid.bareJid.toString());
        }
        request.add("jids", users);
        request.addProperty("affiliation", affiliation);
        jaxmpp.post(request);
    }

    public void addMembers(Room room, List<JID> jids, String reason) throws JaxmppException {
        affiliate(room, jids, "member");
    }

    public void removeMembers(Room room, List<JID> jids) throws JaxmppException {
        affiliate(room, jids, "none");
    }

    public void addAdmin(Room room, JID jid) throws JaxmppException {
        affiliate(room, Collections.singletonList(jid), "admin");
    }

    /**
     * Demotes to member rather than none, so the user stays in the room's member list.
     */
    public void removeAdmin(Room room, JID jid) throws JaxmppException {
        affiliate(room, Collections.singletonList(jid), "member");
    }

    public void destroy(Room room) throws JaxmppException {
        jaxmpp.post(request("destroy", room));
        // Reached only after post returns; if post throws, the room stays in the local map.
        mucModule.rooms.remove(room.getRoomJid().toString());
    }

    public void leave(Room room) throws JaxmppException {
        jaxmpp.post(request("leave", room));
        mucModule.rooms.remove(room.getRoomJid().toString());
    }
}
