package lib.common.module.im.event;

/**
 * Chat connection state change (0 = disconnected, 1 = connected).
 */
public class ConnectStateEvent {
    private final int state;

    public ConnectStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
