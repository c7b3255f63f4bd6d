package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The short-video lists the search, publish and gift-record screens read, over seed.json "video":
 * shortvideo/show/Lists (type "" = every published video, filtered by searchword, city and
 * time_length, sorted by sort_type; "v_zp" = one user's works), shortvideo/show/GetInfo (a user's
 * short-video profile with the room they own) and shortvideo/gift/Lists (gifts "received" or
 * "gived" by the signed-in user). Rows are answered in the shape of VideoShowList, UserInfoVdBean
 * and GMBean.
 */
class VideoShowRoutes {
    static final int PAGE_SIZE = 20;
    static final Map<String, Long> SPANS = Map.of("day", 86400L, "week", 7 * 86400L, "month", 30 * 86400L);

    static void register(Map<String, StubServer.Route> routes, Store store) {
        JsonObject video = store.seed("video");
        List<JsonObject> rooms = store.seedList("live", "rooms");
        routes.put("shortvideo/show/Lists", call -> {
            String type = call.param("type");
            String word = call.param("searchword");
            Long span = SPANS.get(call.param("time_length"));
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonElement v : video.getAsJsonArray("videos")) {
                    JsonObject row = v.getAsJsonObject();
                    Store.User author = store.userById(row.get("uid").getAsString());
                    boolean shown = type.equals("v_zp") ? row.get("uid").getAsString().equals(call.param("uid"))
                            : type.isEmpty() && (word.isEmpty() || row.get("content").getAsString().contains(word)
                            || author.nick_name.contains(word));
                    if (shown && "1".equals(row.get("status").getAsString())
                            && (call.param("city").isEmpty() || call.param("city").equals(text(row, "city")))
                            && (span == null || row.get("w_time").getAsLong() >= now - span)) {
                        found.add(row);
                    }
                }
                Comparator<JsonObject> newest = Comparator.comparingLong(r -> -r.get("w_time").getAsLong());
                Comparator<JsonObject> liked = Comparator.comparingInt(r -> -r.getAsJsonArray("likers").size());
                String sort = call.param("sort_type");
                found.sort(sort.equals("up") ? liked.thenComparing(newest) : sort.equals("mul")
                        ? Comparator.<JsonObject>comparingInt(r -> -(r.getAsJsonArray("likers").size() + r.get("views").getAsInt())).thenComparing(newest)
                        : newest);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonObject row : Store.slice(found, call.param("page"), PAGE_SIZE)) {
                    rows.add(show(store, row, call));
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("data", rows);
                reply.put("total", found.size());
                return reply;
            }
        });
        routes.put("shortvideo/show/GetInfo", call -> {
            synchronized (store) {
                Store.User user = call.param("user_id").isEmpty() ? store.user(call) : store.userById(call.param("user_id"));
                if (user == null) {
                    throw new StubServer.Refusal("用户不存在");
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("username", user.mobile);
                info.put("nickname", user.nick_name);
                info.put("synopsis", user.synopsis);
                int works = 0;
                for (JsonElement v : video.getAsJsonArray("videos")) {
                    works += v.getAsJsonObject().get("uid").getAsLong() == user.id ? 1 : 0;
                }
                info.put("video_total_num", String.valueOf(works));
                JsonObject room = VideoRoutes.ownRoom(rooms, user);
                info.put("is_open_live", room == null ? 0 : 1);
                if (room != null) {
                    info.put("room_id", room.get("room_id").getAsString());
                    info.put("room_name", room.get("room_title").getAsString());
                }
                return info;
            }
        });
        routes.put("shortvideo/gift/Lists", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                boolean received = "received".equals(call.param("type"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement g : video.getAsJsonArray("gifts")) {
                    JsonObject gift = g.getAsJsonObject();
                    if (gift.get(received ? "to" : "from").getAsLong() == user.id) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("nickname", store.userById(gift.get(received ? "from" : "to").getAsString()).nick_name);
                        for (String field : new String[]{"name", "image", "number", "contribute"}) {
                            row.put(field, gift.get(field).getAsString());
                        }
                        row.put("time", gift.get("time").getAsLong());
                        rows.add(0, row);
                    }
                }
                return Store.page(rows, call.param("page"), PAGE_SIZE);
            }
        });
    }

    static String text(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsString() : "";
    }

    /** One video row in VideoShowList's shape, seen by the request's user (if signed in). */
    static Map<String, Object> show(Store store, JsonObject row, StubServer.Call call) {
        Store.User author = store.userById(row.get("uid").getAsString());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("topic_id").getAsString());
        out.put("uid", row.get("uid").getAsString());
        out.put("user_id", row.get("uid").getAsString());
        out.put("username", author.mobile);
        out.put("nickname", author.nick_name);
        out.put("content", row.get("content").getAsString());
        out.put("status", row.get("status").getAsString());
        out.put("w_time", row.get("w_time").getAsLong());
        out.put("width", row.get("width").getAsInt());
        out.put("height", row.get("height").getAsInt());
        out.put("like_number", row.getAsJsonArray("likers").size());
        out.put("view_number", row.get("views").getAsInt());
        String viewer = call.token == null ? null : store.tokens.get(call.token);
        boolean liked = false;
        for (JsonElement id : row.getAsJsonArray("likers")) {
            liked |= viewer != null && store.users.get(viewer).id == id.getAsLong();
        }
        out.put("is_liked", liked ? 1 : 0);
        Map<String, String> media = new LinkedHashMap<>();
        media.put("video", row.get("video").getAsString());
        media.put("img", row.get("img").getAsString());
        out.put("videos", List.of(media));
        for (JsonObject product : store.seedList("mall", "products")) {
            if (product.get("product_id").getAsString().equals(text(row, "product_id"))) {
                Map<String, String> p = new LinkedHashMap<>();
                for (String field : new String[]{"product_id", "product_name", "sell_price", "image_thumb"}) {
                    p.put(field, product.get(field).getAsString());
                }
                p.put("id", p.get("product_id"));
                out.put("product", p);
            }
        }
        return out;
    }
}
