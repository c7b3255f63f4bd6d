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

    static class Video {
        List<JsonObject> music;
    }

    /** The signed-in user's room, or null when the user has none. */
    static JsonObject ownRoom(List<JsonObject> rooms, Store.User user) {
        for (JsonObject room : rooms) {
            if (room.get("room_owner_id").getAsString().equals("" + user.id)) {
                return room;
            }
        }
        return null;
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Video video = store.seed("video", Video.class);
        List<JsonObject> rooms = store.seedList("live", "rooms");
        routes.put("shortvideo/show/GetMusic", call -> {
            String keyword = call.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject music : video.music) {
                if (music.get("disabled").getAsInt() == 0 && (keyword.isEmpty()
                        || music.get("name").getAsString().contains(keyword)
                        || music.get("author").getAsString().contains(keyword))) {
                    JsonObject row = music.deepCopy();
                    row.addProperty("music", call.base + music.get("music").getAsString());
                    found.add(row);
                }
            }
            Map<String, Object> reply = Store.page(found, call.param("page"), PAGE_SIZE);
            reply.put("current_page", call.param("page").isEmpty() ? 1 : Integer.parseInt(call.param("page")));
            reply.put("per_page", PAGE_SIZE);
            return reply;
        });
    
        routes.put("liveRoom/anchor/info", call -> {
            Store.User user = store.user(call);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("username", user.mobile);
            info.put("nickname", user.nick_name);
            synchronized (rooms) {
                JsonObject room = ownRoom(rooms, user);
                if (room != null) {
                    info.put("room_id", room.get("room_id").getAsString());
                    info.put("room_name", room.get("room_title").getAsString());
                    info.put("room_cover_photo", room.get("room_cover_photo").getAsString());
                }
            }
            return info;
        });
        routes.put("liveRoom/anchor/update", call -> {
            Store.User user = store.user(call);
            if (call.param("room_name").isEmpty()) {
                throw new StubServer.Refusal("请填写直播间名称");
            }
            synchronized (rooms) {
                JsonObject room = ownRoom(rooms, user);
                if (room == null) {
                    throw new StubServer.Refusal("未开通直播间");
                }
                room.addProperty("room_title", call.param("room_name"));
                if (!call.param("room_cover_photo").isEmpty()) {
                    room.addProperty("room_cover_photo", call.param("room_cover_photo"));
                }
            }
            return true;
        });
        routes.put("liveRoom/viewer/roomstatus", call -> {
            synchronized (rooms) {
                for (JsonObject room : rooms) {
                    if (room.get("room_id").getAsString().equals(call.param("room_id"))) {
                        Map<String, Object> status = new LinkedHashMap<>();
                        status.put("broadcasting", room.get("broadcasting").getAsInt());
                        return status;
                    }
                }
            }
            throw new StubServer.Refusal("直播间不存在");
        });
    }
}
