package core.common.base.platform.auth;

/** Outcome of a third-party sign-in (WeChat): the auth code, a cancel, or an error message. */
public interface AuthCallback {
    void onSuccess(String code);

    void onCancel();

    void onError(String message);
}
