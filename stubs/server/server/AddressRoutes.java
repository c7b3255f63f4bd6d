package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Delivery address paths of app.shop.core.api.remote.service.ApiClient, over Store.addresses of the token's user. */
class AddressRoutes {
    static final String[] FIELDS = {"name", "mobile", "detail", "province", "city", "county", "town"};

    static void register(Map<String, StubServer.Route> routes, Store store) {
        routes.put("user/address/Insert", call -> {
            synchronized (store) {
                List<Map<String, String>> list = store.addresses.computeIfAbsent(store.mobile(call), k -> new ArrayList<>());
                Map<String, String> address = fill(new LinkedHashMap<>(), call);
                address.put("id", String.valueOf(list.size() + 1));
                list.add(address);
                return true;
            }
        });
        routes.put("user/address/Edit", call -> {
            synchronized (store) {
                for (Map<String, String> address : store.addresses.getOrDefault(store.mobile(call), new ArrayList<>())) {
                    if (address.get("id").equals(call.param("id"))) {
                        fill(address, call);
                        return true;
                    }
                }
                throw new StubServer.Refusal("地址不存在");
            }
        });
        routes.put("user/address/DefaultAddress", call -> {
            synchronized (store) {
                List<Map<String, String>> list = store.addresses.getOrDefault(store.mobile(call), new ArrayList<>());
                for (Map<String, String> address : list) {
                    if ("1".equals(address.get("is_default"))) {
                        return address;
                    }
                }
                return list.isEmpty() ? null : list.get(0);
            }
        });
        routes.put("user/address/Info", call -> {
            synchronized (store) {
                return OrderRoutes.address(store, store.mobile(call), call.param("id"));
            }
        });
        routes.put("user/address/Lists", call -> {
            synchronized (store) {
                return store.addresses.getOrDefault(store.mobile(call), new ArrayList<>());
            }
        });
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
