/*
 * Screens call addGroup, addGroupMembers and removeGroup, which forward unchanged to the abstract
 * room operations a subclass implements. register puts an adapter into a caller's listener list,
 * so service connection events reach this manager's own abstract connect and disconnect hooks.
 */
package app.core.im.manager;

import tigase.jaxmpp.core.client.exceptions.JaxmppException;

/** Group operations the screens call, over the room operations of a chat service. */
public abstract class GroupManagerBase {

    /** Connection events of the chat service. */
    public interface ServiceListener {
        void onServiceConnected();

        void onServiceDisconnected();
    }

    public void register(java.util.List<ServiceListener> listeners) {
        // The anonymous listener holds a reference to this manager for as long as the list keeps
        // it; registering twice adds two listeners.
        listeners.add(new ServiceListener() {
            @Override
            public void onServiceConnected() {
                GroupManagerBase.this.onServiceConnected();
            }

            @Override
            public void onServiceDisconnected() {
                GroupManagerBase.this.onServiceDisconnected();
            }
        });
    }

    public abstract void onServiceConnected();

    public abstract void onServiceDisconnected();

    public abstract void joinRoom(String roomId);

    public abstract void addMembers(String roomId, String[] members);

    public abstract void leaveGroup(String roomId) throws JaxmppException;

    public void addGroup(String groupId) {
        joinRoom(groupId);
    }

    public void addGroupMembers(String groupId, String[] members) {
        addMembers(groupId, members);
    }

    public void removeGroup(String groupJid) throws JaxmppException {
        leaveGroup(groupJid);
    }
}
