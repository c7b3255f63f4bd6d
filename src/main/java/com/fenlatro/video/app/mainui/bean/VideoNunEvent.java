/*
 * Pairs an int id with a string payload, both public and mutable.
 */
package com.fenlatro.video.app.mainui.bean;

public class VideoNunEvent {
    public int id;
    public String data;

    public VideoNunEvent(int id, String data) {
        this.id = id;
        this.data = data;
    }
}
