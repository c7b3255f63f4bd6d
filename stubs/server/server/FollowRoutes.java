package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Short-video follow paths of SearchPresenter/FollowApi: fans/follows lists (relation 3 = who follows me,
 * 2 = whom I follow), follow/unfollow, user search; follows seeded from seed.json "follow" (user id -> ids followed).
 */
class FollowRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Map<Long, Set<Long>> follows = store.follows;
        for (Map.Entry<String, JsonElement> e : store.seed("follow").entrySet()) {
            Set<Long> ids = new HashSet<>();
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                ids.add(id.getAsLong());
            }
            follows.put(Long.parseLong(e.getKey()), ids);
        }
        routes.put("shortvideo/relation/Lists", call -> {
            long me = store.user(call).id;
            boolean fans = "3".equals(call.param("relation"));
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (follows) {
                for (Store.User u : store.users.values()) {
                    boolean iFollow = follows.getOrDefault(me, new HashSet<>()).contains(u.id);
                    boolean followsMe = follows.getOrDefault(u.id, new HashSet<>()).contains(me);
                    if (fans ? followsMe : iFollow) {
                        rows.add(row(u, iFollow && followsMe ? "1" : iFollow ? "2" : "3"));
                    }
                }
            }
            return Store.slice(rows, call.param("page"), VideoRoutes.PAGE_SIZE);
        });
        routes.put("shortvideo/relation/Focus", call -> {
            long me = store.user(call).id;
            long other;
            try {
                other = Long.parseLong(call.param("id"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal("用户不存在");
            }
            synchronized (follows) {
                Set<Long> mine = follows.computeIfAbsent(me, k -> new HashSet<>());
                if ("1".equals(call.param("type"))) {
                    mine.add(other);
                } else {
                    mine.remove(other);
                }
            }
            return true;
        });
        routes.put("shortvideo/relation/Search", call -> {
            String word = call.param("search_item");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (!word.isEmpty() && (u.nick_name.contains(word) || ("" + u.id).equals(word))) {
                    rows.add(row(u, null));
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("current_page", 1);
            reply.put("total", rows.size());
            reply.put("data", rows);
            return reply;
        });
    }

    static Map<String, Object> row(Store.User u, String relation) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", "" + u.id);
        row.put("username", "" + u.id);
        row.put("nickname", u.nick_name);
        row.put("showname", u.nick_name);
        row.put("avatar", "");
        if (relation != null) {
            row.put("relation", relation);
        }
        return row;
    }
}
