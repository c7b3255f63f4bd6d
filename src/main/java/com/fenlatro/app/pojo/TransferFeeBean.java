package com.fenlatro.app.pojo;

/** The transfer fee (user/transfer/GetFee): the share of the amount taken on top, e.g. "0.01". */
public class TransferFeeBean {
    public String fee_rate;

    /** A transfer as sent: the receiver, the amount and the pay password's hash. */
    public static class TransferInfo {
        public String to_uid;
        public String money;
        public String pay_password;
    }

    public static class TransferRecord {
    }
}
