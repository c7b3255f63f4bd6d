package com.fenlatro.app.pojo;

import java.util.List;

/** A recharge of the balance as sent to pay/recharge/Create: the amount. */
public class RechargeWay {
    public String money;

    public static class PayWal {
        public String type;
        public String name;
        public String memo;
        public String logo;
    }

    public static class RecharRule {
    }

    /** The user's recharges (user/recharge/Lists), newest first. */
    public static class RechargeHistory {
        public java.util.List<Item> data;
        public int total;

        public static class Item {
            public String order_id;
            public String money;
            public boolean paid;
        }
    }
}
