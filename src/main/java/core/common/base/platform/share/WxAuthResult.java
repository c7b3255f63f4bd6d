package core.common.base.platform.share;

/** Last WeChat share outcome as the SDK code: 0 success, -2 cancelled, -4 denied. */
public class WxAuthResult {
    public static int result;

    public static void setResult(int code) {
        result = code;
    }
}
