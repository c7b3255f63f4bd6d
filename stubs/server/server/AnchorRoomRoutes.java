package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The anchor's own room: opening a live against the fee (livevideo/rooms/LiveApplyOrderCreate, an
 * order of kind {@link #OPEN_LIVE} paid through the cashier; paying it opens the user's room), the
 * room manager (livevideo/rooms/Add|Info|Insert|Update, livevideo/product/ProductListRoom), the
 * room password (liveRoom/anchor/setRoomPassword) and the live data of the last days
 * (livevideo/rooms/LiveData) from the anchor's past lives. Rooms are seed.json "live.rooms" with
 * their "liveRoom.rooms" details; platforms, the fee and the past lives are in "anchor".
 */
class AnchorRoomRoutes {
    static final String OPEN_LIVE = "open_live";

    static void register(Map<String, StubServer.Route> routes, Store store) {
        JsonObject anchor = store.seed("anchor");
        long now = System.currentTimeMillis() / 1000;
        for (Map.Entry<String, JsonElement> lives : anchor.getAsJsonObject("lives").entrySet()) {
            for (JsonElement past : lives.getValue().getAsJsonArray()) {
                JsonObject live = past.getAsJsonObject();
                live.addProperty("start", now - live.get("days_ago").getAsLong() * 86400);
            }
        }
        AtomicInteger orderNumbers = new AtomicInteger();
        Set<String> opened = new HashSet<>();
        store.onPaid.put(OPEN_LIVE, order -> {
            synchronized (store) {
                Store.User user = store.users.get(order.mobile);
                opened.add(user.mobile);
                if (store.ownRoom(user) == null) {
                    create(store, user, user.nick_name + "的直播间", "");
                }
            }
        });
        routes.put("livevideo/rooms/LiveApplyOrderCreate", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                if (store.ownRoom(user) != null) {
                    throw new StubServer.Refusal("已开通直播");
                }
                Store.Order order = store.newOrder(OPEN_LIVE, "L" + orderNumbers.incrementAndGet(), user.mobile,
                        new BigDecimal(anchor.get("fee_open_live").getAsString()));
                return PayRoutes.created(order);
            }
        });
        routes.put("liveRoom/anchor/setRoomPassword", call -> {
            synchronized (store) {
                detail(store, ownOrRefuse(store, store.user(call))).addProperty("room_password", call.param("room_password"));
                return null;
            }
        });
        routes.put("livevideo/rooms/Add", call -> {
            Map<String, Object> platforms = new LinkedHashMap<>();
            platforms.put("platforms", anchor.get("platforms"));
            return platforms;
        });
        routes.put("livevideo/rooms/Info", call -> {
            synchronized (store) {
                JsonObject room = store.ownRoom(store.user(call));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("room_exists", room == null ? "0" : "1");
                if (room != null) {
                    named(info, room);
                    for (String field : Arrays.asList("room_intro", "room_call", "short_url", "room_product_ids")) {
                        info.put(field.equals("room_intro") ? "room_title" : field, room.has(field) ? room.get(field).getAsString() : "");
                    }
                    info.put("platform", room.has("platform") ? room.get("platform").getAsInt() : 1);
                }
                return info;
            }
        });
        routes.put("livevideo/rooms/Insert", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                if (store.ownRoom(user) != null) {
                    throw new StubServer.Refusal("直播间已存在");
                }
                if (!opened.contains(user.mobile)) {
                    throw new StubServer.Refusal("请先开通直播");
                }
                JsonObject room = create(store, user, checked(call).param("room_name"), call.param("room_cover_photo"));
                edit(room, call);
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("room_id", room.get("room_id").getAsString());
                created.put("chat_group_id", detail(store, room).get("fans_chat_group_id").getAsString());
                return created;
            }
        });
        routes.put("livevideo/rooms/Update", call -> {
            synchronized (store) {
                JsonObject room = ownOrRefuse(store, store.user(checked(call)));
                room.addProperty("room_title", call.param("room_name"));
                room.addProperty("room_cover_photo", call.param("room_cover_photo"));
                edit(room, call);
                return true;
            }
        });
        routes.put("livevideo/product/ProductListRoom", call -> {
            synchronized (store) {
                JsonObject room = ownOrRefuse(store, store.user(call));
                List<String> inRoom = Arrays.asList((room.has("room_product_ids") ? room.get("room_product_ids").getAsString() : "").split(","));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject product : store.seedList("mall", "products")) {
                    if ("1".equals(call.param("type")) == inRoom.contains(product.get("product_id").getAsString())) {
                        found.add(product);
                    }
                }
                return Store.page(found, call.param("page"), LiveRoutes.PAGE_SIZE);
            }
        });
        routes.put("livevideo/rooms/LiveData", call -> {
            synchronized (store) {
                return liveData(anchor, store.user(call), Integer.parseInt(call.param("day")));
            }
        });
    }

    /** The past lives of the last days, summed, with the minutes live per day for the chart. */
    private static Map<String, Object> liveData(JsonObject anchor, Store.User user, int days) {
        JsonElement lives = anchor.getAsJsonObject("lives").get(String.valueOf(user.id));
        SimpleDateFormat day = new SimpleDateFormat("MM-dd", Locale.CHINA);
        long now = System.currentTimeMillis();
        List<String> dates = new ArrayList<>();
        List<Long> minutesPerDay = new ArrayList<>();
        for (int i = days - 1; i >= 0; i--) {
            dates.add(day.format(new Date(now - i * 86400000L)));
            minutesPerDay.add(0L);
        }
        long minutes = 0;
        long maxNum = 0;
        long likes = 0;
        long follows = 0;
        for (JsonElement each : lives == null ? new com.google.gson.JsonArray() : lives.getAsJsonArray()) {
            JsonObject live = each.getAsJsonObject();
            int index = dates.indexOf(day.format(new Date(live.get("start").getAsLong() * 1000)));
            if (index >= 0 && now / 1000 - live.get("start").getAsLong() < days * 86400L) {
                minutesPerDay.set(index, minutesPerDay.get(index) + live.get("minutes").getAsLong());
                minutes += live.get("minutes").getAsLong();
                maxNum = Math.max(maxNum, live.get("max_num").getAsLong());
                likes += live.get("like_num").getAsLong();
                follows += live.get("follow_num").getAsLong();
            }
        }
        List<String> lengths = new ArrayList<>();
        for (long m : minutesPerDay) {
            lengths.add(String.valueOf(m));
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("date", dates);
        list.put("length", lengths);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("time_length", String.valueOf(minutes));
        data.put("time_length_str", (minutes / 60) + "小时" + (minutes % 60) + "分");
        data.put("max_num", maxNum);
        data.put("like_num", likes);
        data.put("follow_num", follows);
        data.put("time_length_list", list);
        return data;
    }

    /** The room form's own fields (intro, call, platform, short URL, goods). */
    private static void edit(JsonObject room, StubServer.Call call) {
        room.addProperty("room_intro", call.param("room_title"));
        room.addProperty("room_call", call.param("room_call"));
        room.addProperty("platform", Integer.parseInt(call.param("platform")));
        room.addProperty("short_url", call.param("short_url"));
        room.addProperty("room_product_ids", call.param("room_product_ids"));
    }

    /** Refuses a room form without a name, a platform, or (off the mall's own platform 1) a short URL. */
    private static StubServer.Call checked(StubServer.Call call) throws StubServer.Refusal {
        if (call.param("room_name").isEmpty()) {
            throw new StubServer.Refusal("请填写直播间名称");
        }
        if (call.param("platform").isEmpty() || "0".equals(call.param("platform"))) {
            throw new StubServer.Refusal("请选择直播平台");
        }
        if (!"1".equals(call.param("platform")) && call.param("short_url").isEmpty()) {
            throw new StubServer.Refusal("请填写直播链接");
        }
        return call;
    }

    /** A new room of the user (not broadcasting), with its details and fans group. */
    private static JsonObject create(Store store, Store.User user, String name, String cover) {
        String roomId = String.valueOf(2000 + store.seed("live").getAsJsonArray("rooms").size() + 1);
        JsonObject room = new JsonObject();
        room.addProperty("room_id", roomId);
        room.addProperty("room_title", name);
        room.addProperty("room_cover_photo", cover);
        room.addProperty("room_owner_nickname", user.nick_name);
        room.addProperty("room_owner_id", String.valueOf(user.id));
        room.addProperty("user_id", String.valueOf(user.id));
        room.addProperty("broadcasting", 0);
        room.addProperty("look_number", 0);
        store.seed("live").getAsJsonArray("rooms").add(room);
        JsonObject detail = new JsonObject();
        detail.addProperty("play_url", "rtmp://live.example/live/" + roomId);
        detail.addProperty("room_tip", "Welcome");
        detail.addProperty("room_password", "");
        detail.addProperty("fans_chat_group_id", "g" + roomId);
        store.seed("liveRoom").getAsJsonObject("rooms").add(roomId, detail);
        return room;
    }

    /** The user's own room; refused when the user has none. */
    static JsonObject ownOrRefuse(Store store, Store.User user) throws StubServer.Refusal {
        JsonObject room = store.ownRoom(user);
        if (room == null) {
            throw new StubServer.Refusal("未开通直播间");
        }
        return room;
    }

    /** A room's id, name and cover as the anchor's pages read them. */
    static void named(Map<String, Object> info, JsonObject room) {
        info.put("room_id", room.get("room_id").getAsString());
        info.put("room_name", room.get("room_title").getAsString());
        info.put("room_cover_photo", room.get("room_cover_photo").getAsString());
    }

    private static JsonObject detail(Store store, JsonObject room) {
        return store.roomDetail(room.get("room_id").getAsString());
    }
}
