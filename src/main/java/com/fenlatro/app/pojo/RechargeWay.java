package com.fenlatro.app.pojo;

public class RechargeWay {

    public static class PayWal {
        public String type;
        public String name;
        public String memo;
        public String logo;
    }

    public static class RecharRule {
    }

    public static class RechargeHistory {
    }
}
