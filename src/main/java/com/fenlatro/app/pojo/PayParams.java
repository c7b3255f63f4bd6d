/*
 * Three public String fields and no methods; each stays null until assigned.
 */
package com.fenlatro.app.pojo;

public class PayParams {
    public String out_trade_no;
    public String pay_link;
    public String payWayName;
}
