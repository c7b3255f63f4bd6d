package com.fenlatro.app.im.pojo;

/** Display name and avatar of a chat member; tag marks where it came from. */
public class NameIco {
    public String name;
    public String ico;
    public boolean tag;
}
