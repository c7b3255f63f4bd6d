package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cashier's paths of PaymentRetrofitApi (pay/order/Rule, pay/order/Create, pay/order/Status) for
 * an order of any kind recorded in the Store (its "payname"): paid from a wallet of the user with the
 * pay password through {@link Store#pay}, or handed to an outside channel (Alipay, WeChat Pay,
 * UnionPay, ...), which is not rebuilt: its payment stays unpaid.
 */
class PayRoutes {

    static class Pay {
        List<Map<String, String>> pay_wallets;
        List<Map<String, String>> channels;
    }

    /** A payment handed to an outside channel: the orders it would pay. */
    static class Trade {
        String mobile;
        List<Store.Order> orders = new ArrayList<>();
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Pay pay = store.seed("pay", Pay.class);
        Map<String, Trade> trades = new LinkedHashMap<>();
        routes.put("pay/order/Rule", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                BigDecimal amount = BigDecimal.ZERO;
                for (Store.Order order : unpaid(store, mobile, call.param("tname"), call.param("ids"))) {
                    amount = amount.add(order.amount);
                }
                List<Map<String, Object>> details = new ArrayList<>();
                for (Map<String, String> wallet : pay.pay_wallets) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("wallet_en", wallet.get("field"));
                    detail.put("wallet_cn", wallet.get("name"));
                    detail.put("balance", store.balance(mobile, wallet.get("field")).toPlainString());
                    detail.put("ratio", "1");
                    detail.put("limit_min", "0");
                    detail.put("limit_max", "0");
                    detail.put("is_edit", 0);
                    detail.put("status", 1);
                    details.add(detail);
                }
                Map<String, Object> conf = new LinkedHashMap<>();
                conf.put("rule_id", "1");
                conf.put("title", "钱包支付");
                conf.put("number", amount.toPlainString());
                conf.put("is_deduct", 0);
                conf.put("is_elect_voucher", 0);
                conf.put("conf_detail", details);
                Map<String, Object> rule = new LinkedHashMap<>();
                rule.put("number_all", amount.toPlainString());
                rule.put("ids", call.param("ids"));
                rule.put("tname", call.param("tname"));
                rule.put("auto_recive_day", "7");
                rule.put("online_only", 1);
                rule.put("pay_method", pay.channels);
                // A recharge fills the money wallet, so it is paid through the outside channels only.
                rule.put("conf_all", "recharge".equals(call.param("tname")) ? new ArrayList<>() : Arrays.asList(conf));
                return rule;
            }
        });
        routes.put("pay/order/Create", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                List<Store.Order> orders = unpaid(store, mobile, call.param("payname"), call.param("payids"));
                if (!call.param("pay_check").isEmpty()) {
                    Trade trade = new Trade();
                    trade.mobile = mobile;
                    trade.orders.addAll(orders);
                    String tradeNo = "T" + (trades.size() + 1);
                    trades.put(tradeNo, trade);
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("out_trade_no", tradeNo);
                    return params;
                }
                String field = null;
                for (Map.Entry<String, String> param : call.params.entrySet()) {
                    if (param.getKey().startsWith("wallet_") && param.getKey().contains("check_")) {
                        field = param.getValue();
                    }
                }
                if (field == null) {
                    throw new StubServer.Refusal("请选择支付方式");
                }
                store.pay(orders, mobile, call.param("pay_pwd_set"), field);
                return new LinkedHashMap<>();
            }
        });
        routes.put("pay/order/Status", call -> {
            synchronized (store) {
                Trade trade = trades.get(call.param("pay_no"));
                if (trade == null || !trade.mobile.equals(store.mobile(call))) {
                    throw new StubServer.Refusal("支付记录不存在");
                }
                for (Store.Order order : trade.orders) {
                    if (!order.paid) {
                        throw new StubServer.Refusal("未支付");
                    }
                }
                return true;
            }
        });
    }

    /** A new order as the live screens open the cashier with it: its id and kind. */
    static Map<String, Object> created(Store.Order order) {
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("order_id", order.id);
        created.put("order_name", order.kind);
        return created;
    }

    /** The user's unpaid orders of this kind (comma-separated ids); refused when one is missing or paid. */
    static List<Store.Order> unpaid(Store store, String mobile, String kind, String ids) throws StubServer.Refusal {
        List<Store.Order> orders = new ArrayList<>();
        for (String id : ids.split(",")) {
            orders.add(store.unpaid(kind, id.trim(), mobile));
        }
        return orders;
    }
}
