package com.fenlatro.im.chat;

/**
 * Content of one chat message: text, a local/remote file (image, voice, video, file) or a location.
 */
public class MessageBody {
    public String text;
    public String localUrl;
    public String remoteUrl;
    public String thumbnailUrl;
    public double latitude;
    public double longitude;
    public String address;
    public int length;

    public MessageBody() {
    }

    public MessageBody(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    /** The file to open: the local copy where there is one, else the server's. */
    public String getFileUrl() {
        return localUrl != null ? localUrl : remoteUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public int getLength() {
        return length;
    }
}
