package com.fenlatro.app.im.pojo.redpacket;

/** One red packet record of the year's list, sent or received: its amount, time and row title. */
public abstract class RedPacketRecord {
    public float mAmount;
    public long mTime;

    /** What the record's row shows as its name. */
    public abstract String title();
}
