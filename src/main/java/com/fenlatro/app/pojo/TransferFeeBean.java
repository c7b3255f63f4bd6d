package com.fenlatro.app.pojo;

public class TransferFeeBean {

    public static class TransferInfo {
    }

    public static class TransferRecord {
    }
}
