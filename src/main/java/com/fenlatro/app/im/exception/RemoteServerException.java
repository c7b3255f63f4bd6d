package com.fenlatro.app.im.exception;

/** A request the chat server answered with an error (as opposed to a local or network failure). */
public class RemoteServerException extends Exception {
    public RemoteServerException(String message) {
        super(message);
    }
}
