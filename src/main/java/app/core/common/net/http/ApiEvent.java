package app.core.common.net.http;

/** Outcome of one request as an event: status 1 with data, or a message on failure. */
public class ApiEvent<T> {
    public String tag;
    public int status;
    public T data;
    public String message;

    public ApiEvent(String tag, int status, T data) {
        this.tag = tag;
        this.status = status;
        this.data = data;
    }

    public ApiEvent(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
