package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The anchor's start and stop of a live (app.live.api.LiveRoomApi startStream/stopStream): the
 * signed-in user's room from seed.json "live.rooms" and a push address for it; stop reports how
 * long the live ran. The lives running now are shared with the PK and link-mic paths
 * ({@link AnchorLinkRoutes}).
 */
class AnchorRoutes {

    /** A live running now: its anchor, the anchor's room and when it started. */
    static class Live {
        final Store.User anchor;
        final JsonObject room;
        final long since = System.currentTimeMillis();

        Live(Store.User anchor, JsonObject room) {
            this.anchor = anchor;
            this.room = room;
        }

        String roomId() {
            return room.get("room_id").getAsString();
        }
    }

    static void register(Map<String, StubServer.Route> routes, Store store, LiveSocket live) {
        Map<Long, Live> lives = new ConcurrentHashMap<>();
        routes.put("liveRoom/anchor/start", call -> {
            Store.User user = store.user(call);
            JsonObject room = AnchorRoomRoutes.own(store, user);
            if (room == null) {
                throw new StubServer.Refusal("未开通直播间");
            }
            String roomId = room.get("room_id").getAsString();
            lives.put(user.id, new Live(user, room));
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
            Store.User user = store.user(call);
            Live ended = lives.remove(user.id);
            if (ended == null) {
                throw new StubServer.Refusal("未在直播");
            }
            long minutes = (System.currentTimeMillis() - ended.since) / 60000L;
            Map<String, Object> end = new LinkedHashMap<>();
            end.put("time_length", (minutes / 60) + "小时" + (minutes % 60) + "分");
            end.put("gift_money", 0);
            end.put("follow_number", 0);
            return end;
        });
        AnchorLinkRoutes.register(routes, store, live, lives);
    }
}
