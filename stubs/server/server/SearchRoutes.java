package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Search paths of the video search screen: keyword suggestions (shortvideo/show/Match) from seed.json
 * "search".keywords and user search (user/fans/Search) over the store's users.
 */
class SearchRoutes {

    static void register(Map<String, StubServer.Route> routes, Store store) {
        List<String> keywords = new ArrayList<>();
        for (JsonElement k : store.seed("search").getAsJsonArray("keywords")) {
            keywords.add(k.getAsString());
        }
        routes.put("shortvideo/show/Match", call -> {
            String word = call.param("keyword");
            List<String> rows = new ArrayList<>();
            for (String k : keywords) {
                if (!word.isEmpty() && k.contains(word)) {
                    rows.add(k);
                }
            }
            return rows;
        });
        routes.put("user/fans/Search", call -> FollowRoutes.search(store, call, false));
    }
}
