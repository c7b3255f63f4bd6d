package com.fenlatro.app.my.beans;

/** The quick-order list (user/quickorder/GetQuickOrderList). */
public class RapidPayBean {
}
