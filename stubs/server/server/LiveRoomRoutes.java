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
        Map<String, Integer> likes = new HashMap<>();
        Map<String, Map<Long, BigDecimal>> candyGrabs = new HashMap<>();
        List<Map<String, String>> reports = new ArrayList<>();
        AtomicInteger orderNumbers = new AtomicInteger();
        routes.put("liveRoom/viewer/getRoomInfo", call -> {
            String id = call.param("room_id");
            Store.User me = store.viewer(call);
            JsonObject room = store.room(id);
            JsonObject detail = store.roomDetail(id);
            JsonObject info = new JsonObject();
            info.addProperty("room_id", id);
            info.addProperty("room_name", room.get("room_title").getAsString());
            info.addProperty("room_cover_photo", room.get("room_cover_photo").getAsString());
            info.addProperty("room_owner_nickname", room.get("room_owner_nickname").getAsString());
            info.addProperty("room_owner_uid", room.get("room_owner_id").getAsInt());
            info.addProperty("look_number", room.get("look_number").getAsInt());
            info.addProperty("broadcasting", room.get("broadcasting").getAsInt());
            info.addProperty("can_speak", me != null && live.muted(id, me.id) ? 0 : 1);
            info.addProperty("play_url", detail.get("play_url").getAsString());
            info.addProperty("room_tip", detail.get("room_tip").getAsString());
            info.addProperty("has_room_password", !detail.get("room_password").getAsString().isEmpty());
            info.addProperty("room_owner_username", store.userById(room.get("room_owner_id").getAsString()).mobile);
            info.addProperty("fans_chat_group_id", detail.get("fans_chat_group_id").getAsString());
            info.addProperty("is_followed", me != null && store.follows(me.id, room.get("room_owner_id").getAsLong()) ? 1 : 0);
            synchronized (likes) {
                info.addProperty("like_number", String.valueOf(likes.getOrDefault(id, 0)));
            }
            info.addProperty("candy_id", me == null ? "" : grabbable(store, candyGrabs, id, me.id));
            return info;
        });
        routes.put("liveRoom/viewer/enter", call -> {
            JsonObject detail = store.roomDetail(call.param("room_id"));
            if (detail == null || !detail.get("room_password").getAsString().equals(call.param("room_password"))) {
                throw new StubServer.Refusal("密码错误");
            }
            return null;
        });
        routes.put("liveRoom/viewer/reporttypes", call -> store.seed("liveRoom").get("report_types"));
        routes.put("liveRoom/gift/list", call -> store.seed("liveRoom").get("gifts"));
        routes.put("liveRoom/dianZan/dianzan", call -> {
            Store.User me = store.user(call);
            String id = store.room(call.param("room_id")).get("room_id").getAsString();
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
            Store.User other = store.user(call.param("fans_uid"));
            if (other.id == me.id) {
                throw new StubServer.Refusal("不可以关注自己");
            }
            store.follow(me.id, other.id, "1".equals(call.param("opt")));
            return null;
        });
        routes.put("liveRoom/manager/userinfo", call -> {
            Store.User me = store.user(call);
            JsonObject room = store.room(call.param("room_id"));
            Store.User user = store.user(call.param("opt_id"));
            boolean muted = live.muted(room.get("room_id").getAsString(), user.id);
            boolean out;
            synchronized (store) {
                out = LiveRoomManageRoutes.list(store.seed("liveRoom"), "blacklist", room.get("room_id").getAsString())
                        .contains(new JsonPrimitive(user.id));
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("user_id", user.id);
            card.put("username", user.mobile);
            card.put("nickname", user.nick_name);
            card.put("logo", "");
            card.put("sex", 0);
            card.put("userSign", "");
            card.put("fansCount", store.followers(user.id).size());
            card.put("gzhuCount", store.followed(user.id).size());
            card.put("sendCoinAll", store.giftValue(null, user.id, 0).toPlainString());
            card.put("isGzhuOptUser", store.follows(me.id, user.id) ? 1 : 0);
            card.put("userRole", role(store, room, me.id));
            card.put("optRole", role(store, room, user.id));
            card.put("userBlackStatus", muted && out ? 2 : out ? 0 : muted ? 1 : -1);
            return card;
        });
        // A manager's (or the anchor's) action on a user: status 1 mutes, 0 puts the user out of the room.
        routes.put("liveRoom/blacklist/forbidden", call -> {
            String id = managed(store, call).get("room_id").getAsString();
            Store.User user = store.user(call.param("user_id"));
            JsonObject content = new JsonObject();
            content.addProperty("nickName", user.nick_name);
            if ("1".equals(call.param("status"))) {
                live.mute(id, user.id, true);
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
            Store.User user = store.user(call.param("user_id"));
            synchronized (store) {
                LiveRoomManageRoutes.setMember(store, store.seed("liveRoom"), "blacklist", id, String.valueOf(user.id), false, 0, "");
            }
            if (live.mute(id, user.id, false)) {
                JsonObject content = new JsonObject();
                content.addProperty("nickName", user.nick_name);
                live.broadcast(id, "jiejin", user.id, content.toString());
            }
            return null;
        });
        routes.put("liveRoom/viewer/report", call -> {
            Store.User me = store.user(call);
            store.room(call.param("room_id"));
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
            live.leave(store.room(call.param("room_id")).get("room_id").getAsString(), me.id);
            return null;
        });
        routes.put("livevideo/rooms/BiuAuth", call -> {
            JsonObject room = AnchorRoomRoutes.ownOrRefuse(store, store.user(call));
            return room.get("room_title").getAsString() + " " + store.seed("video").get("share_link").getAsString()
                    + "live_video_rooms/" + room.get("room_id").getAsString();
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
            return PayRoutes.created(order);
        });
        routes.put("liveRoom/gift/sendGift", call -> {
            Store.User me = store.user(call);
            String id = store.room(call.param("room_id")).get("room_id").getAsString();
            JsonObject gift = Store.first(Store.objects(store.seed("liveRoom").getAsJsonArray("gifts")),
                    each -> each.get("id").getAsString().equals(call.param("gift_id")), "礼物不存在");
            int number = number(call.param("number"));
            if (number < 1) {
                throw new StubServer.Refusal("礼物数量不正确");
            }
            BigDecimal cost = new BigDecimal(gift.get("price").getAsString()).multiply(BigDecimal.valueOf(number));
            store.debit(me.mobile, "gold", cost);
            JsonObject content = new JsonObject();
            content.addProperty("id", gift.get("id").getAsInt());
            content.addProperty("number", number);
            content.addProperty("nickName", me.nick_name);
            content.addProperty("logo", "");
            live.broadcast(id, "liwu", me.id, content.toString());
            store.give(id, me.id, cost);
            return true;
        });
        routes.put("liveRoom/gift/rankList", call -> {
            String id = store.room(call.param("room_id")).get("room_id").getAsString();
            List<Map.Entry<Long, BigDecimal>> senders = new ArrayList<>(store.givers(id).entrySet());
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
            for (long userId : live.viewers(store.room(call.param("room_id")).get("room_id").getAsString())) {
                Store.User user = store.userById(String.valueOf(userId));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", userId);
                row.put("nickname", user == null ? String.valueOf(userId) : user.nick_name);
                row.put("avatar", "");
                viewers.add(row);
            }
            return Store.page(viewers, call.param("page"), Store.limit(call, LiveRoutes.PAGE_SIZE));
        });

        // Candies: a room's seeded packets of a wallet, split among the first "count" viewers who grab one.
        routes.put("liveRoom/candys/list", call -> {
            String id = store.room(call.param("room_id")).get("room_id").getAsString();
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
            String id = store.room(call.param("room_id")).get("room_id").getAsString();
            JsonObject candy = Store.first(candies(store, id), each -> each.get("id").getAsString().equals(call.param("candy_id")), "糖果不存在");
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
            List<Map<String, Object>> wallets = new ArrayList<>();
            for (Map<String, Object> each : LiveWalletRoutes.wallets(store, mobile)) {
                String field = (String) each.get("field");
                Map<String, Object> wallet = new LinkedHashMap<>();
                wallet.put("key", field);
                wallet.put("name", each.get("name"));
                wallet.put("number", store.balance(mobile, field).toPlainString());
                wallets.add(wallet);
            }
            return wallets;
        });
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
        JsonObject room = store.room(call.param("room_id"));
        if (role(store, room, me.id) == 0) {
            throw new StubServer.Refusal("您不是该直播间的管理员");
        }
        return room;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> candies(Store store, String roomId) {
        JsonElement seeded = store.seed("liveRoom").getAsJsonObject("candys").get(roomId);
        return seeded == null ? new ArrayList<>() : Store.objects(seeded.getAsJsonArray());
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
