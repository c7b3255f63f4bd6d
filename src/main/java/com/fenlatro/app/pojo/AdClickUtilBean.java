package com.fenlatro.app.pojo;

/** An advert's link_objid parsed as JSON: the shop (uid) or product (id) it points at. */
public class AdClickUtilBean {
    public String uid;
    public String id;
}
