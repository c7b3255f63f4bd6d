package lib.common.base.module;

/**
 * Event posted on the app's EventBus, told apart by its type.
 */
public class EventMessage {
    public int type;

    public EventMessage(int type) {
        this.type = type;
    }
}
