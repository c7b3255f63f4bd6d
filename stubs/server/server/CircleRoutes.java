/*
 * Each route takes the store's lock, finds the caller through ImRoutes.me and works on the Article
 * objects held in a group's own list, so ImRoutes' list, pin and delete paths see the same
 * objects. A new article goes to the front of that list, with the next free id counted over the
 * articles of all groups.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A group circle's articles beside ImRoutes' list, pin and delete: posting or editing one (its text
 * and the URLs of its uploaded pictures; the first line is its title), reading one, and a member's
 * own articles of the circle.
 */
class CircleRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        ImRoutes.Im im = store.seed("im", ImRoutes.Im.class);
        routes.put("im/group/article_post", call -> {
            synchronized (store) {
                String me = ImRoutes.me(store, call);
                ImRoutes.Group g = ImRoutes.find(im, call.param("group_id"));
                if (!g.members.contains(me)) throw new StubServer.Refusal("不是群成员");
                String content = call.param("content");
                if (content.isEmpty()) throw new StubServer.Refusal("请输入文章正文");
                ImRoutes.Article a;
                if (call.param("id").isEmpty()) {
                    a = new ImRoutes.Article();
                    a.article_id = String.valueOf(Store.nextId(ImRoutes.articles(im), each -> each.article_id));
                    a.user_id = me;
                    g.articles.add(0, a);
                } else {
                    a = ImRoutes.article(im, call.param("id"));
                    if (!me.equals(a.user_id) && !me.equals(g.groupOwner)) throw new StubServer.Refusal("不能编辑他人的文章");
                }
                a.content = content;
                a.title = content.split("\n")[0];
                a.u_time = String.valueOf(System.currentTimeMillis() / 1000);
                a.images = new ArrayList<>();
                for (String url : call.param("images").split(",")) {
                    if (!url.isEmpty()) a.images.add(url);
                }
                return a;
            }
        });
        routes.put("im/group/article_info", call -> {
            synchronized (store) {
                ImRoutes.me(store, call);
                return ImRoutes.article(im, call.param("id"));
            }
        });
        routes.put("im/group/my_articles", call -> {
            synchronized (store) {
                String me = ImRoutes.me(store, call);
                List<ImRoutes.Article> mine = new ArrayList<>();
                for (ImRoutes.Article a : ImRoutes.find(im, call.param("group_id")).articles) {
                    if (me.equals(a.user_id)) mine.add(a);
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("data", mine);
                return result;
            }
        });
    }
}
