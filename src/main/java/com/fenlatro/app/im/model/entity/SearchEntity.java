package com.fenlatro.app.im.model.entity;

/** A search hit to forward to: a friend (type 0) or a group (type 1). */
public class SearchEntity {
    public String account;
    public String name;
    public String ico;
    public int type;
}
