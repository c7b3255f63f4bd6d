/*
 * Groups three cover fields, a play address and boxed, nullable width and height.
 */
package com.fenlatro.video.app.mainui.bean;

public class VideoItem {
    /**
     * 封面图
     */
    public PlayEntity origin_cover;
    public PlayEntity cover;
    public PlayEntity dynamic_cover;
    public PlayEntity play_addr;
    public Integer width;
    public Integer height;

}
