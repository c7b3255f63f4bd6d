package lib.common.base.support.response.entity;

/** The outcome of one request of a view model: which action, its status, data or message, and the caller's extra (a list position). */
public class ApiResponse {
    public String action;
    public int status;
    public Object data;
    public String message;
    public int extra;

    public ApiResponse(String action, int status, Object data, String message, int extra) {
        this.action = action;
        this.status = status;
        this.data = data;
        this.message = message;
        this.extra = extra;
    }
}
