package com.fenlatro.app.pojo;

/** The user's wallet (user/money/Wallet). */
public class WalletInfo {
}
