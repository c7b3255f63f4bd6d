/*
 * Describes how an order can be paid. conf_all lists deduction rules, each with per-wallet
 * settings (ConfDetail) and the wallets the screen offers (PayWallet). pay_method lists
 * third-party methods in the same shape as recharge methods.
 */
package com.fenlatro.app.pojo;

import java.util.List;

/** How an order may be paid: the wallet deduction rules and the third-party methods. */
public class OrderPayRule {
    public String number_all;
    public String ids;
    public String auto_recive_day;
    public String tname;
    public int online_only;
    /**
     * Reuses RechargeWay.PayWal, so a change to that class also changes this reply.
     */
    public List<RechargeWay.PayWal> pay_method;
    public List<Conf> conf_all;

    public static class Conf {
        public String rule_id;
        public String title;
        public String number;
        /**
         * Flags such as is_deduct and is_elect_voucher are ints, not booleans.
         */
        public int is_deduct;
        public int is_elect_voucher;
        public List<ConfDetail> conf_detail;
        public List<PayWallet> wallets;
    }

    public static class ConfDetail {
        public String wallet_en;
        public String wallet_cn;
        public String logo;
        public String balance;
        public String ratio;
        /**
         * Limits, ratios and balances are strings and must be parsed before they can be compared.
         */
        public String limit_min;
        public String limit_max;
        public int is_edit;
        public int status;
    }

    /** One wallet (or third-party method) the screen offers, with what the user entered. */
    public static class PayWallet {
        /**
         * PayWallet uses camelCase names, unlike the snake_case names of Conf and ConfDetail.
         */
        public String ruleId;
        public boolean isElectVoucher;
        public String type;
        public String name;
        public String logo;
        public String memo;
        public String editMemo;
        public String balance;
        public String ratio;
        public String minPayNum;
        public String maxPayNum;
        public int isEdit;
        public int status;
        public boolean isThird;
        public String number;
        public String input;
    }
}
