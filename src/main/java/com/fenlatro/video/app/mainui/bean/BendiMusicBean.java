package com.fenlatro.video.app.mainui.bean;

/**
 * An audio file found on the device; playing marks the row whose preview is on.
 */
public class BendiMusicBean {
    public String name;
    public String path;
    public String albumName;
    public String singerName;
    public long size;
    public int duration;
    public boolean playing;

    public BendiMusicBean(String name, String path, String albumName, String singerName, long size, int duration) {
        this.name = name;
        this.path = path;
        this.albumName = albumName;
        this.singerName = singerName;
        this.size = size;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
