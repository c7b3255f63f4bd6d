package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The anchor's start and stop of a live (app.live.api.LiveRoomApi startStream/stopStream): the
 * signed-in user's room from seed.json "live.rooms" and a push address for it; stop sums up the
 * live: how long it ran, the gifts given in the room meanwhile (the Store's gifts) and the fans it won. The room's
 * broadcasting follows start and stop, and a start sends the "kaibo" notice to the live socket's
 * notice subscribers. The lives running now are shared with the PK and link-mic paths
 * ({@link AnchorLinkRoutes}). The users muted in a room (LiveSocket.mutedIn) are listed for its
 * managers. The anchor's red packet (candy) is paid from the anchor's live
 * wallet with the pay password and kept with the room's candies (seed.json "liveRoom.candys") for
 * the viewers to grab; the room is told on the live socket.
 */
class AnchorRoutes {

    /** A live running now: its anchor, the anchor's room and when it started. */
    static class Live {
        final Store.User anchor;
        final JsonObject room;
        final long since = System.currentTimeMillis();
        /** Who followed the anchor at the start. */
        final Set<Long> fans;

        Live(Store.User anchor, JsonObject room, Set<Long> fans) {
            this.anchor = anchor;
            this.room = room;
            this.fans = fans;
        }

        String roomId() {
            return room.get("room_id").getAsString();
        }
    }

    static void register(Map<String, StubServer.Route> routes, Store store, LiveSocket live) {
        Map<Long, Live> lives = new ConcurrentHashMap<>();
        AnchorLinkRoutes links = AnchorLinkRoutes.register(routes, store, live, lives);
        routes.put("liveRoom/anchor/start", call -> {
            Store.User user = store.user(call);
            JsonObject room = AnchorRoomRoutes.ownOrRefuse(store, user);
            String roomId = room.get("room_id").getAsString();
            lives.put(user.id, new Live(user, room, store.followers(user.id)));
            room.addProperty("broadcasting", 1);
            JsonObject kaibo = new JsonObject();
            kaibo.addProperty("cType", "kaibo");
            kaibo.addProperty("nickName", user.nick_name);
            kaibo.addProperty("room_id", roomId);
            live.notice(kaibo, user.id);
            Map<String, Object> info = new LinkedHashMap<>();
            AnchorRoomRoutes.named(info, room);
            info.put("room_owner_uid", user.id);
            info.put("room_owner_username", user.mobile);
            info.put("user_nickname", user.nick_name);
            info.put("look_number", room.get("look_number").getAsString());
            info.put("online_num", String.valueOf(live.viewers(roomId).size()));
            info.put("fans_chat_group_id", store.roomDetail(roomId).get("fans_chat_group_id").getAsString());
            info.put("push", "rtmp://push.example/live/" + roomId);
            return info;
        });
        routes.put("liveRoom/anchor/stop", call -> {
            Store.User user = store.user(call);
            Live ended = lives.remove(user.id);
            if (ended == null) {
                throw new StubServer.Refusal("未在直播");
            }
            links.ended(user.id);
            ended.room.addProperty("broadcasting", 0);
            long minutes = (System.currentTimeMillis() - ended.since) / 60000L;
            Map<String, Object> end = new LinkedHashMap<>();
            end.put("time_length", (minutes / 60) + "小时" + (minutes % 60) + "分");
            end.put("gift_money", store.giftValue(ended.roomId(), null, ended.since).toPlainString());
            Set<Long> fans = store.followers(user.id);
            fans.removeAll(ended.fans);
            end.put("follow_number", fans.size());
            return end;
        });
        routes.put("liveRoom/manager/jinyanlist", call -> {
            JsonArray ids = new JsonArray();
            for (long muted : live.mutedIn(call.param("room_id"))) {
                ids.add(muted);
            }
            return LiveRoomManageRoutes.users(store, ids, call);
        });
        routes.put("liveRoom/candys/sendCandys", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                String roomId = LiveRoomManageRoutes.ownRoom(store, call);
                String name = (String) Store.first(LiveWalletRoutes.wallets(store, user.mobile),
                        wallet -> call.param("wallet").equals(wallet.get("field")), "钱包不存在").get("name");
                BigDecimal total = new BigDecimal(call.param("candy_number")).setScale(2, RoundingMode.DOWN);
                int count = Integer.parseInt(call.param("candy_unit"));
                if (count < 1 || total.compareTo(BigDecimal.valueOf(count).movePointLeft(2)) < 0) {
                    throw new StubServer.Refusal("红包金额不足以分给每个人");
                }
                store.checkPayPassword(user.mobile, call.param("password"));
                store.debit(user.mobile, call.param("wallet"), total);
                JsonObject candies = store.seed("liveRoom").getAsJsonObject("candys");
                if (!candies.has(roomId)) {
                    candies.add(roomId, new JsonArray());
                }
                long delay = Long.parseLong(call.param("begin_time")) * 60;
                JsonObject candy = new JsonObject();
                candy.addProperty("id", 100 + candies.getAsJsonArray(roomId).size() + 1);
                candy.addProperty("wallet", call.param("wallet"));
                candy.addProperty("name", name);
                candy.addProperty("total", total.toPlainString());
                candy.addProperty("count", count);
                candy.addProperty("begin_time", delay == 0 ? 0 : System.currentTimeMillis() / 1000 + delay);
                candies.getAsJsonArray(roomId).add(candy);
                JsonObject notice = new JsonObject();
                notice.addProperty("id", candy.get("id").getAsInt());
                notice.addProperty("begin_time", candy.get("begin_time").getAsLong());
                notice.addProperty("nickName", user.nick_name);
                live.broadcast(roomId, "hongbao", user.id, notice.toString());
                return null;
            }
        });
        store.onGift.add(links::gift);
    }
}
