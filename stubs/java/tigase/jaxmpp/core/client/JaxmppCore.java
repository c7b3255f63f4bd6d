// Stand-in for tigase jaxmpp-core's JaxmppCore (not served on Maven Central): the client's module registry.
package tigase.jaxmpp.core.client;

import java.util.HashMap;
import java.util.Map;

public class JaxmppCore {
    public final Map<Class<?>, Object> modules = new HashMap<>();

    public <T> T getModule(Class<T> type) {
        return type.cast(modules.get(type));
    }
}
