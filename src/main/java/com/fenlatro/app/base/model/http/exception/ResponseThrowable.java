package com.fenlatro.app.base.model.http.exception;

/** A refusal answered by the server (status other than 1); needPush marks one that asks for a push. */
public class ResponseThrowable extends RuntimeException {
    public boolean needPush;

    public ResponseThrowable(String message) {
        super(message);
    }

    public boolean isNeedPush() {
        return needPush;
    }
}
