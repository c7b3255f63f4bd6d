package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The viewer's room paths of app.live.api.LiveRoomApi: room info (the "live" room joined with its
 * "liveRoom" details from seed.json), password entry, report types and the gift list.
 */
class LiveRoomRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        JsonObject details = store.seed("liveRoom").getAsJsonObject("rooms");
        routes.put("liveRoom/viewer/getRoomInfo", call -> {
            String id = call.param("room_id");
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
                info.addProperty("can_speak", 1);
                info.addProperty("play_url", detail.get("play_url").getAsString());
                info.addProperty("room_tip", detail.get("room_tip").getAsString());
                info.addProperty("has_room_password", !detail.get("room_password").getAsString().isEmpty());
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
    }
}
