/*
 * Music info with owner nickname, title and a PlayEntity cover thumbnail.
 */
package com.fenlatro.video.app.mainui.bean;

public class MusicEntity {
    public String owner_nickname;
    public String title;
    public PlayEntity cover_thumb;
}
