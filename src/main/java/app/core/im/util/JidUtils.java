package app.core.im.util;

/** Chat ids to XMPP addresses and back: users live on the chat domain, group rooms on its conference service. */
public class JidUtils {
    public static final String DOMAIN = "im.example";
    public static final String ROOM_DOMAIN = "conference." + DOMAIN;

    public static String toUserJid(String id) {
        return id.contains("@") ? id : id + "@" + DOMAIN;
    }

    public static String toRoomJid(String id) {
        return id.contains("@") ? id : id + "@" + ROOM_DOMAIN;
    }

    public static String toGroupId(String jid) {
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }
}
