package com.fenlatro.app.pojo;

public class WithdrawalsInfo {

    public static class Info {
    }

    public static class Record {
    }
}
