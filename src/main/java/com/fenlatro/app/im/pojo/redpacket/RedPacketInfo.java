package com.fenlatro.app.im.pojo.redpacket;

import java.util.List;

/**
 * A red packet's state. mIsGroup 2 marks a packet the current user can draw, mIsRec 1 that a share is
 * still there for them, mReceived 1 that they drew it, mPacketStaus 3 that it is over; mAmount packets
 * were sent and mCountRec drawn.
 */
public class RedPacketInfo {
    public String mUid;
    public String mNickname;
    public String mIco;
    public String mBlessing;
    public int mIsGroup;
    public int mIsRec;
    public int mReceived;
    public int mPacketStaus;
    public int mAmount;
    public int mCountRec;
    public float mBalanceRec;
    public float mAmountBalancce;
    public float mGain;
    public List<DrawUser> mDrawUsers;

    /** One user who drew from the packet. */
    public static class DrawUser {
        public String mNickname;
        public String mIco;
        public float mAmount;
        public long mTime;
    }
}
