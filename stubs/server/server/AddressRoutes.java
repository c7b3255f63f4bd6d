package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Delivery address paths of app.shop.core.api.remote.service.ApiClient, over Store.addresses of the
 * token's user (seeded from the "mine" part); the regions are named from its area table, which the
 * area list (basic/area/Lists) serves as a tree.
 */
class AddressRoutes {
    static final String[] FIELDS = {"name", "mobile", "detail", "province", "city", "county", "town"};
    static final String[] REGIONS = {"province", "city", "county", "town"};

    static void register(Map<String, StubServer.Route> routes, Store store) {
        MineRoutes.Mine mine = store.seed("mine", MineRoutes.Mine.class);
        synchronized (store) {
            for (Map.Entry<String, List<Map<String, String>>> seeded : mine.addresses.entrySet()) {
                List<Map<String, String>> list = store.addresses.computeIfAbsent(seeded.getKey(), k -> new ArrayList<>());
                for (Map<String, String> address : seeded.getValue()) {
                    list.add(new LinkedHashMap<>(address));
                }
            }
        }
        routes.put("user/address/Insert", call -> {
            synchronized (store) {
                List<Map<String, String>> list = store.addresses.computeIfAbsent(store.mobile(call), k -> new ArrayList<>());
                Map<String, String> address = fill(new LinkedHashMap<>(), call);
                address.put("id", String.valueOf(Store.nextId(list, each -> each.get("id"))));
                address.put("is_default", list.isEmpty() ? "1" : "0");
                list.add(address);
                return true;
            }
        });
        routes.put("user/address/Edit", call -> {
            synchronized (store) {
                return fill(address(store, call), call) != null;
            }
        });
        routes.put("user/address/DefaultAddress", call -> {
            synchronized (store) {
                List<Map<String, String>> list = store.addresses.getOrDefault(store.mobile(call), new ArrayList<>());
                for (Map<String, String> address : list) {
                    if ("1".equals(address.get("is_default"))) {
                        return named(store, address);
                    }
                }
                return list.isEmpty() ? null : named(store, list.get(0));
            }
        });
        routes.put("user/address/Info", call -> {
            synchronized (store) {
                return named(store, OrderRoutes.address(store, store.mobile(call), call.param("id")));
            }
        });
        routes.put("user/address/Delete", call -> {
            synchronized (store) {
                return store.addresses.get(store.mobile(call)).remove(address(store, call));
            }
        });
        routes.put("user/address/SetDefault", call -> {
            synchronized (store) {
                Map<String, String> chosen = address(store, call);
                for (Map<String, String> address : store.addresses.get(store.mobile(call))) {
                    address.put("is_default", address == chosen ? "1" : "0");
                }
                return true;
            }
        });
        // Each region as the app's City: {id, name}.
        routes.put("user/address/Lists", call -> {
            synchronized (store) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, String> address : store.addresses.getOrDefault(store.mobile(call), new ArrayList<>())) {
                    Map<String, Object> row = new LinkedHashMap<>(address);
                    Map<String, String> named = named(store, address);
                    for (String region : REGIONS) {
                        Map<String, String> city = new LinkedHashMap<>();
                        city.put("id", address.get(region));
                        city.put("name", named.get(region));
                        row.put(region, city);
                    }
                    rows.add(row);
                }
                return rows;
            }
        });
        // The region tree (basic/area/Lists) from the area table: each code's parent is the longest
        // code it starts with (province 33, city 3301, district 330106, town 330106001).
        routes.put("basic/area/Lists", call -> {
            Map<String, List<Object>> children = new HashMap<>();
            children.put("", new ArrayList<>());
            for (String code : new TreeSet<>(mine.areas.keySet())) {
                String parent = code.substring(0, code.length() - 1);
                while (!children.containsKey(parent)) {
                    parent = parent.substring(0, parent.length() - 1);
                }
                Map<String, Object> area = new LinkedHashMap<>();
                area.put("id", code);
                area.put("name", mine.areas.get(code));
                area.put("child", children.computeIfAbsent(code, k -> new ArrayList<>()));
                children.get(parent).add(area);
            }
            return children.get("");
        });
    }

    /** A copy of the address with its regions by name from the seed's area table (a code it lacks stays). */
    static Map<String, String> named(Store store, Map<String, String> address) {
        Map<String, String> areas = store.seed("mine", MineRoutes.Mine.class).areas;
        Map<String, String> named = new LinkedHashMap<>(address);
        for (String region : REGIONS) {
            named.put(region, areas.getOrDefault(address.get(region), address.get(region)));
        }
        return named;
    }

    /** The address of the token's user with the request's id. */
    static Map<String, String> address(Store store, StubServer.Call call) throws StubServer.Refusal {
        return address(store, store.mobile(call), call.param("id"), "地址不存在");
    }

    /** The user's address with this id; refused with the message when there is none. */
    static Map<String, String> address(Store store, String mobile, String id, String refusal) throws StubServer.Refusal {
        return Store.first(store.addresses.getOrDefault(mobile, new ArrayList<>()), address -> address.get("id").equals(id), refusal);
    }

    static Map<String, String> fill(Map<String, String> address, StubServer.Call call) throws StubServer.Refusal {
        for (String field : FIELDS) {
            if (call.param(field).isEmpty()) {
                throw new StubServer.Refusal("地址信息不完整");
            }
            address.put(field, call.param(field));
        }
        return address;
    }
}
