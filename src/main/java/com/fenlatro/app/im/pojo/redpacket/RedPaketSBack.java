package com.fenlatro.app.im.pojo.redpacket;

/** The order created for a sent red packet or transfer: its id and order type. */
public class RedPaketSBack implements java.io.Serializable {
    public String mId;
    public String mTname;
}
