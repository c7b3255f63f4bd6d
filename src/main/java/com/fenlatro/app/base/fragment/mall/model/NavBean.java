/*
 * Holds one menu entry's name, logo, url and its link_in and link_objid pair, read through
 * getters; the class has no setters, so nothing in it changes them.
 */
package com.fenlatro.app.base.fragment.mall.model;

/** One entry of the mall home menu (basic/nav/Lists). */
public class NavBean {
    private String name;
    private String logo;
    private String url;
    private String link_in;
    private String link_objid;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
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
}
