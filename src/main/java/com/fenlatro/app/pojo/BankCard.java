package com.fenlatro.app.pojo;

/** The bound bank cards (user/bank/Lists). */
public class BankCard {
}
