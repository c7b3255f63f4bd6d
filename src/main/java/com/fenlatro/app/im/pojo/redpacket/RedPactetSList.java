package com.fenlatro.app.im.pojo.redpacket;

import java.util.List;

/** A page of the red packets the user sent: the totals, and the records under mRecorders. */
public class RedPactetSList {
    public String mNickname;
    public String mIco;
    public float mAmountBanlace;
    public int mAmountCount;
    public Recorders mRecorders;

    public static class Recorders {
        public List<Record> mItems;
        public int mTotal;
    }

    /** One sent red packet: its row shows the blessing. */
    public static class Record extends RedPacketRecord {
        public String mBlessing;
        public int mCount;

        @Override
        public String title() {
            return mBlessing;
        }
    }
}
