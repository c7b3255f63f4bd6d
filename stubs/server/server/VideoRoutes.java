package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The short-video paths of app.video.api.VideoApi, answered from the "video" part of seed.json (music
 * rows name their audio by an absolute URL on this server, see PublishRoutes), and
 * the record screen's room paths (anchor info, room update, room status) over seed.json "rooms".
 */
class VideoRoutes {
    static final int PAGE_SIZE = 20;

    static void register(Map<String, StubServer.Route> routes, Store store) {
        routes.put("shortvideo/show/GetMusic", call -> {
            String keyword = call.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject music : store.seedList("video", "music")) {
                if (music.get("disabled").getAsInt() == 0 && (keyword.isEmpty()
                        || music.get("name").getAsString().contains(keyword)
                        || music.get("author").getAsString().contains(keyword))) {
                    JsonObject row = music.deepCopy();
                    row.addProperty("music", call.base + music.get("music").getAsString());
                    found.add(row);
                }
            }
            Map<String, Object> reply = Store.page(found, call.param("page"), PAGE_SIZE);
            reply.put("current_page", Store.pageNumber(call.param("page")));
            reply.put("per_page", PAGE_SIZE);
            return reply;
        });
    
        routes.put("liveRoom/anchor/info", call -> {
            Store.User user = store.user(call);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("username", user.mobile);
            info.put("nickname", user.nick_name);
            synchronized (store) {
                JsonObject room = store.ownRoom(user);
                if (room != null) {
                    AnchorRoomRoutes.named(info, room);
                }
            }
            return info;
        });
        routes.put("liveRoom/anchor/update", call -> {
            Store.User user = store.user(call);
            if (call.param("room_name").isEmpty()) {
                throw new StubServer.Refusal("请填写直播间名称");
            }
            synchronized (store) {
                JsonObject room = AnchorRoomRoutes.ownOrRefuse(store, user);
                room.addProperty("room_title", call.param("room_name"));
                if (!call.param("room_cover_photo").isEmpty()) {
                    room.addProperty("room_cover_photo", call.param("room_cover_photo"));
                }
            }
            return true;
        });
        routes.put("liveRoom/viewer/roomstatus", call -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("broadcasting", store.room(call.param("room_id")).get("broadcasting").getAsInt());
            return status;
        });
    }
}
