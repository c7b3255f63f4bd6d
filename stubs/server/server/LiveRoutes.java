package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live room list and the anchor's shop window paths of app.live.api.LiveRoomApi: rooms from the
 * "live" part of seed.json, window products picked from the "mall" products, kept per signed-in anchor;
 * viewers see an anchor's shown products and the one being explained.
 */
class LiveRoutes {
    static final int PAGE_SIZE = 10;

    static void register(Map<String, StubServer.Route> routes, Store store, LiveSocket live) {
        List<JsonObject> products = store.seedList("mall", "products");
        routes.put("liveRoom/viewer/lists", call -> {
            String keyword = call.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject room : store.seedList("live", "rooms")) {
                if (keyword.isEmpty() || room.get("room_title").getAsString().contains(keyword)
                        || room.get("room_owner_nickname").getAsString().contains(keyword)) {
                    JsonObject row = room.deepCopy();
                    row.addProperty("room_name", room.get("room_title").getAsString());
                    row.addProperty("platform", room.has("platform") ? room.get("platform").getAsInt() : 1);
                    row.addProperty("uri", room.has("short_url") ? room.get("short_url").getAsString() : "");
                    found.add(row);
                }
            }
            return Store.page(found, call.param("page"), PAGE_SIZE);
        });
        Map<String, Map<String, Integer>> windows = new LinkedHashMap<>();
        routes.put("liveRoom/product/inroomlist", call -> {
            Map<String, Integer> window = window(windows, store, call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject product : products(products, call.param("key_word"))) {
                Integer shown = window.get(product.get("product_id").getAsString());
                if (shown != null) {
                    JsonObject row = product.deepCopy();
                    row.addProperty("is_show", shown);
                    found.add(row);
                }
            }
            return Store.page(found, call.param("page"), PAGE_SIZE);
        });
        routes.put("liveRoom/product/list", call -> {
            Map<String, Integer> window = window(windows, store, call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject product : products(products, call.param("key_word"))) {
                if (!window.containsKey(product.get("product_id").getAsString())) {
                    found.add(product);
                }
            }
            return Store.page(found, call.param("page"), PAGE_SIZE);
        });
        routes.put("liveRoom/product/addinroom", call -> {
            Map<String, Integer> window = window(windows, store, call);
            store.product(call.param("product_id"));
            if (window.putIfAbsent(call.param("product_id"), 0) != null) {
                throw new StubServer.Refusal("商品已在橱窗中");
            }
            return true;
        });
        routes.put("liveRoom/product/delinroom", call -> {
            if (window(windows, store, call).remove(call.param("product_id")) == null) {
                throw new StubServer.Refusal("商品不在橱窗中");
            }
            return true;
        });
        routes.put("liveRoom/product/showopt", call -> {
            Map<String, Integer> window = window(windows, store, call);
            if (!window.containsKey(call.param("product_id"))) {
                throw new StubServer.Refusal("商品不在橱窗中");
            }
            window.put(call.param("product_id"), "1".equals(call.param("opt")) ? 1 : 0);
            return true;
        });
        Map<String, String> explained = new java.util.concurrent.ConcurrentHashMap<>();
        routes.put("liveRoom/product/explaining", call -> {
            Store.User anchor = store.user(call);
            String productId = call.param("product_id");
            if (!window(windows, store, call).containsKey(productId)) {
                throw new StubServer.Refusal("商品不在橱窗中");
            }
            if ("1".equals(call.param("opt"))) {
                explained.put(anchor.mobile, productId);
            } else {
                explained.remove(anchor.mobile, productId);
            }
            JsonObject exp = new JsonObject();
            exp.addProperty("cType", "exp");
            exp.addProperty("nickName", anchor.nick_name);
            live.broadcast(call.param("room_id"), "gouwu", anchor.id, exp.toString());
            return true;
        });
        routes.put("liveRoom/product/showlist", call -> {
            Map<String, Integer> window;
            synchronized (windows) {
                window = windows.getOrDefault(anchor(store, call).mobile, new LinkedHashMap<>());
            }
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject product : products) {
                if (Integer.valueOf(1).equals(window.get(product.get("product_id").getAsString()))) {
                    shown.add(product);
                }
            }
            return Store.page(shown, call.param("page"), Store.limit(call, PAGE_SIZE));
        });
        routes.put("liveRoom/product/fetchexp", call -> {
            String productId = explained.get(anchor(store, call).mobile);
            return productId == null ? new JsonObject() : store.product(productId);
        });
    }

    /** The anchor a viewer's request names by zhubo_id. */
    private static Store.User anchor(Store store, StubServer.Call call) throws StubServer.Refusal {
        Store.User anchor = store.userById(call.param("zhubo_id"));
        if (anchor == null) {
            throw new StubServer.Refusal("主播不存在");
        }
        return anchor;
    }

    /** The shop window (product id -> shown 1/0) of the anchor the token belongs to. */
    private static Map<String, Integer> window(Map<String, Map<String, Integer>> windows, Store store, StubServer.Call call)
            throws StubServer.Refusal {
        String mobile = store.mobile(call);
        synchronized (windows) {
            return windows.computeIfAbsent(mobile, m -> new java.util.concurrent.ConcurrentHashMap<>());
        }
    }

    private static List<JsonObject> products(List<JsonObject> all, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : all) {
            if (keyword.isEmpty() || product.get("product_name").getAsString().contains(keyword)) {
                found.add(product);
            }
        }
        return found;
    }

}
