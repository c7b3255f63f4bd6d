package com.fenlatro.app.pojo;

/** A bank a card can be bound to (user/bank/GetBankConf). */
public class Bank {
}
