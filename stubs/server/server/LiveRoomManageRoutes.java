package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A room's records of app.live.api.LiveRoomApi over seed.json "liveRoom": its past lives (listed
 * to anyone, renamed and deleted by the anchor), its managers and its blacklist (listed; managers set
 * by the anchor, the blacklist set and lifted through LiveRoomRoutes' blacklist paths; each list
 * capped by manager_max / blacklist_max).
 */
class LiveRoomManageRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        JsonObject rooms = store.seed("liveRoom");
        routes.put("liveRoom/viewer/playbacklist", call -> {
            synchronized (store) {
                List<Map<String, Object>> rows = new ArrayList<>();
                SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                for (JsonElement e : list(rooms, "playbacks", call.param("room_id"))) {
                    JsonObject p = e.getAsJsonObject();
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> field : p.entrySet()) {
                        row.put(field.getKey(), field.getValue().getAsString());
                    }
                    row.put("room_id", call.param("room_id"));
                    long seconds = p.get("duration").getAsLong();
                    row.put("duration_str", String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                    row.put("start_time", p.get("start_time").getAsInt());
                    row.put("start_time_str", date.format(new Date(p.get("start_time").getAsLong() * 1000)));
                    rows.add(row);
                }
                return Store.page(rows, call.param("page"), 20);
            }
        });
        routes.put("liveRoom/anchor/playbackupdate", call -> {
            synchronized (store) {
                JsonObject playback = playback(rooms, ownRoom(store, call), call.param("video_id"));
                if (call.param("title").isEmpty()) {
                    throw new StubServer.Refusal("请输入标题");
                }
                playback.addProperty("title", call.param("title"));
                return true;
            }
        });
        routes.put("liveRoom/anchor/playbackdelete", call -> {
            synchronized (store) {
                String roomId = ownRoom(store, call);
                list(rooms, "playbacks", roomId).remove(playback(rooms, roomId, call.param("video_id")));
                return true;
            }
        });
        routes.put("liveRoom/manager/managerlist", call -> {
            synchronized (store) {
                return users(store, list(rooms, "managers", call.param("room_id")));
            }
        });
        routes.put("liveRoom/manager/blacklist", call -> {
            synchronized (store) {
                return users(store, list(rooms, "blacklist", call.param("room_id")), call);
            }
        });
        routes.put("liveRoom/manager/setordel", call -> {
            synchronized (store) {
                String roomId = ownRoom(store, call);
                setMember(store, rooms, "managers", roomId, call.param("opt_id"), "1".equals(call.param("opt")),
                        rooms.get("manager_max").getAsInt(), "管理员已满");
                return true;
            }
        });
    }

    /** One room's array of a "liveRoom" map (playbacks, managers, blacklist), created empty. */
    static JsonArray list(JsonObject rooms, String map, String roomId) {
        JsonObject byRoom = rooms.getAsJsonObject(map);
        if (!byRoom.has(roomId)) {
            byRoom.add(roomId, new JsonArray());
        }
        return byRoom.getAsJsonArray(roomId);
    }

    /** The room of the signed-in anchor; refused when the user has none. */
    static String ownRoom(Store store, StubServer.Call call) throws StubServer.Refusal {
        JsonObject room = store.ownRoom(store.user(call));
        if (room == null || (!call.param("room_id").isEmpty() && !call.param("room_id").equals(room.get("room_id").getAsString()))) {
            throw new StubServer.Refusal("无权操作该直播间");
        }
        return room.get("room_id").getAsString();
    }

    static JsonObject playback(JsonObject rooms, String roomId, String id) throws StubServer.Refusal {
        return Store.first(Store.objects(list(rooms, "playbacks", roomId)), p -> p.get("id").getAsString().equals(id), "回放不存在");
    }

    /** Adds (up to max) or removes a user in one of the room's lists. */
    static void setMember(Store store, JsonObject rooms, String map, String roomId, String userId, boolean add, int max, String full)
            throws StubServer.Refusal {
        Store.User user = store.user(userId);
        JsonArray members = list(rooms, map, roomId);
        JsonPrimitive id = new JsonPrimitive(user.id);
        if (!add) {
            members.remove(id);
        } else if (!members.contains(id)) {
            if (members.size() >= max) {
                throw new StubServer.Refusal(full);
            }
            members.add(id);
        }
    }

    /** The rows of LiveHeiManageBean (UserId, Nickname, Logo) for these user ids. */
    static List<Map<String, Object>> users(Store store, JsonArray ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement id : ids) {
            Store.User user = store.userById(id.getAsString());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserId", user.id);
            row.put("Nickname", user.nick_name);
            row.put("Logo", "");
            rows.add(row);
        }
        return rows;
    }

    /** One page (the request's page and limit, 20 a page) of those rows. */
    static List<Map<String, Object>> users(Store store, JsonArray ids, StubServer.Call call) {
        synchronized (store) {
            return Store.slice(users(store, ids), call.param("page"), Store.limit(call, 20));
        }
    }
}
