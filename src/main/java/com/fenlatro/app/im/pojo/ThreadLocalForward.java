package com.fenlatro.app.im.pojo;

/** Holds the payload of a forward while the user picks its target. */
public class ThreadLocalForward {
    public static final ThreadLocalForward instance = new ThreadLocalForward();
    public ForwardData message;

    public static ThreadLocalForward getInstance() {
        return instance;
    }

    public ForwardData getMessage() {
        return message;
    }

    public void setMessage(ForwardData message) {
        this.message = message;
    }

    /** The payload, which is then dropped. */
    public ForwardData getClearMessage() {
        ForwardData m = message;
        message = null;
        return m;
    }

    public void clear() {
        message = null;
    }
}
