package app.platform.core.im.event;

/** A chat "+" panel action (0 camera ... 7 voice call), posted on the event bus. */
public class EventCode {
    public final int code;

    public EventCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
