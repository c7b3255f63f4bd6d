package com.fenlatro.app.pojo;

/** The receiver of a transfer as found by account (user/transfer/GetUser). */
public class TransferUserBean {
    public String uid;
    public String nickname;
    public String mobile;
}
