/*
 * Holds the download URLs of the sprite images and the URL of the WebVTT file that maps their
 * small images, with a toString that prints both.
 */
package com.fenlatro.superplay.bean;

import java.util.List;

public class TCPlayImageSpriteInfo {

    /**
     * 雪碧图的下载地址列表
     */
    public List<String> imageUrls;

    /**
     * 雪碧图小图解析文件的下载地址
     */
    public String webVttUrl;

    @Override
    public String toString() {
        return "TCPlayImageSpriteInfo{" +
                "imageUrls=" + imageUrls +
                ", webVttUrl='" + webVttUrl + '\'' +
                '}';
    }
}
