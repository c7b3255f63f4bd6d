package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The anchor's start and stop of a live (app.live.api.LiveRoomApi startStream/stopStream): the
 * signed-in user's room from seed.json "live.rooms" and a push address for it; stop reports how
 * long the live ran. The room's broadcasting follows start and stop, and a start sends the
 * "kaibo" notice to the live socket's notice subscribers.
 */
class AnchorRoutes {
    static void register(Map<String, StubServer.Route> routes, Store store, LiveSocket live) {
        Map<String, Long> startedAt = new HashMap<>();
        routes.put("liveRoom/anchor/start", call -> {
            Store.User user = store.user(call);
            JsonObject room = null;
            for (JsonElement each : store.seed("live").getAsJsonArray("rooms")) {
                if (each.getAsJsonObject().get("room_owner_id").getAsString().equals("" + user.id)) {
                    room = each.getAsJsonObject();
                }
            }
            if (room == null) {
                throw new StubServer.Refusal("未开通直播间");
            }
            String roomId = room.get("room_id").getAsString();
            synchronized (startedAt) {
                startedAt.put(user.mobile, System.currentTimeMillis());
            }
            room.addProperty("broadcasting", 1);
            JsonObject kaibo = new JsonObject();
            kaibo.addProperty("cType", "kaibo");
            kaibo.addProperty("nickName", user.nick_name);
            kaibo.addProperty("room_id", roomId);
            live.notice(kaibo, user.id);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("room_id", roomId);
            info.put("room_name", room.get("room_title").getAsString());
            info.put("room_cover_photo", room.get("room_cover_photo").getAsString());
            info.put("room_owner_uid", user.id);
            info.put("room_owner_username", user.mobile);
            info.put("user_nickname", user.nick_name);
            info.put("look_number", room.get("look_number").getAsString());
            info.put("online_num", "0");
            info.put("fans_chat_group_id", "g" + roomId);
            info.put("push", "rtmp://push.example/live/" + roomId);
            return info;
        });
        routes.put("liveRoom/anchor/stop", call -> {
            String mobile = store.mobile(call);
            Long since;
            synchronized (startedAt) {
                since = startedAt.remove(mobile);
            }
            if (since == null) {
                throw new StubServer.Refusal("未在直播");
            }
            for (JsonElement each : store.seed("live").getAsJsonArray("rooms")) {
                if (each.getAsJsonObject().get("room_owner_id").getAsString().equals("" + store.user(call).id)) {
                    each.getAsJsonObject().addProperty("broadcasting", 0);
                }
            }
            long minutes = (System.currentTimeMillis() - since) / 60000L;
            Map<String, Object> end = new LinkedHashMap<>();
            end.put("time_length", (minutes / 60) + "小时" + (minutes % 60) + "分");
            end.put("gift_money", 0);
            end.put("follow_number", 0);
            return end;
        });
    }
}
