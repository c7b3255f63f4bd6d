package com.fenlatro.app.pojo;

import java.util.List;

/** An order's delivery as buyer/order/Logistics answers it: the carrier, the waybill and its traces, newest first. */
public class LogisticsBean {
    public String company;
    public String number;
    public String status;
    public List<Trace> list;

    public static class Trace {
        public long time;
        public String context;
    }
}
