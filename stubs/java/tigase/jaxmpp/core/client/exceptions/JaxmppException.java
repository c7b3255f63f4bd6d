// Stand-in for tigase jaxmpp-core's JaxmppException.
package tigase.jaxmpp.core.client.exceptions;

public class JaxmppException extends Exception {
    public JaxmppException(String message) {
        super(message);
    }
}
