package com.fenlatro.app.pojo;

import java.util.List;

/** One page of a wallet's records (user/money/History): the rows and how many there are in all. */
public class WalletHistory {
    public List<Record> data;
    public int total;

    /** One change of a wallet: what it was, the signed amount and when. */
    public static class Record {
        public String id;
        public String title;
        public String money;
        public String time;
    }
}
