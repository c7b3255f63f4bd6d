package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The "me" tab's (user info with the counts of the "mine" part, nickname and intro edit), wallet's and bank cards' paths of app.remote.api.UserApi, from the "me" part of stubs/server/seed.json. */
class MeRoutes {

    static class Me {
        Map<String, Integer> approve_user;
        Map<String, List<Map<String, Object>>> wallets;
        Map<String, List<Map<String, Object>>> banks;
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Me me = store.seed("me", Me.class);
        MineRoutes.Mine mine = store.seed("mine", MineRoutes.Mine.class);
        routes.put("user/user/getUserInfo", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                Map<String, Object> info = new LinkedHashMap<>();
                // signed today: a sign-in (签到) record of today; until then the sign button shows
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                boolean signed = MineRoutes.list(mine.records, user.mobile).stream()
                        .anyMatch(record -> "签到".equals(record.title) && record.time.startsWith(today));
                info.put("isSign", signed ? "1" : "0");
                info.put("username", user.mobile);
                info.put("nickname", user.nick_name);
                info.put("approve_user", me.approve_user.getOrDefault(user.mobile, -1));
                // The header's counts: favourite products (type 1), favourite shops (type 2), footprints.
                List<MineRoutes.Favorite> favorites = MineRoutes.list(mine.favorites, user.mobile);
                info.put("fav_product_num", String.valueOf(favorites.stream().filter(f -> "1".equals(f.type)).count()));
                info.put("fav_supply_num", String.valueOf(favorites.stream().filter(f -> "2".equals(f.type)).count()));
                info.put("history_num", String.valueOf(MineRoutes.list(mine.history, user.mobile).size()));
                // Only a seeded shop gets is_shop: the "me" tab offers going live for any value.
                if (mine.shops.containsKey(String.valueOf(user.id))) {
                    info.put("is_shop", "1");
                }
                return info;
            }
        });
        routes.put("user/user/SetUserInfo", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                if (!call.param("nickname").isEmpty()) {
                    user.nick_name = call.param("nickname");
                }
                if (!call.param("synopsis").isEmpty()) {
                    user.synopsis = call.param("synopsis");
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("nickname", user.nick_name);
                info.put("synopsis", user.synopsis);
                return info;
            }
        });
        routes.put("user/money/Wallet", call -> {
            synchronized (store) {
                Map<String, Object> wallet = new LinkedHashMap<>();
                String mobile = store.mobile(call);
                wallet.put("wallets", store.withBalances(mobile, me.wallets.get(mobile)));
                return wallet;
            }
        });
        routes.put("user/bank/Lists", call -> {
            synchronized (store) {
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("list", me.banks.get(store.mobile(call)));
                return list;
            }
        });
        routes.put("user/bank/Delete", call -> {
            synchronized (store) {
                me.banks.get(store.mobile(call)).remove(card(me, store, call));
                return true;
            }
        });
        routes.put("user/bank/SetDefault", call -> {
            synchronized (store) {
                Map<String, Object> chosen = card(me, store, call);
                for (Map<String, Object> card : me.banks.get(store.mobile(call))) {
                    card.put("is_default", card == chosen ? "1" : "0");
                }
                return true;
            }
        });
    }

    /** The card of the token's user with the request's id. */
    static Map<String, Object> card(Me me, Store store, StubServer.Call call) throws StubServer.Refusal {
        return Store.first(me.banks.get(store.mobile(call)), card -> call.param("id").equals(card.get("id")), "银行卡不存在");
    }
}
