package com.fenlatro.app.im.pojo.redpacket;

import java.util.List;

/** A page of the red packets the user received: the totals, and the records under mRecorders. */
public class RedPactetRList {
    public String mNickname;
    public String mIco;
    public float mAmountBanlace;
    public int mAmountCount;
    public int mBestCount;
    public Recorders mRecorders;

    public static class Recorders {
        public List<Record> mItems;
        public int mTotal;
    }

    /** One received red packet: its row shows the sender's name. */
    public static class Record extends RedPacketRecord {
        public String mNickname;

        @Override
        public String title() {
            return mNickname;
        }
    }
}
