package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall home and cart paths of app.data.cart.MallApi (with the batched execAll) and the shell's
 * ApiRequestHelper, answered from the "mall" part of stubs/server/seed.json.
 */
class MallRoutes {
    static final int PAGE_SIZE = 10;

    static class Product {
        String product_id;
        String product_name;
        String image_thumb;
        String sell_price;
        String market_price;
        String score;
        String cid;
        String supply_id;
        boolean is_new;
    }

    static class CartLine {
        String product_ext_id;
        String product_id;
        String total_num;
        int product_type;
    }

    static class Mall {
        Map<String, List<Map<String, Object>>> adverts;
        List<Map<String, Object>> navs;
        List<Map<String, Object>> notices;
        List<Map<String, Object>> categories;
        List<Product> products;
        Map<String, Object> common;
        Map<String, Object> active;
        JsonObject config;
        Map<String, String> cart_types;
        Map<String, List<CartLine>> carts;
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Mall mall = store.seed("mall", Mall.class);
        routes.put("execAll", call -> {
            Map<String, JsonObject> requests = new Gson().fromJson(call.param("payload"),
                    new TypeToken<Map<String, JsonObject>>() {}.getType());
            Map<String, Object> replies = new LinkedHashMap<>();
            for (Map.Entry<String, JsonObject> request : requests.entrySet()) {
                StubServer.Call sub = new StubServer.Call();
                sub.token = call.token;
                for (Map.Entry<String, com.google.gson.JsonElement> p : request.getValue().getAsJsonObject("params").entrySet()) {
                    sub.params.put(p.getKey(), p.getValue().getAsString());
                }
                StubServer.Route route = routes.get(request.getValue().get("path").getAsString());
                Map<String, Object> reply = new LinkedHashMap<>();
                try {
                    if (route == null) {
                        throw new StubServer.Refusal("no such path");
                    }
                    reply.put("data", route.answer(sub));
                    reply.put("status", 1);
                    reply.put("info", "ok");
                } catch (StubServer.Refusal refusal) {
                    reply.put("status", 0);
                    reply.put("info", refusal.getMessage());
                }
                replies.put(request.getKey(), reply);
            }
            return replies;
        });
        routes.put("basic/atvert/Lists", call -> {
            Map<String, Object> slots = new LinkedHashMap<>();
            for (String flag : call.param("flag_str").split(",")) {
                List<Map<String, Object>> ads = mall.adverts.get(flag.trim());
                slots.put(flag.trim(), ads == null ? new ArrayList<>() : ads);
            }
            return slots;
        });
        routes.put("basic/nav/Lists", call -> {
            return mall.navs.subList(0, Math.min(Store.limit(call, mall.navs.size()), mall.navs.size()));
        });
        routes.put("basic/notice/Lists", call -> Store.page(mall.notices, call.param("page"), PAGE_SIZE));
        routes.put("basic/category/Lists", call -> mall.categories);
        routes.put("basic/product/ProductSum", call -> {
            int fresh = 0;
            for (Product product : mall.products) {
                fresh += product.is_new ? 1 : 0;
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("product_new_total", String.valueOf(fresh));
            Map<String, Object> sum = new LinkedHashMap<>();
            sum.put("product_count", count);
            return sum;
        });
        routes.put("basic/product/Listss", call -> {
            List<Product> found = new ArrayList<>();
            for (Product product : mall.products) {
                boolean today = !"today".equals(call.param("product_date")) || product.is_new;
                boolean inCategory = call.param("cid").isEmpty() || call.param("cid").equals(product.cid);
                boolean ofShop = call.param("supply_id").isEmpty() || call.param("supply_id").equals(product.supply_id);
                if (today && inCategory && ofShop && product.product_name.contains(call.param("keyword"))) {
                    found.add(product);
                }
            }
            return Store.page(found, call.param("page"), PAGE_SIZE);
        });
        routes.put("jiaoxuan/common/CommonData", call -> mall.common);
        routes.put("basic/active/Info", call -> mall.active);
        routes.put("basic/config/Info", call -> mall.config);
        routes.put("user/socket/GetToken", call -> {
            store.mobile(call);
            return call.token;
        });
        routes.put("buyer/cart/GetNums", call -> {
            List<Map<String, Object>> kinds = new ArrayList<>();
            for (CartLine line : cart(mall, store.mobile(call))) {
                boolean seen = false;
                for (Map<String, Object> kind : kinds) {
                    seen |= kind.get("type").equals(line.product_type);
                }
                if (!seen) {
                    Map<String, Object> kind = new LinkedHashMap<>();
                    kind.put("type", line.product_type);
                    kind.put("name", mall.cart_types.get(String.valueOf(line.product_type)));
                    kinds.add(kind);
                }
            }
            return kinds;
        });
        routes.put("buyer/cart/lists", call -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (CartLine line : cart(mall, store.mobile(call))) {
                if (call.param("product_type").isEmpty() || call.param("product_type").equals(String.valueOf(line.product_type))) {
                    JsonObject product = store.product(line.product_id);
                    Map<String, Object> row = row(product);
                    row.put("sell_price", price(product, Integer.parseInt(line.total_num)));
                    row.put("product_ext_id", line.product_ext_id);
                    row.put("spec_value", OrderRoutes.ext(store.seed("orders", OrderRoutes.Buying.class), line.product_ext_id).spec_value);
                    row.put("score", product.get("score").getAsString());
                    row.put("total_num", line.total_num);
                    lines.add(row);
                }
            }
            List<Map<String, Object>> shops = new ArrayList<>();
            if (!lines.isEmpty()) {
                Map<String, Object> delivery = new LinkedHashMap<>();
                delivery.put("product_list", lines);
                Map<String, Object> shop = new LinkedHashMap<>();
                shop.put("delivery_list", Arrays.asList(delivery));
                shops.add(shop);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("products", shops);
            return result;
        });
        routes.put("buyer/cart/Delete", call -> {
            List<String> ids = Arrays.asList(call.param("id").split(","));
            synchronized (mall) {
                return cart(mall, store.mobile(call)).removeIf(line -> ids.contains(line.product_ext_id));
            }
        });
    }

    /** A product as the lists that show one name it: its id, name and price (each list adds its own fields). */
    static Map<String, Object> row(JsonObject product) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("product_id", product.get("product_id").getAsString());
        row.put("product_name", product.get("product_name").getAsString());
        row.put("sell_price", product.get("sell_price").getAsString());
        return row;
    }

    /**
     * What one of the product costs in a line of count: a running promotion's price (its end_time
     * ahead), else the highest wholesale step that count reaches, else the plain price.
     */
    static String price(JsonObject product, int count) {
        JsonObject promotion = product.getAsJsonObject("promotion");
        if (promotion != null && promotion.get("end_time").getAsLong() > System.currentTimeMillis() / 1000) {
            return promotion.get("sell_price").getAsString();
        }
        String price = product.get("sell_price").getAsString();
        int reached = 0;
        if (product.has("wholesale_config")) {
            for (JsonElement step : product.getAsJsonObject("wholesale_config").getAsJsonArray("price")) {
                int num = step.getAsJsonObject().get("num").getAsInt();
                if (count >= num && num > reached) {
                    reached = num;
                    price = step.getAsJsonObject().get("price").getAsString();
                }
            }
        }
        return price;
    }

    /** The user's cart lines (an empty cart for a user the seed doesn't name). */
    static List<CartLine> cart(Mall mall, String mobile) {
        return mall.carts.computeIfAbsent(mobile, k -> new ArrayList<>());
    }
}
