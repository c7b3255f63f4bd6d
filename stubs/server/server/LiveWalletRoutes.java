package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The live wallet paths of app.live.api.LiveRoomApi (liveRoom/wallet/info from the "liveWallet" part of stubs/server/seed.json with the latest dividend application; dividend applications kept in Store.bonusApplies, listed and shown one by id), by the token's user. */
class LiveWalletRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Map<String, Object> wallets = store.seed("liveWallet", Map.class);
        routes.put("liveRoom/wallet/info", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                if (!wallets.containsKey(mobile)) {
                    throw new StubServer.Refusal("暂无钱包");
                }
                Map<String, Object> wallet = new LinkedHashMap<>((Map<String, Object>) wallets.get(mobile));
                wallet.put("wallets", store.withBalances(mobile, (List<Map<String, Object>>) wallet.get("wallets")));
                List<Map<String, Object>> applies = store.bonusApplies.getOrDefault(mobile, new ArrayList<>());
                if (!applies.isEmpty()) {
                    Map<String, Object> last = applies.get(applies.size() - 1);
                    wallet.put("bonus_pct_new_id", Integer.parseInt((String) last.get("id")));
                    wallet.put("bonus_pct_new_status", last.get("status"));
                }
                return wallet;
            }
        });
    
        routes.put("liveRoom/bonusApply/apply", call -> {
            synchronized (store) {
                String mobile = store.mobile(call);
                List<Map<String, Object>> applies = store.bonusApplies.computeIfAbsent(mobile, k -> new ArrayList<>());
                Map<String, Object> apply = new LinkedHashMap<>();
                apply.put("id", String.valueOf(applies.size() + 1));
                apply.put("pct_new", call.params.get("pct_new"));
                apply.put("remark", call.params.get("content"));
                apply.put("status", 0);
                apply.put("w_time", System.currentTimeMillis() / 1000);
                applies.add(apply);
                return apply.get("id");
            }
        });
        routes.put("liveRoom/bonusApply/info", call -> {
            synchronized (store) {
                return Store.first(store.bonusApplies.getOrDefault(store.mobile(call), new ArrayList<>()),
                        apply -> apply.get("id").equals(call.param("id")), "申请不存在");
            }
        });
        routes.put("liveRoom/bonusApply/list", call -> {
            synchronized (store) {
                return Store.page(store.bonusApplies.getOrDefault(store.mobile(call), new ArrayList<>()), call.param("page"), LiveRoutes.PAGE_SIZE);
            }
        });
    }

    /** The user's live wallets (field and name of each, seed.json "liveWallet"); none for a user without a live wallet. */
    static List<Map<String, Object>> wallets(Store store, String mobile) {
        Map<String, Object> wallet = (Map<String, Object>) store.seed("liveWallet", Map.class).get(mobile);
        return wallet == null ? new ArrayList<>() : (List<Map<String, Object>>) wallet.get("wallets");
    }
}
