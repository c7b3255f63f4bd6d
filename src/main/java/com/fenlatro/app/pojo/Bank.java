package com.fenlatro.app.pojo;

/**
 * A bank a card can be bound to (user/bank/GetBankConf: id and name), or one of the user's cards a
 * withdrawal can go to (user/withdrawals/Banks: with its number).
 */
public class Bank {
    public String id;
    public String bank_name;
    public String bank_card;
}
