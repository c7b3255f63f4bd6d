/*
 * Models the buyer's order list reply. data holds one page of OrderDetail entries next to a
 * separate total count. Each OrderDetail groups the receiver (Logistics), the seller (Supply), the
 * order header (OrderInfo) and its product lines (OrderProduct).
 */
package com.fenlatro.app.pojo;

import java.util.List;
import java.util.Map;

/** Order replies: a page of the user's orders (buyer/order/Lists), each in the shape of one order's detail. */
public class Order {
    public List<OrderDetail> data;
    /**
     * total is kept apart from data and is not derived from the list's size here.
     */
    public int total;

    public static class OrderDetail {
        public Logistics logistics;
        public OrderInfo order;
        public Supply supply;
        public String orderStatus;
        public List<OrderProduct> order_list;
    }

    public static class Logistics {
        public String rec_name;
        public String rec_tel;
        public String rec_addr;
    }

    public static class Supply {
        public String name;
        public String tel;
    }

    public static class OrderInfo {
        public String id;
        /**
         * Numeric status, separate from the string OrderDetail.orderStatus.
         */
        public int status;
        public String auto_confirm;
        /**
         * Counts and amounts arrive as strings, so parse them before doing arithmetic.
         */
        public String numberTotal;
        public String sellPriceTotal;
        public String yunfei;
        /**
         * PayWalletInfo has no fields, so only this map's keys carry data.
         */
        public Map<String, PayWalletInfo> pay_wallet;
        public String money_type;
        public String orderNo;
        public long wTime;
        public long payTime;
        public long transTime;
        public long appTime;
        public long returnTime;
        public String desc;
        public String supplyUsername;
        public String supplyId;
        public long confirm_time;
    }

    public static class PayWalletInfo {
    }

    public static class OrderProduct {
        public String productName;
        public String specName;
        public String productNum;
        public String scoreTotal;
        public String score;
        public String sellPriceTotal;
        public String sellPrice;
        public String image;
        public String active;
        public String productId;
        public int can_refund;
        public String refund_status_cn;
        public String orderId;
        public String productExtId;
        public String refund_id;
    }
}
