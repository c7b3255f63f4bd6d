package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The short-video paths of app.video.api.VideoApi over seed.json "video": the feeds (recommended,
 * following, a user's works, in review and liked, one city's, the search's by word, time and
 * order), a user's page, likes, views,
 * deleting a work, comments (reply, thumbs, delete), gifts given from the gold wallet with the pay
 * password and their records, the followed users now live, the city picker's hot cities, and the
 * share text of a video or a live room.
 * Likes, views, comments and gifts are kept in the seed's own objects, so every route reads the
 * same state.
 */
class ShortVideoRoutes {
    static final int PAGE_SIZE = 10;
    /** The search's time_length filter: videos of the last day, week or month. */
    static final Map<String, Long> SPANS = Map.of("day", 86400L, "week", 7 * 86400L, "month", 30 * 86400L);

    static void register(Map<String, StubServer.Route> routes, Store store) {
        JsonObject part = store.seed("video");
        JsonArray videos = part.getAsJsonArray("videos");
        JsonArray replies = part.getAsJsonArray("replies");
        JsonArray gifts = part.getAsJsonArray("gifts");

        routes.put("shortvideo/show/Lists", call -> {
            synchronized (store) {
                Store.User viewer = store.viewer(call);
                String type = call.param("type");
                String uid = call.param("uid");
                String city = call.param("city");
                String word = call.param("searchword");
                Long span = SPANS.get(call.param("time_length"));
                if ("v_sh".equals(type) && viewer == null) {
                    throw new StubServer.Refusal("未登录");
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject v : Store.objects(videos)) {
                    boolean approved = "1".equals(v.get("status").getAsString());
                    String author = v.get("uid").getAsString();
                    boolean keep;
                    switch (type) {
                        case "v_sh":
                            keep = approved && store.follows(viewer.id, Long.parseLong(author));
                            break;
                        case "v_zp":
                            keep = approved && author.equals(uid);
                            break;
                        case "v_audit":
                            keep = !approved && author.equals(uid) && viewer != null && uid.equals("" + viewer.id);
                            break;
                        case "v_like":
                            keep = approved && contains(v.getAsJsonArray("likers"), uid);
                            break;
                        default:
                            keep = approved;
                    }
                    String videoCity = v.get("city").getAsString();
                    keep = keep && (city.isEmpty() || city.startsWith(videoCity) || videoCity.startsWith(city));
                    keep = keep && (word.isEmpty() || v.get("content").getAsString().contains(word)
                            || store.userById(author).nick_name.contains(word));
                    keep = keep && (span == null || v.get("w_time").getAsLong() >= System.currentTimeMillis() / 1000 - span);
                    if (keep) {
                        found.add(v);
                    }
                }
                // sort_type "up": most liked first, "mul": most liked and viewed first; else newest first
                Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject v) -> -v.get("w_time").getAsLong());
                Comparator<JsonObject> liked = Comparator.comparingInt((JsonObject v) -> -v.getAsJsonArray("likers").size());
                Comparator<JsonObject> both = Comparator.comparingInt((JsonObject v) -> -v.getAsJsonArray("likers").size() - v.get("views").getAsInt());
                String sort = call.param("sort_type");
                found.sort("up".equals(sort) ? liked.thenComparing(newest) : "mul".equals(sort) ? both.thenComparing(newest) : newest);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonObject v : found) {
                    rows.add(row(store, v, viewer, replies));
                }
                return Store.page(rows, call.param("page"), PAGE_SIZE);
            }
        });
        routes.put("shortvideo/show/GetInfo", call -> {
            synchronized (store) {
                Store.User user = call.param("user_id").isEmpty() ? store.user(call) : store.user(call.param("user_id"));
                return userInfo(store, user, store.viewer(call), videos);
            }
        });
        routes.put("shortvideo/operation/EditFandomInfo", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                if (!call.param("logo_video_bg").isEmpty()) {
                    user.logo_video_bg = call.param("logo_video_bg");
                }
                if (!call.param("synopsis").isEmpty()) {
                    user.synopsis = call.param("synopsis");
                }
                return true;
            }
        });
        routes.put("shortvideo/operation/LikeVideo", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                JsonObject v = video(videos, call.param("id"));
                JsonArray likers = v.getAsJsonArray("likers");
                JsonPrimitive me = new JsonPrimitive(user.id);
                if ("1".equals(call.param("type"))) {
                    if (!likers.contains(me)) {
                        likers.add(me);
                    }
                } else if ("2".equals(call.param("type"))) {
                    likers.remove(me);
                } else {
                    throw new StubServer.Refusal("参数错误");
                }
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("like_number", likers.size());
                state.put("is_liked", likers.contains(me) ? 1 : 0);
                return state;
            }
        });
        routes.put("shortvideo/show/ViewVideo", call -> {
            synchronized (store) {
                JsonObject v = video(videos, call.param("topic_id"));
                v.addProperty("views", v.get("views").getAsInt() + 1);
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("view_number", v.get("views").getAsInt());
                return state;
            }
        });
        routes.put("shortvideo/operation/Delete", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                JsonObject v = video(videos, call.param("id"));
                if (v.get("uid").getAsLong() != user.id) {
                    throw new StubServer.Refusal("只能删除自己的作品");
                }
                videos.remove(v);
                for (JsonObject r : Store.objects(replies)) {
                    if (r.get("topic_id").getAsString().equals(call.param("id"))) {
                        replies.remove(r);
                    }
                }
                return true;
            }
        });
        routes.put("shortvideo/show/GetReply", call -> {
            synchronized (store) {
                Store.User viewer = store.viewer(call);
                JsonObject v = video(videos, call.param("topic_id"));
                int last = call.param("last").isEmpty() ? 0 : Integer.parseInt(call.param("last"));
                List<JsonObject> top = new ArrayList<>();
                int total = 0;
                for (JsonObject r : Store.objects(replies)) {
                    if (r.get("topic_id").getAsString().equals(call.param("topic_id"))) {
                        total++;
                        if (r.get("parent").getAsInt() == 0 && (last == 0 || r.get("reply_id").getAsInt() < last)) {
                            top.add(r);
                        }
                    }
                }
                top.sort(Comparator.comparingInt((JsonObject r) -> r.get("reply_id").getAsInt()).reversed());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonObject r : Store.slice(top, null, PAGE_SIZE)) {
                    Map<String, Object> row = reply(store, r, v);
                    row.put("is_owner", viewer != null && r.get("uid").getAsLong() == viewer.id ? 1 : 0);
                    row.put("is_thumb", viewer != null && contains(r.getAsJsonArray("thumbs"), "" + viewer.id) ? 1 : 0);
                    row.put("thumbs_up_number", r.getAsJsonArray("thumbs").size());
                    List<Map<String, Object>> subs = new ArrayList<>();
                    for (JsonObject sub : Store.objects(replies)) {
                        if (sub.get("parent").getAsInt() == r.get("reply_id").getAsInt()) {
                            subs.add(0, reply(store, sub, v));
                        }
                    }
                    row.put("subreplys", subs);
                    rows.add(row);
                }
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("data", rows);
                list.put("total", top.size());
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("total_num", total);
                answer.put("list", list);
                return answer;
            }
        });
        routes.put("shortvideo/operation/Reply", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                JsonObject v = video(videos, call.param("id"));
                if (call.param("content").isEmpty()) {
                    throw new StubServer.Refusal("评论内容不能为空");
                }
                int parent = 0;
                long to = 0;
                String replyTo = call.param("reply_id");
                if (!replyTo.isEmpty() && !"0".equals(replyTo)) {
                    JsonObject target = reply(replies, replyTo);
                    if (!target.get("topic_id").getAsString().equals(call.param("id"))) {
                        throw new StubServer.Refusal("评论不存在");
                    }
                    parent = target.get("parent").getAsInt() == 0 ? target.get("reply_id").getAsInt() : target.get("parent").getAsInt();
                    to = target.get("uid").getAsLong();
                }
                int id = Store.nextId(Store.objects(replies), r -> r.get("reply_id").getAsString());
                JsonObject r = new JsonObject();
                r.addProperty("reply_id", id);
                r.addProperty("topic_id", v.get("topic_id").getAsInt());
                r.addProperty("uid", user.id);
                r.addProperty("parent", parent);
                r.addProperty("to", to);
                r.addProperty("content", call.param("content"));
                r.addProperty("w_time", System.currentTimeMillis() / 1000);
                r.add("thumbs", new JsonArray());
                replies.add(r);
                Map<String, Object> answer = reply(store, r, v);
                Store.User target = to == 0 ? null : store.userById("" + to);
                answer.put("reply_id", "" + id);
                answer.put("from_username", user.mobile);
                answer.put("to_username", target == null ? "" : target.mobile);
                answer.put("is_owner", 1);
                answer.put("logo", "");
                answer.put("w_time", r.get("w_time").getAsLong());
                return answer;
            }
        });
        routes.put("shortvideo/operation/ThumbsReply", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                JsonArray thumbs = reply(replies, call.param("id")).getAsJsonArray("thumbs");
                JsonPrimitive me = new JsonPrimitive(user.id);
                if (!thumbs.remove(me)) {
                    thumbs.add(me);
                }
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("thumbs_up_number", thumbs.size());
                state.put("is_thumb", thumbs.contains(me) ? 1 : 0);
                return state;
            }
        });
        routes.put("shortvideo/operation/DeleteReply", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                JsonObject target = reply(replies, call.param("id"));
                if (target.get("uid").getAsLong() != user.id) {
                    throw new StubServer.Refusal("只能删除自己的评论");
                }
                for (JsonObject r : Store.objects(replies)) {
                    if (r == target || r.get("parent").getAsInt() == target.get("reply_id").getAsInt()) {
                        replies.remove(r);
                    }
                }
                return true;
            }
        });
        routes.put("shortvideo/gift/Types", call -> part.get("gift_types"));
        routes.put("shortvideo/gift/Give", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                JsonObject v = video(videos, call.param("topic_id"));
                JsonObject type = Store.first(Store.objects(part.getAsJsonArray("gift_types")),
                        t -> t.get("id").getAsString().equals(call.param("type_id")), "礼物不存在");
                int number = OrderRoutes.number(call.param("number"));
                BigDecimal amount = new BigDecimal(type.get("price").getAsString()).multiply(BigDecimal.valueOf(number));
                store.checkPayPassword(user.mobile, call.param("pay_passwd"));
                store.debit(user.mobile, "gold", amount);
                JsonObject gift = new JsonObject();
                gift.addProperty("from", user.id);
                gift.addProperty("to", v.get("uid").getAsLong());
                gift.addProperty("topic_id", v.get("topic_id").getAsInt());
                gift.addProperty("name", type.get("name").getAsString());
                gift.addProperty("image", type.get("image").getAsString());
                gift.addProperty("number", number);
                gift.addProperty("contribute", amount.toPlainString());
                gift.addProperty("time", System.currentTimeMillis() / 1000);
                gifts.add(gift);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("gold", store.balance(user.mobile, "gold").toPlainString());
                return answer;
            }
        });
        routes.put("shortvideo/gift/Lists", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                boolean received = "received".equals(call.param("type"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonObject g : Store.objects(gifts)) {
                    if (g.get(received ? "to" : "from").getAsLong() == user.id) {
                        Store.User other = store.userById(g.get(received ? "from" : "to").getAsString());
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("nickname", other.nick_name);
                        row.put("name", g.get("name").getAsString());
                        row.put("image", g.get("image").getAsString());
                        row.put("number", g.get("number").getAsString());
                        row.put("contribute", g.get("contribute").getAsString());
                        row.put("time", g.get("time").getAsLong());
                        rows.add(0, row);
                    }
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("data", Store.slice(rows, call.param("page"), 20));
                return answer;
            }
        });
        routes.put("shortvideo/relation/FocusLive", call -> {
            synchronized (store) {
                Store.User user = store.user(call);
                List<Map<String, Object>> live = new ArrayList<>();
                for (JsonObject room : store.seedList("live", "rooms")) {
                    long owner = room.get("room_owner_id").getAsLong();
                    if (room.get("broadcasting").getAsInt() == 1 && store.follows(user.id, owner)) {
                        Map<String, Object> row = FollowRoutes.row(store.userById("" + owner), null);
                        row.put("room_id", room.get("room_id").getAsString());
                        live.add(row);
                    }
                }
                return live;
            }
        });
        routes.put("basic/hotcity/Lists", call -> part.get("hot_cities"));
        routes.put("user/share/GetShareData", call -> {
            synchronized (store) {
                String type = call.param("type");
                String target = call.param("target");
                Map<String, Object> share = new LinkedHashMap<>();
                if ("short_video".equals(type)) {
                    JsonObject v = video(videos, target);
                    share.put("title", v.get("content").getAsString());
                    share.put("content", store.userById(v.get("uid").getAsString()).nick_name);
                } else if ("live_video_rooms".equals(type)) {
                    JsonObject room = store.room(target);
                    share.put("title", room.get("room_title").getAsString());
                    share.put("content", room.get("room_owner_nickname").getAsString());
                } else {
                    throw new StubServer.Refusal("不支持的分享类型");
                }
                share.put("link", part.get("share_link").getAsString() + type + "/" + target);
                return share;
            }
        });
    }

    static boolean contains(JsonArray ids, String id) {
        for (JsonElement e : ids) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject video(JsonArray videos, String topicId) throws StubServer.Refusal {
        return Store.first(Store.objects(videos), v -> v.get("topic_id").getAsString().equals(topicId), "视频不存在");
    }

    static JsonObject reply(JsonArray replies, String replyId) throws StubServer.Refusal {
        return Store.first(Store.objects(replies), r -> r.get("reply_id").getAsString().equals(replyId), "评论不存在");
    }

    /** One comment as the comment sheet shows it (ReplayBean.ListBean / ReplySunbean fields). */
    static Map<String, Object> reply(Store store, JsonObject r, JsonObject video) {
        Store.User from = store.userById(r.get("uid").getAsString());
        Store.User to = r.get("to").getAsLong() == 0 ? null : store.userById(r.get("to").getAsString());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("reply_id", r.get("reply_id").getAsInt());
        row.put("from_nickname", from.nick_name);
        row.put("to_nickname", to == null ? "" : to.nick_name);
        row.put("content", r.get("content").getAsString());
        row.put("is_video_author", from.id == video.get("uid").getAsLong() ? 1 : 0);
        row.put("logo", "");
        row.put("w_time", r.get("w_time").getAsLong());
        return row;
    }

    /** One video as the feeds show it (VideoShowList fields), seen by viewer (null for a visitor). */
    static Map<String, Object> row(Store store, JsonObject v, Store.User viewer, JsonArray replies) {
        Store.User author = store.userById(v.get("uid").getAsString());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", v.get("topic_id").getAsString());
        row.put("topic_id", v.get("topic_id").getAsInt());
        row.put("uid", "" + author.id);
        row.put("user_id", "" + author.id);
        row.put("username", author.mobile);
        row.put("nickname", author.nick_name);
        row.put("avatar", "");
        row.put("is_owner", viewer != null && viewer.id == author.id ? 1 : 0);
        row.put("width", v.get("width").getAsInt());
        row.put("height", v.get("height").getAsInt());
        row.put("content", v.get("content").getAsString());
        row.put("status", v.get("status").getAsString());
        row.put("w_time", v.get("w_time").getAsLong());
        row.put("like_number", v.getAsJsonArray("likers").size());
        row.put("is_liked", viewer != null && contains(v.getAsJsonArray("likers"), "" + viewer.id) ? 1 : 0);
        int replyCount = 0;
        for (JsonObject r : Store.objects(replies)) {
            if (r.get("topic_id").getAsInt() == v.get("topic_id").getAsInt()) {
                replyCount++;
            }
        }
        row.put("reply_number", replyCount);
        row.put("view_number", v.get("views").getAsInt());
        row.put("view_num", v.get("views").getAsString());
        row.put("is_follow", viewer != null && store.follows(viewer.id, author.id) ? 1 : 0);
        JsonObject room = store.ownRoom(author);
        if (room != null) {
            row.put("room_id", room.get("room_id").getAsString());
            row.put("broadcasting", room.get("broadcasting").getAsInt());
            row.put("room_broadcasting", room.get("broadcasting").getAsInt());
        }
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("video", v.get("video").getAsString());
        file.put("img", v.get("img").getAsString());
        row.put("videos", Collections.singletonList(file));
        if (v.has("product_id")) {
            try {
                JsonObject p = store.product(v.get("product_id").getAsString());
                Map<String, Object> product = MallRoutes.row(p);
                product.put("id", p.get("product_id").getAsString());
                product.put("image_thumb", p.get("image_thumb").getAsString());
                row.put("product", product);
            } catch (StubServer.Refusal notInTheMall) {
                // a product id the mall doesn't hold: the video shows no product
            }
        }
        return row;
    }

    /** A user's page (UserInfoVdBean fields), seen by viewer (null for a visitor). */
    static Map<String, Object> userInfo(Store store, Store.User user, Store.User viewer, JsonArray videos) {
        int works = 0;
        int inReview = 0;
        int liked = 0;
        int likesGot = 0;
        for (JsonObject v : Store.objects(videos)) {
            boolean approved = "1".equals(v.get("status").getAsString());
            if (v.get("uid").getAsLong() == user.id) {
                works += approved ? 1 : 0;
                inReview += approved ? 0 : 1;
                likesGot += approved ? v.getAsJsonArray("likers").size() : 0;
            }
            liked += approved && contains(v.getAsJsonArray("likers"), "" + user.id) ? 1 : 0;
        }
        int followers = store.followers(user.id).size();
        boolean self = viewer != null && viewer.id == user.id;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("username", user.mobile);
        info.put("nickname", user.nick_name);
        info.put("logo", "");
        info.put("synopsis", user.synopsis == null ? "" : user.synopsis);
        info.put("logo_video_bg", user.logo_video_bg == null ? "" : user.logo_video_bg);
        info.put("video_total_num", "" + works);
        info.put("video_audit", self ? "" + inReview : "0");
        info.put("liked_video_number", "" + liked);
        info.put("good_num", "" + likesGot);
        info.put("about_count", "" + followers);
        info.put("fans_count", "" + store.followed(user.id).size());
        info.put("is_follow", viewer != null && store.follows(viewer.id, user.id) ? 1 : 0);
        JsonObject room = store.ownRoom(user);
        info.put("is_open_live", room == null ? 0 : 1);
        info.put("approve_user", store.seed("me", MeRoutes.Me.class).approve_user.getOrDefault(user.mobile, -1));
        info.put("fee_open_live", store.seed("anchor").get("fee_open_live").getAsString());
        if (room != null) {
            String roomId = room.get("room_id").getAsString();
            JsonObject rooms = store.seed("liveRoom");
            AnchorRoomRoutes.named(info, room);
            info.put("is_in_live", room.get("broadcasting").getAsInt());
            info.put("playback_number", "" + LiveRoomManageRoutes.list(rooms, "playbacks", roomId).size());
            info.put("manager_number", LiveRoomManageRoutes.list(rooms, "managers", roomId).size());
            info.put("manager_max", rooms.get("manager_max").getAsInt());
            info.put("blacklist_number", LiveRoomManageRoutes.list(rooms, "blacklist", roomId).size());
            info.put("blacklist_max", rooms.get("blacklist_max").getAsInt());
        }
        return info;
    }
}
