package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Short-video follow paths of SearchPresenter/FollowApi: fans/follows lists (relation 3 = who follows me,
 * 2 = whom I follow), follow/unfollow, user search; over the Store's follows (seed.json "follow").
 */
class FollowRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        routes.put("shortvideo/relation/Lists", call -> {
            long me = store.user(call).id;
            boolean fans = "3".equals(call.param("relation"));
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (store) {
                for (Store.User u : store.users.values()) {
                    boolean iFollow = store.follows(me, u.id);
                    boolean followsMe = store.follows(u.id, me);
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
            store.follow(me, other, "1".equals(call.param("type")));
            return true;
        });
        routes.put("shortvideo/relation/Search", call -> search(store, call, true));
    }

    /** The page asked for of the users whose nick name holds the word (or, byId, whose id is the word), as the search pages list them. */
    static Map<String, Object> search(Store store, StubServer.Call call, boolean byId) {
        String word = call.param("search_item");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (!word.isEmpty() && (u.nick_name.contains(word) || byId && ("" + u.id).equals(word))) {
                rows.add(row(u, null));
            }
        }
        return Store.page(rows, call.param("page"), VideoRoutes.PAGE_SIZE);
    }

    /** One user as the fans, follows and search lists show it. */
    static Map<String, Object> row(Store.User u, String relation) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", "" + u.id);
        row.put("username", u.mobile);
        row.put("nickname", u.nick_name);
        row.put("showname", u.nick_name);
        row.put("avatar", "");
        if (relation != null) {
            row.put("relation", relation);
        }
        return row;
    }
}
