package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The viewer's room paths of app.live.api.LiveRoomApi and LiveWalletApi: room info (the "live" room
 * joined with its "liveRoom" details from seed.json and what the viewer did there), password entry,
 * likes, follows, the user card and the managers' mute and put-out (into the room's blacklist that
 * LiveRoomManageRoutes lists), reports, leaving, gifts paid from the "gold" wallet, gold recharge
 * orders, rankings and viewers, candies. What happens in a room goes out on the live socket.
 */
class LiveRoomRoutes {
    static final String GOLD_ORDER = "gold_recharge";

    static void register(Map<String, StubServer.Route> routes, Store store, LiveSocket live) {
        JsonObject details = store.seed("liveRoom").getAsJsonObject("rooms");
        Map<String, Integer> likes = new HashMap<>();
        Map<String, Map<Long, BigDecimal>> giftsSent = new HashMap<>();
        Map<String, Map<Long, BigDecimal>> candyGrabs = new HashMap<>();
        List<Map<String, String>> reports = new ArrayList<>();
        AtomicInteger orderNumbers = new AtomicInteger();
        routes.put("liveRoom/viewer/getRoomInfo", call -> {
            String id = call.param("room_id");
            Store.User me = viewer(store, call);
            for (JsonElement e : store.seed("live").getAsJsonArray("rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (!room.get("room_id").getAsString().equals(id)) {
                    continue;
                }
                JsonObject detail = details.getAsJsonObject(id);
                JsonObject info = new JsonObject();
                info.addProperty("room_id", id);
                info.addProperty("room_name", room.get("room_title").getAsString());
                info.addProperty("room_cover_photo", room.get("room_cover_photo").getAsString());
                info.addProperty("room_owner_nickname", room.get("room_owner_nickname").getAsString());
                info.addProperty("room_owner_uid", room.get("room_owner_id").getAsInt());
                info.addProperty("look_number", room.get("look_number").getAsInt());
                info.addProperty("broadcasting", room.get("broadcasting").getAsInt());
                info.addProperty("can_speak", me != null && live.muted.contains(id + ":" + me.id) ? 0 : 1);
                info.addProperty("play_url", detail.get("play_url").getAsString());
                info.addProperty("room_tip", detail.get("room_tip").getAsString());
                info.addProperty("has_room_password", !detail.get("room_password").getAsString().isEmpty());
                info.addProperty("room_owner_username", store.userById(room.get("room_owner_id").getAsString()).mobile);
                info.addProperty("fans_chat_group_id", detail.get("fans_chat_group_id").getAsString());
                info.addProperty("is_followed", me != null && follows(store, me.id, room.get("room_owner_id").getAsLong()) ? 1 : 0);
                synchronized (likes) {
                    info.addProperty("like_number", String.valueOf(likes.getOrDefault(id, 0)));
                }
                info.addProperty("candy_id", me == null ? "" : grabbable(store, candyGrabs, id, me.id));
                return info;
            }
            throw new StubServer.Refusal("直播间不存在");
        });
        routes.put("liveRoom/viewer/enter", call -> {
            JsonObject detail = details.getAsJsonObject(call.param("room_id"));
            if (detail == null || !detail.get("room_password").getAsString().equals(call.param("room_password"))) {
                throw new StubServer.Refusal("密码错误");
            }
            return null;
        });
        routes.put("liveRoom/viewer/reporttypes", call -> store.seed("liveRoom").get("report_types"));
        routes.put("liveRoom/gift/list", call -> store.seed("liveRoom").get("gifts"));
        routes.put("liveRoom/dianZan/dianzan", call -> {
            Store.User me = store.user(call);
            String id = room(store, call.param("room_id")).get("room_id").getAsString();
            int count = Math.max(1, number(call.param("count")));
            int total;
            synchronized (likes) {
                total = likes.merge(id, count, Integer::sum);
            }
            JsonObject like = new JsonObject();
            like.addProperty("nickName", me.nick_name);
            like.addProperty("number", count);
            live.broadcast(id, "dianzan", me.id, like.toString());
            return total;
        });
        routes.put("liveRoom/guanZhu/guanzhu", call -> {
            Store.User me = store.user(call);
            Store.User other = store.userById(call.param("fans_uid"));
            if (other == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            if (other.id == me.id) {
                throw new StubServer.Refusal("不可以关注自己");
            }
            synchronized (store.follows) {
                Set<Long> mine = store.follows.computeIfAbsent(me.id, k -> new java.util.HashSet<>());
                if ("1".equals(call.param("opt"))) {
                    mine.add(other.id);
                } else {
                    mine.remove(other.id);
                }
            }
            return null;
        });
        routes.put("liveRoom/manager/userinfo", call -> {
            Store.User me = store.user(call);
            JsonObject room = room(store, call.param("room_id"));
            Store.User user = store.userById(call.param("opt_id"));
            if (user == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            boolean muted = live.muted.contains(room.get("room_id").getAsString() + ":" + user.id);
            boolean out;
            synchronized (store) {
                out = LiveRoomManageRoutes.list(store.seed("liveRoom"), "blacklist", room.get("room_id").getAsString())
                        .contains(new JsonPrimitive(user.id));
            }
            int fans = 0;
            int following;
            synchronized (store.follows) {
                for (Set<Long> followed : store.follows.values()) {
                    fans += followed.contains(user.id) ? 1 : 0;
                }
                following = store.follows.getOrDefault(user.id, new java.util.HashSet<>()).size();
            }
            BigDecimal sent = BigDecimal.ZERO;
            synchronized (giftsSent) {
                for (Map<Long, BigDecimal> senders : giftsSent.values()) {
                    sent = sent.add(senders.getOrDefault(user.id, BigDecimal.ZERO));
                }
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("user_id", user.id);
            card.put("username", user.mobile);
            card.put("nickname", user.nick_name);
            card.put("logo", "");
            card.put("sex", 0);
            card.put("userSign", "");
            card.put("fansCount", fans);
            card.put("gzhuCount", following);
            card.put("sendCoinAll", sent.toPlainString());
            card.put("isGzhuOptUser", follows(store, me.id, user.id) ? 1 : 0);
            card.put("userRole", role(store, room, me.id));
            card.put("optRole", role(store, room, user.id));
            card.put("userBlackStatus", muted && out ? 2 : out ? 0 : muted ? 1 : -1);
            return card;
        });
        // A manager's (or the anchor's) action on a user: status 1 mutes, 0 puts the user out of the room.
        routes.put("liveRoom/blacklist/forbidden", call -> {
            String id = managed(store, call).get("room_id").getAsString();
            Store.User user = target(store, call);
            JsonObject content = new JsonObject();
            content.addProperty("nickName", user.nick_name);
            if ("1".equals(call.param("status"))) {
                live.muted.add(id + ":" + user.id);
                live.broadcast(id, "jinyan", user.id, content.toString());
            } else {
                synchronized (store) {
                    JsonObject rooms = store.seed("liveRoom");
                    LiveRoomManageRoutes.setMember(store, rooms, "blacklist", id, String.valueOf(user.id), true,
                            rooms.get("blacklist_max").getAsInt(), "黑名单已满");
                }
                live.broadcast(id, "tiren", user.id, content.toString());
                live.leave(id, user.id);
            }
            return null;
        });
        routes.put("liveRoom/blacklist/lifted", call -> {
            String id = managed(store, call).get("room_id").getAsString();
            Store.User user = target(store, call);
            synchronized (store) {
                LiveRoomManageRoutes.setMember(store, store.seed("liveRoom"), "blacklist", id, String.valueOf(user.id), false, 0, "");
            }
            if (live.muted.remove(id + ":" + user.id)) {
                JsonObject content = new JsonObject();
                content.addProperty("nickName", user.nick_name);
                live.broadcast(id, "jiejin", user.id, content.toString());
            }
            return null;
        });
        routes.put("liveRoom/viewer/report", call -> {
            Store.User me = store.user(call);
            room(store, call.param("room_id"));
            if (call.param("types").isEmpty()) {
                throw new StubServer.Refusal("请先选择举报原因");
            }
            Map<String, String> report = new LinkedHashMap<>(call.params);
            report.put("user_id", String.valueOf(me.id));
            synchronized (reports) {
                reports.add(report);
            }
            return null;
        });
        routes.put("liveRoom/viewer/out", call -> {
            Store.User me = store.user(call);
            live.leave(room(store, call.param("room_id")).get("room_id").getAsString(), me.id);
            return null;
        });
        routes.put("livevideo/rooms/BiuAuth", call -> {
            Store.User me = store.user(call);
            for (JsonObject room : store.seedList("live", "rooms")) {
                if (room.get("room_owner_id").getAsLong() == me.id) {
                    return room.get("room_title").getAsString() + " " + store.seed("video").get("share_link").getAsString()
                            + "live_video_rooms/" + room.get("room_id").getAsString();
                }
            }
            throw new StubServer.Refusal("未开通直播间");
        });

        // Gifts are paid from the "gold" wallet, which gold recharge orders fill (pct_togold gold a yuan).
        JsonObject recharge = store.seed("liveRoom").getAsJsonObject("gold_recharge");
        BigDecimal goldPerYuan = new BigDecimal(recharge.get("pct_togold").getAsString());
        store.onPaid.put(GOLD_ORDER, order -> store.credit(order.mobile, "gold", order.amount.multiply(goldPerYuan)));
        routes.put("liveRoom/gift/goldRechargeLists", call -> {
            String mobile = store.mobile(call);
            JsonObject lists = recharge.deepCopy();
            lists.addProperty("gold_num", store.balance(mobile, "gold").toPlainString());
            return lists;
        });
        routes.put("livevideo/gift/GoldRechargeOrderCreate", call -> {
            String mobile = store.mobile(call);
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.param("number"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal("请输入充值金额");
            }
            if (amount.signum() <= 0) {
                throw new StubServer.Refusal("请输入充值金额");
            }
            Store.Order order = store.newOrder(GOLD_ORDER, "g" + orderNumbers.incrementAndGet(), mobile, amount);
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("order_id", order.id);
            created.put("order_name", order.kind);
            return created;
        });
        routes.put("liveRoom/gift/sendGift", call -> {
            Store.User me = store.user(call);
            String id = room(store, call.param("room_id")).get("room_id").getAsString();
            JsonObject gift = null;
            for (JsonElement each : store.seed("liveRoom").getAsJsonArray("gifts")) {
                if (each.getAsJsonObject().get("id").getAsString().equals(call.param("gift_id"))) {
                    gift = each.getAsJsonObject();
                }
            }
            if (gift == null) {
                throw new StubServer.Refusal("礼物不存在");
            }
            int number = number(call.param("number"));
            if (number < 1) {
                throw new StubServer.Refusal("礼物数量不正确");
            }
            BigDecimal cost = new BigDecimal(gift.get("price").getAsString()).multiply(BigDecimal.valueOf(number));
            store.debit(me.mobile, "gold", cost);
            synchronized (giftsSent) {
                giftsSent.computeIfAbsent(id, k -> new LinkedHashMap<>()).merge(me.id, cost, BigDecimal::add);
            }
            JsonObject content = new JsonObject();
            content.addProperty("id", gift.get("id").getAsInt());
            content.addProperty("number", number);
            content.addProperty("nickName", me.nick_name);
            content.addProperty("logo", "");
            live.broadcast(id, "liwu", me.id, content.toString());
            return true;
        });
        routes.put("liveRoom/gift/rankList", call -> {
            String id = room(store, call.param("room_id")).get("room_id").getAsString();
            List<Map.Entry<Long, BigDecimal>> senders;
            synchronized (giftsSent) {
                senders = new ArrayList<>(giftsSent.getOrDefault(id, new LinkedHashMap<>()).entrySet());
            }
            senders.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            List<Map<String, Object>> rank = new ArrayList<>();
            for (Map.Entry<Long, BigDecimal> sender : senders) {
                Store.User user = store.userById(String.valueOf(sender.getKey()));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userid", user.id);
                row.put("username", user.mobile);
                row.put("nickname", user.nick_name);
                row.put("logo", "");
                row.put("price_all", sender.getValue().toPlainString());
                rank.add(row);
            }
            return rank;
        });
        routes.put("liveRoom/gift/userList", call -> {
            List<Map<String, Object>> viewers = new ArrayList<>();
            for (long userId : live.viewers(room(store, call.param("room_id")).get("room_id").getAsString())) {
                Store.User user = store.userById(String.valueOf(userId));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", userId);
                row.put("nickname", user == null ? String.valueOf(userId) : user.nick_name);
                row.put("avatar", "");
                viewers.add(row);
            }
            int limit = number(call.param("limit"));
            return Store.page(viewers, call.param("page"), limit < 1 ? LiveRoutes.PAGE_SIZE : limit);
        });

        // Candies: a room's seeded packets of a wallet, split among the first "count" viewers who grab one.
        routes.put("liveRoom/candys/list", call -> {
            String id = room(store, call.param("room_id")).get("room_id").getAsString();
            List<Map<String, Object>> open = new ArrayList<>();
            for (JsonObject candy : candies(store, id)) {
                if (sharesLeft(candyGrabs, id, candy) > 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", candy.get("id").getAsInt());
                    row.put("begin_time", candy.get("begin_time").getAsLong());
                    open.add(row);
                }
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("data", open);
            list.put("timestamp", System.currentTimeMillis() / 1000);
            return list;
        });
        routes.put("liveRoom/candys/grabCandys", call -> {
            Store.User me = store.user(call);
            String id = room(store, call.param("room_id")).get("room_id").getAsString();
            JsonObject candy = null;
            for (JsonObject each : candies(store, id)) {
                if (each.get("id").getAsString().equals(call.param("candy_id"))) {
                    candy = each;
                }
            }
            if (candy == null) {
                throw new StubServer.Refusal("糖果不存在");
            }
            if (candy.get("begin_time").getAsLong() > System.currentTimeMillis() / 1000) {
                throw new StubServer.Refusal("还没到抢糖果的时间");
            }
            BigDecimal share;
            synchronized (candyGrabs) {
                int left = sharesLeft(candyGrabs, id, candy);
                if (left < 1) {
                    throw new StubServer.Refusal("糖果已抢完");
                }
                Map<Long, BigDecimal> grabs = candyGrabs.computeIfAbsent(id + ":" + candy.get("id").getAsString(), k -> new LinkedHashMap<>());
                if (grabs.containsKey(me.id)) {
                    throw new StubServer.Refusal("您已抢过这个糖果");
                }
                BigDecimal rest = new BigDecimal(candy.get("total").getAsString());
                for (BigDecimal taken : grabs.values()) {
                    rest = rest.subtract(taken);
                }
                share = left == 1 ? rest : rest.divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN);
                grabs.put(me.id, share);
            }
            store.credit(me.mobile, candy.get("wallet").getAsString(), share);
            Map<String, Object> won = new LinkedHashMap<>();
            won.put("key", candy.get("wallet").getAsString());
            won.put("name", candy.get("name").getAsString());
            won.put("number", share.toPlainString());
            return won;
        });
        routes.put("livevideo/candy/Wallets", call -> {
            String mobile = store.mobile(call);
            JsonObject liveWallet = store.seed("liveWallet").getAsJsonObject(mobile);
            List<Map<String, Object>> wallets = new ArrayList<>();
            if (liveWallet != null) {
                for (JsonElement each : liveWallet.getAsJsonArray("wallets")) {
                    String field = each.getAsJsonObject().get("field").getAsString();
                    Map<String, Object> wallet = new LinkedHashMap<>();
                    wallet.put("key", field);
                    wallet.put("name", each.getAsJsonObject().get("name").getAsString());
                    wallet.put("number", store.balance(mobile, field).toPlainString());
                    wallets.add(wallet);
                }
            }
            return wallets;
        });
    }

    /** The user of the request's token, or null for a viewer who isn't signed in. */
    private static Store.User viewer(Store store, StubServer.Call call) {
        try {
            return call.token == null ? null : store.user(call);
        } catch (StubServer.Refusal notSignedIn) {
            return null;
        }
    }

    private static JsonObject room(Store store, String id) throws StubServer.Refusal {
        for (JsonObject room : store.seedList("live", "rooms")) {
            if (room.get("room_id").getAsString().equals(id)) {
                return room;
            }
        }
        throw new StubServer.Refusal("直播间不存在");
    }

    /** 1 for the room's anchor, 2 for one of its managers, 0 for everyone else. */
    private static int role(Store store, JsonObject room, long userId) {
        if (room.get("room_owner_id").getAsLong() == userId) {
            return 1;
        }
        synchronized (store) {
            return LiveRoomManageRoutes.list(store.seed("liveRoom"), "managers", room.get("room_id").getAsString())
                    .contains(new JsonPrimitive(userId)) ? 2 : 0;
        }
    }

    /** The room of a manager's action; refused unless the token's user is its anchor or one of its managers. */
    private static JsonObject managed(Store store, StubServer.Call call) throws StubServer.Refusal {
        Store.User me = store.user(call);
        JsonObject room = room(store, call.param("room_id"));
        if (role(store, room, me.id) == 0) {
            throw new StubServer.Refusal("您不是该直播间的管理员");
        }
        return room;
    }

    private static Store.User target(Store store, StubServer.Call call) throws StubServer.Refusal {
        Store.User user = store.userById(call.param("user_id"));
        if (user == null) {
            throw new StubServer.Refusal("用户不存在");
        }
        return user;
    }

    private static boolean follows(Store store, long fan, long followed) {
        synchronized (store.follows) {
            return store.follows.getOrDefault(fan, new java.util.HashSet<>()).contains(followed);
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> candies(Store store, String roomId) {
        List<JsonObject> candies = new ArrayList<>();
        JsonElement seeded = store.seed("liveRoom").getAsJsonObject("candys").get(roomId);
        if (seeded != null) {
            for (JsonElement each : seeded.getAsJsonArray()) {
                candies.add(each.getAsJsonObject());
            }
        }
        return candies;
    }

    private static int sharesLeft(Map<String, Map<Long, BigDecimal>> grabs, String roomId, JsonObject candy) {
        synchronized (grabs) {
            Map<Long, BigDecimal> taken = grabs.get(roomId + ":" + candy.get("id").getAsString());
            return candy.get("count").getAsInt() - (taken == null ? 0 : taken.size());
        }
    }

    /** The id of a candy of the room the user can grab now ("" when none). */
    private static String grabbable(Store store, Map<String, Map<Long, BigDecimal>> grabs, String roomId, long userId) {
        for (JsonObject candy : candies(store, roomId)) {
            Map<Long, BigDecimal> taken;
            synchronized (grabs) {
                taken = grabs.get(roomId + ":" + candy.get("id").getAsString());
            }
            if (sharesLeft(grabs, roomId, candy) > 0 && candy.get("begin_time").getAsLong() <= System.currentTimeMillis() / 1000
                    && (taken == null || !taken.containsKey(userId))) {
                return candy.get("id").getAsString();
            }
        }
        return "";
    }
}
