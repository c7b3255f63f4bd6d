// Stand-in for tigase jaxmpp-core's BareJID: a "local@domain" address.
package tigase.jaxmpp.core.client;

/**
 * Has no equals or hashCode, unlike jaxmpp's BareJID, so equal addresses compare unequal.
 */
public class BareJID {
    public final String localpart;
    public final String domain;

    public BareJID(String localpart, String domain) {
        this.localpart = localpart;
        this.domain = domain;
    }

    public static BareJID bareJIDInstance(String jid) {
        int at = jid.indexOf('@');
        return at < 0 ? new BareJID(null, jid) : new BareJID(jid.substring(0, at), jid.substring(at + 1));
    }

    public String getLocalpart() {
        return localpart;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return localpart == null ? domain : localpart + "@" + domain;
    }
}
