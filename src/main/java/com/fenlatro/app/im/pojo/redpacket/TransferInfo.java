package com.fenlatro.app.im.pojo.redpacket;

/** A transfer: sender, receiver, amount, state and its begin/end times in seconds. */
public class TransferInfo {
    public String mSendID;
    public String mReceiveID;
    public String mNickname;
    public String mBalance;
    public int mPacketStaus;
    public long mBeginTime;
    public long mEndTime;
}
