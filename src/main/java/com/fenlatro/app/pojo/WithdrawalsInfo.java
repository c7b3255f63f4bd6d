package com.fenlatro.app.pojo;

/** What a withdrawal from one wallet may take (user/withdrawals/Info): the wallet's name and balance. */
public class WithdrawalsInfo {
    public String name;
    public String balance;

    /** A withdrawal as sent: the wallet, the amount, the card it goes to and the pay password's hash. */
    public static class Info {
        public String wallet_type;
        public String money;
        public String bank_id;
        public String pay_password;
    }

    public static class Record {
    }
}
