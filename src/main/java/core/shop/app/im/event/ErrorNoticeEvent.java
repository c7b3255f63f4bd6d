package core.shop.app.im.event;

/**
 * A server notice to show in an error dialog.
 */
public class ErrorNoticeEvent {
    public String title;
    public String message;
    public int code;

    public ErrorNoticeEvent(String title, String message, int code) {
        this.title = title;
        this.message = message;
        this.code = code;
    }
}
