package com.fenlatro.app.my.beans;

/** The activity banner shown once at start: its picture and where a tap leads. */
public class ActiveBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
