// Stand-in for tigase jaxmpp-core's JID: a bare address plus resource.
package tigase.jaxmpp.core.client;

/**
 * Has no equals or hashCode, unlike jaxmpp's JID, so equal JIDs compare unequal.
 */
public class JID {
    public final BareJID bareJid;
    public final String resource;

    public JID(BareJID bareJid, String resource) {
        this.bareJid = bareJid;
        this.resource = resource;
    }

    public static JID jidInstance(String jid) {
        int slash = jid.indexOf('/');
        return slash < 0 ? new JID(BareJID.bareJIDInstance(jid), null)
                : new JID(BareJID.bareJIDInstance(jid.substring(0, slash)), jid.substring(slash + 1));
    }

    @Override
    public String toString() {
        return resource == null ? bareJid.toString() : bareJid + "/" + resource;
    }
}
