package com.fenlatro.app.im.pojo.redpacket;

/** A transfer: sender, receiver, amount, the sender's remark, state and its begin/end times in seconds. */
public class TransferInfo {
    public String mSendID;
    public String mReceiveID;
    public String mNickname;
    public String mBalance;
    public String mRemark;
    public int mPacketStaus;
    public long mBeginTime;
    public long mEndTime;
}
