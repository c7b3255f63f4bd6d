package app.common.event;

/**
 * Event posted on the app's EventBus: a code, and for a follow change (code 100) the user name in
 * data and the new follow flag in value.
 */
public class BusEvent {
    public int code;
    public String data;
    public int value;

    public BusEvent(int code) {
        this.code = code;
    }

    public BusEvent(int code, String data, int value) {
        this.code = code;
        this.data = data;
        this.value = value;
    }
}
