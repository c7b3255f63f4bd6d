/*
 * Holds one advert's display fields and its link target. The constructor sets name, image, url,
 * link_in and link_objid; video is the only field set afterwards, through setVideo.
 */
package com.fenlatro.app.base.fragment.mall.model;

/** One advert (or nav item routed as one): its picture or video and where a tap leads. */
public class AdvertEntity {
    private String name;
    private String image;
    private String url;
    private String link_in;
    private String link_objid;
    /**
     * Not set by the constructor, so it stays null until setVideo is called.
     */
    private String video;

    public AdvertEntity(String name, String image, String url, String link_in, String link_objid) {
        this.name = name;
        this.image = image;
        this.url = url;
        this.link_in = link_in;
        this.link_objid = link_objid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getLink_in() {
        return link_in;
    }

    public String getLink_objid() {
        return link_objid;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
