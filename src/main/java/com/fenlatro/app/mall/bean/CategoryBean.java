package com.fenlatro.app.mall.bean;

/** A mall home category cell; row 0 is built locally from the "like" advert. */
public class CategoryBean {
    public String title;
    public int type;
    public String pic;
    public String name;
    public String url;
    public String link_in;
    public String link_objid;

    public CategoryBean(String title, int type, String pic, String name, String url, String link_in, String link_objid) {
        this.title = title;
        this.type = type;
        this.pic = pic;
        this.name = name;
        this.url = url;
        this.link_in = link_in;
        this.link_objid = link_objid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
