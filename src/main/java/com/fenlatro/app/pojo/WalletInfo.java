package com.fenlatro.app.pojo;

import java.util.List;

/** The user's wallet (user/money/Wallet). */
public class WalletInfo {
    public List<Wallet> wallets;

    public List<Wallet> getWallets() {
        return wallets;
    }

    /** One wallet: its field name, title, type and balance as the server sends it. */
    public static class Wallet {
        public String field;
        public String name;
        public int type;
        public String balance;

        public String getField() {
            return field;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getBalance() {
            return balance;
        }
    }
}
