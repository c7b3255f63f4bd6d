package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live room list and the anchor's shop window paths of app.live.api.LiveRoomApi: rooms from the
 * "live" part of seed.json, window products picked from the "mall" products, kept per signed-in anchor.
 */
class LiveRoutes {
    static final int PAGE_SIZE = 10;

    static class Live {
        List<JsonObject> rooms;
    }

    static class Mall {
        List<JsonObject> products;
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Live live;
        Mall mall;
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty("basedir", "."), "stubs", "server", "seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            live = new Gson().fromJson(seed.get("live"), Live.class);
            mall = new Gson().fromJson(seed.get("mall"), Mall.class);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        routes.put("liveRoom/viewer/lists", call -> {
            String keyword = call.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject room : live.rooms) {
                if (keyword.isEmpty() || room.get("room_title").getAsString().contains(keyword)
                        || room.get("room_owner_nickname").getAsString().contains(keyword)) {
                    found.add(room);
                }
            }
            return page(found, call.param("page"));
        });
        Map<String, Map<String, Integer>> windows = new LinkedHashMap<>();
        routes.put("liveRoom/product/inroomlist", call -> {
            Map<String, Integer> window = window(windows, store, call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject product : products(mall, call.param("key_word"))) {
                Integer shown = window.get(product.get("product_id").getAsString());
                if (shown != null) {
                    JsonObject row = product.deepCopy();
                    row.addProperty("is_show", shown);
                    found.add(row);
                }
            }
            return page(found, call.param("page"));
        });
        routes.put("liveRoom/product/list", call -> {
            Map<String, Integer> window = window(windows, store, call);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject product : products(mall, call.param("key_word"))) {
                if (!window.containsKey(product.get("product_id").getAsString())) {
                    found.add(product);
                }
            }
            return page(found, call.param("page"));
        });
        routes.put("liveRoom/product/addinroom", call -> {
            Map<String, Integer> window = window(windows, store, call);
            if (products(mall, "").stream().noneMatch(p -> p.get("product_id").getAsString().equals(call.param("product_id")))) {
                throw new StubServer.Refusal("商品不存在");
            }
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
    }

    /** The shop window (product id -> shown 1/0) of the anchor the token belongs to. */
    private static Map<String, Integer> window(Map<String, Map<String, Integer>> windows, Store store, StubServer.Call call)
            throws StubServer.Refusal {
        String mobile;
        synchronized (store) {
            mobile = call.token == null ? null : store.tokens.get(call.token);
        }
        if (mobile == null) {
            throw new StubServer.Refusal("请先登录");
        }
        synchronized (windows) {
            return windows.computeIfAbsent(mobile, m -> new java.util.concurrent.ConcurrentHashMap<>());
        }
    }

    private static List<JsonObject> products(Mall mall, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : mall.products) {
            if (keyword.isEmpty() || product.get("product_name").getAsString().contains(keyword)) {
                found.add(product);
            }
        }
        return found;
    }

    private static Map<String, Object> page(List<JsonObject> found, String pageParam) {
        int page = pageParam.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageParam));
        int from = Math.min((page - 1) * PAGE_SIZE, found.size());
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", found.subList(from, Math.min(from + PAGE_SIZE, found.size())));
        reply.put("total", found.size());
        return reply;
    }
}
