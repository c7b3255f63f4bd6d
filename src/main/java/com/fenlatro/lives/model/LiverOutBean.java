/*
 * Holds two int fields with getters only; any field that is never set stays at Java's default of
 * 0.
 */
package com.fenlatro.lives.model;

public class LiverOutBean {
    public int broadcasting;
    public int stream_status;

    public int getBroadcasting() {
        return broadcasting;
    }

    public int getStream_status() {
        return stream_status;
    }
}
