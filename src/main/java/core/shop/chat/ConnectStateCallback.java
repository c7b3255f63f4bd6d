package core.shop.chat;

/** Answer of ChatManager.checkConnectState: 1 connected, 2 disconnected (log in again). */
public interface ConnectStateCallback {
    void onConnectState(int state);
}
