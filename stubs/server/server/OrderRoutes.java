package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Buying: the cart's count edit and favourites (buyer/cart/Edit, user/favorite/Add; a spec's
 * variant, basic/product_ext/Info, is ProductRoutes'), the check-out of app.data.cart.MallApi
 * (buyer/order/Preview, buyer/order/GetValidDelivery, buyer/order/Create) and the order paths of
 * OrderRetrofitApi (buyer/order/*), from the "orders"
 * part of stubs/server/seed.json. A created order is recorded in the Store as kind "orders", so the
 * cashier (PayRoutes) pays it; paying moves it to "to ship".
 */
class OrderRoutes {
    static final String KIND = "orders";
    static final int PAGE_SIZE = 10;
    /** Order states: 0 to pay, 1 to ship, 2 to receive, 3 to rate, 4 done, 5 cancelled. */
    static final String[] STATES = {"待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};

    static class Ext {
        String product_ext_id;
        String product_id;
        String spec_value;
        String spec_name;
        int stock;
    }

    static class Line {
        String product_ext_id;
        int num;
        /** The price it was bought at (set by buyer/order/Create); seeded lines have none and take today's. */
        String price;
    }

    static class Trace {
        long time;
        String context;
    }

    static class Logistics {
        String company;
        String number;
        List<Trace> traces = new ArrayList<>();
    }

    static class MallOrder {
        String id;
        String mobile;
        int status;
        List<Line> lines;
        String address_id;
        String delivery_id;
        String coupon_money = "0";
        String remark;
        String active;
        long w_time;
        long pay_time;
        long trans_time;
        long confirm_time;
        Logistics logistics;
    }

    static class Buying {
        Map<String, String> supply;
        List<Ext> exts;
        List<Map<String, String>> deliveries;
        List<MallOrder> orders;
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Buying buying = store.seed("orders", Buying.class);
        MallRoutes.Mall mall = store.seed("mall", MallRoutes.Mall.class);
        try {
            for (MallOrder order : buying.orders) {
                store.newOrder(KIND, order.id, order.mobile, amount(store, buying, order)).paid = order.status != 0 && order.status != 5;
            }
        } catch (StubServer.Refusal bad) {
            throw new IllegalStateException("seed order: " + bad.getMessage());
        }
        store.onPaid.put(KIND, paid -> {
            for (MallOrder order : buying.orders) {
                if (order.id.equals(paid.id)) {
                    order.status = 1;
                    order.pay_time = System.currentTimeMillis() / 1000;
                }
            }
        });
        routes.put("buyer/cart/Edit", call -> {
            synchronized (store) {
                Ext ext = ext(buying, call.param("new_peid"));
                int num = number(call.param("num"));
                if (num > ext.stock) {
                    throw new StubServer.Refusal("库存不足");
                }
                for (MallRoutes.CartLine line : MallRoutes.cart(mall, store.mobile(call))) {
                    if (line.product_ext_id.equals(call.param("id"))) {
                        line.product_ext_id = ext.product_ext_id;
                        line.product_id = ext.product_id;
                        line.total_num = String.valueOf(num);
                        return true;
                    }
                }
                throw new StubServer.Refusal("购物车中没有该商品");
            }
        });
        routes.put("user/favorite/Add", call -> {
            synchronized (store) {
                List<MineRoutes.Favorite> favorites = MineRoutes.list(store.seed("mine", MineRoutes.Mine.class).favorites, store.mobile(call));
                for (String id : call.param("").split(",")) {
                    MineRoutes.Favorite favorite = new MineRoutes.Favorite();
                    favorite.type = "1";
                    favorite.obj_id = ext(buying, id.trim()).product_id;
                    if (favorites.stream().noneMatch(f -> f.type.equals("1") && f.obj_id.equals(favorite.obj_id))) {
                        favorite.id = String.valueOf(Store.nextId(favorites, f -> f.id));
                        favorites.add(favorite);
                    }
                }
                return true;
            }
        });
        routes.put("buyer/order/Preview", call -> {
            synchronized (store) {
                store.mobile(call);
                List<Line> lines = lines(buying, call.param("ext_ids"), call.param("nums"));
                List<Map<String, Object>> products = new ArrayList<>();
                int count = 0;
                for (Line line : lines) {
                    products.add(product(store, buying, line));
                    count += line.num;
                }
                Map<String, Object> preview = new LinkedHashMap<>();
                preview.put("supply_id", buying.supply.get("id"));
                preview.put("supply_name", buying.supply.get("name"));
                preview.put("products", products);
                preview.put("total_num", count);
                preview.put("sell_price_total", goods(store, buying, lines).toPlainString());
                return preview;
            }
        });
        routes.put("buyer/order/GetValidDelivery", call -> {
            synchronized (store) {
                address(store, store.mobile(call), call.param("addrid"));
                lines(buying, call.param("peids"), call.param("nums"));
                return buying.deliveries;
            }
        });
        routes.put("buyer/order/Create", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                MallOrder order = new MallOrder();
                order.mobile = mobile;
                order.lines = lines(buying, call.param("ext_ids"), call.param("nums"));
                for (Line line : order.lines) {
                    line.price = (String) product(store, buying, line).get("sell_price");
                }
                order.address_id = address(store, mobile, call.param("address_id")).get("id");
                order.delivery_id = delivery(buying, call.param("delivery_id")).get("id");
                order.remark = call.param("remark");
                order.active = call.param("active");
                BigDecimal goods = goods(store, buying, order.lines);
                if (!call.param("coupon_id").isEmpty()) {
                    MineRoutes.Coupon coupon = coupon(store, mobile, call.param("coupon_id"));
                    if (new BigDecimal(coupon.min_amount).compareTo(goods) > 0) {
                        throw new StubServer.Refusal("优惠券不满足使用条件");
                    }
                    coupon.status = 1;
                    order.coupon_money = coupon.money;
                }
                for (Line line : order.lines) {
                    Ext ext = ext(buying, line.product_ext_id);
                    if (line.num > ext.stock) {
                        throw new StubServer.Refusal("库存不足");
                    }
                }
                for (Line line : order.lines) {
                    ext(buying, line.product_ext_id).stock -= line.num;
                }
                order.id = String.valueOf(Store.nextId(buying.orders, other -> other.id));
                order.w_time = System.currentTimeMillis() / 1000;
                buying.orders.add(order);
                BigDecimal amount = amount(store, buying, order);
                store.newOrder(KIND, order.id, mobile, amount);
                if ("2".equals(call.param("buy_type"))) {
                    List<String> bought = Arrays.asList(call.param("ext_ids").split(","));
                    MallRoutes.cart(mall, mobile).removeIf(line -> bought.contains(line.product_ext_id));
                }
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("id", order.id);
                created.put("tname", KIND);
                created.put("money", amount.toPlainString());
                return created;
            }
        });
        routes.put("buyer/order/Lists", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int i = buying.orders.size() - 1; i >= 0; i--) {
                    MallOrder order = buying.orders.get(i);
                    if (order.mobile.equals(mobile) && (call.param("orderStatus").isEmpty() || call.param("orderStatus").equals(String.valueOf(order.status)))) {
                        rows.add(detail(store, buying, order));
                    }
                }
                return Store.page(rows, call.param("page"), PAGE_SIZE);
            }
        });
        routes.put("buyer/order/Info", call -> {
            synchronized (store) {
                return detail(store, buying, mine(buying, store, call, call.param("id")));
            }
        });
        routes.put("buyer/order/Cancel", call -> {
            synchronized (store) {
                MallOrder order = mine(buying, store, call, call.param("id"));
                if (order.status != 0) {
                    throw new StubServer.Refusal("订单当前状态不能取消");
                }
                order.status = 5;
                for (Line line : order.lines) {
                    ext(buying, line.product_ext_id).stock += line.num;
                }
                return true;
            }
        });
        routes.put("buyer/order/Confirm", call -> {
            synchronized (store) {
                MallOrder order = mine(buying, store, call, call.param("order_no"));
                if (order.status != 2) {
                    throw new StubServer.Refusal("订单当前状态不能确认收货");
                }
                order.status = 3;
                order.confirm_time = System.currentTimeMillis() / 1000;
                return true;
            }
        });
        routes.put("buyer/order/Remind", call -> {
            synchronized (store) {
                if (mine(buying, store, call, call.param("id")).status != 1) {
                    throw new StubServer.Refusal("订单当前状态不需要提醒发货");
                }
                return true;
            }
        });
        routes.put("buyer/order/EditAddress", call -> {
            synchronized (store) {
                MallOrder order = mine(buying, store, call, call.param("order_id"));
                if (order.status != 0) {
                    throw new StubServer.Refusal("订单当前状态不能修改地址");
                }
                order.address_id = address(store, order.mobile, call.param("address_id")).get("id");
                return true;
            }
        });
        routes.put("buyer/order/Logistics", call -> {
            synchronized (store) {
                MallOrder order = mine(buying, store, call, call.param("id"));
                if (order.logistics == null) {
                    throw new StubServer.Refusal("暂无物流信息");
                }
                List<Trace> newestFirst = new ArrayList<>(order.logistics.traces);
                java.util.Collections.reverse(newestFirst);
                Map<String, Object> logistics = new LinkedHashMap<>();
                logistics.put("company", order.logistics.company);
                logistics.put("number", order.logistics.number);
                logistics.put("status", STATES[order.status]);
                logistics.put("list", newestFirst);
                return logistics;
            }
        });
        routes.put("buyer/order/Query", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                if ("logistics".equals(call.param("type"))) {
                    List<Map<String, Object>> moving = new ArrayList<>();
                    for (MallOrder order : buying.orders) {
                        if (order.mobile.equals(mobile) && order.status == 2 && order.logistics != null && !order.logistics.traces.isEmpty()) {
                            Trace latest = order.logistics.traces.get(order.logistics.traces.size() - 1);
                            Map<String, Object> row = new LinkedHashMap<>();
                            row.put("order_id", Long.parseLong(order.id));
                            row.put("order_no", orderNo(order));
                            row.put("product_image", product(store, buying, order.lines.get(0)).get("image"));
                            row.put("logistics_info", latest.context);
                            row.put("logistics_time", latest.time);
                            moving.add(row);
                        }
                    }
                    return moving;
                }
                List<Integer> counts = new ArrayList<>();
                for (String state : call.param("status").split(",")) {
                    int count = 0;
                    for (MallOrder order : buying.orders) {
                        count += order.mobile.equals(mobile) && String.valueOf(order.status).equals(state.trim()) ? 1 : 0;
                    }
                    counts.add(count);
                }
                return counts;
            }
        });
    }

    /** One order as OrderDetailActivity (and each row of the order list) reads it: Order.OrderDetail. */
    static Map<String, Object> detail(Store store, Buying buying, MallOrder order) throws StubServer.Refusal {
        Map<String, String> address = AddressRoutes.named(store, address(store, order.mobile, order.address_id));
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("rec_name", address.get("name"));
        rec.put("rec_tel", address.get("mobile"));
        rec.put("rec_addr", address.get("province") + address.get("city") + address.get("county") + address.get("town") + address.get("detail"));
        int count = 0;
        List<Map<String, Object>> products = new ArrayList<>();
        for (Line line : order.lines) {
            Map<String, Object> p = product(store, buying, line);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("productName", p.get("product_name"));
            row.put("specName", p.get("spec_name"));
            row.put("productNum", String.valueOf(line.num));
            row.put("score", p.get("score"));
            row.put("scoreTotal", new BigDecimal((String) p.get("score")).multiply(BigDecimal.valueOf(line.num)).toPlainString());
            row.put("sellPrice", p.get("sell_price"));
            row.put("sellPriceTotal", new BigDecimal((String) p.get("sell_price")).multiply(BigDecimal.valueOf(line.num)).toPlainString());
            row.put("image", p.get("image"));
            row.put("active", order.active);
            row.put("productId", p.get("product_id"));
            row.put("productExtId", line.product_ext_id);
            row.put("orderId", order.id);
            row.put("can_refund", order.status >= 1 && order.status <= 3 ? 1 : 2);
            row.put("refund_status_cn", "申请售后");
            products.add(row);
            count += line.num;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", order.id);
        info.put("status", order.status);
        info.put("orderNo", orderNo(order));
        info.put("numberTotal", String.valueOf(count));
        info.put("sellPriceTotal", amount(store, buying, order).toPlainString());
        info.put("yunfei", delivery(buying, order.delivery_id).get("fee"));
        info.put("money_type", "money");
        info.put("wTime", order.w_time);
        info.put("payTime", order.pay_time);
        info.put("transTime", order.trans_time);
        info.put("confirm_time", order.confirm_time);
        info.put("desc", order.remark);
        info.put("supplyId", buying.supply.get("id"));
        info.put("supplyUsername", buying.supply.get("username"));
        if (order.status == 2) {
            long days = Math.max(0, 7 - (System.currentTimeMillis() / 1000 - order.trans_time) / 86400);
            info.put("auto_confirm", days + "天后自动确认收货");
        }
        Map<String, Object> supply = new LinkedHashMap<>();
        supply.put("name", buying.supply.get("name"));
        supply.put("tel", buying.supply.get("tel"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("logistics", rec);
        detail.put("order", info);
        detail.put("supply", supply);
        detail.put("orderStatus", STATES[order.status]);
        detail.put("order_list", products);
        return detail;
    }

    static String orderNo(MallOrder order) {
        return "NO" + order.w_time + order.id;
    }

    /** What paying the order costs: the goods, the delivery fee, less the coupon. */
    static BigDecimal amount(Store store, Buying buying, MallOrder order) throws StubServer.Refusal {
        return goods(store, buying, order.lines).add(new BigDecimal(delivery(buying, order.delivery_id).get("fee")))
                .subtract(new BigDecimal(order.coupon_money));
    }

    static BigDecimal goods(Store store, Buying buying, List<Line> lines) throws StubServer.Refusal {
        BigDecimal total = BigDecimal.ZERO;
        for (Line line : lines) {
            total = total.add(new BigDecimal((String) product(store, buying, line).get("sell_price")).multiply(BigDecimal.valueOf(line.num)));
        }
        return total;
    }

    /** One bought line with its product's name, price (for its count) and picture. */
    static Map<String, Object> product(Store store, Buying buying, Line line) throws StubServer.Refusal {
        Ext ext = ext(buying, line.product_ext_id);
        JsonObject product = store.product(ext.product_id);
        Map<String, Object> row = MallRoutes.row(product);
        row.put("sell_price", line.price != null ? line.price : MallRoutes.price(product, line.num));
        row.put("product_ext_id", ext.product_ext_id);
        row.put("image", product.get("image_thumb").getAsString());
        row.put("score", product.get("score").getAsString());
        row.put("spec_name", ext.spec_name);
        row.put("num", line.num);
        return row;
    }

    /** The lines of comma-separated ext ids and their numbers. */
    static List<Line> lines(Buying buying, String extIds, String nums) throws StubServer.Refusal {
        String[] ids = extIds.split(",");
        String[] counts = nums.split(",");
        if (extIds.isEmpty() || ids.length != counts.length) {
            throw new StubServer.Refusal("请选择商品");
        }
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            Line line = new Line();
            line.product_ext_id = ext(buying, ids[i].trim()).product_ext_id;
            line.num = number(counts[i]);
            lines.add(line);
        }
        return lines;
    }

    static int number(String num) throws StubServer.Refusal {
        try {
            int n = Integer.parseInt(num.trim());
            if (n >= 1) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new StubServer.Refusal("数量不正确");
    }

    static Ext ext(Buying buying, String id) throws StubServer.Refusal {
        return Store.first(buying.exts, ext -> ext.product_ext_id.equals(id), "商品规格不存在");
    }

    static Map<String, String> address(Store store, String mobile, String id) throws StubServer.Refusal {
        return AddressRoutes.address(store, mobile, id, "请选择收货地址");
    }

    static Map<String, String> delivery(Buying buying, String id) throws StubServer.Refusal {
        return Store.first(buying.deliveries, delivery -> delivery.get("id").equals(id), "请选择配送方式");
    }

    /** An unused coupon of the user (the coupons MineRoutes lists). */
    static MineRoutes.Coupon coupon(Store store, String mobile, String id) throws StubServer.Refusal {
        return Store.first(store.seed("mine", MineRoutes.Mine.class).coupons.getOrDefault(mobile, new ArrayList<>()),
                coupon -> coupon.id.equals(id) && coupon.status == 0, "优惠券不可用");
    }

    /** The order of the token's user with this id; refused when there is none. */
    static MallOrder mine(Buying buying, Store store, StubServer.Call call, String id) throws StubServer.Refusal {
        String mobile = store.mobile(call);
        return Store.first(buying.orders, order -> order.id.equals(id) && order.mobile.equals(mobile), "订单不存在");
    }
}
