package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "me" pages' paths from the "mine" part of stubs/server/seed.json: favourites, browsing
 * history and coupons of app.data.cart.MallApi, the email binding of app.remote.api.UserApi and the
 * shop a quick-pay code names (offline/shop/Detail, app.data.cart.ApiRequestHelper).
 */
public class MineRoutes {
    static final int PAGE_SIZE = 10;

    public static class Favorite {
        String id;
        public String type;
        public String obj_id;
    }

    static class Seen {
        String id;
        String product_id;
        String time;
    }

    static class Coupon {
        String id;
        String name;
        String money;
        String min_amount;
        String end_time;
        int status;
    }

    /** One change of a wallet (WalletRoutes writes them). */
    static class Record {
        String id;
        String wallet_type;
        String title;
        String money;
        String time;
    }

    public static class Mine {
        Map<String, String> areas;
        Map<String, List<Map<String, String>>> addresses;
        public Map<String, List<Favorite>> favorites;
        Map<String, Map<String, Object>> shops;
        Map<String, List<Seen>> history;
        Map<String, List<Coupon>> coupons;
        Map<String, List<Record>> records;
        List<Map<String, String>> bank_conf;
        String transfer_fee_rate;
        Map<String, String> emails = new HashMap<>();
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Mine mine = store.seed("mine", Mine.class);
        routes.put("user/favorite/GetFavoriteList", call -> {
            synchronized (store) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Favorite favorite : list(mine.favorites, store.mobile(call))) {
                    if (!favorite.type.equals(call.param("favType"))) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("fav_id", favorite.id);
                    if ("2".equals(favorite.type)) {
                        row.put("shop_id", favorite.obj_id);
                        row.put("shop_name", mine.shops.get(favorite.obj_id).get("shop_name"));
                    } else {
                        row.putAll(MallRoutes.row(store.product(favorite.obj_id)));
                    }
                    rows.add(row);
                }
                return Store.page(rows, call.param("page"), PAGE_SIZE);
            }
        });
        routes.put("user/favorite/Delete", call -> {
            synchronized (store) {
                if (!list(mine.favorites, store.mobile(call)).removeIf(f -> f.id.equals(call.param("favId")) && f.type.equals(call.param("favType")))) {
                    throw new StubServer.Refusal("收藏不存在");
                }
                return true;
            }
        });
        routes.put("user/history/getHistoryList", call -> {
            synchronized (store) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Seen seen : list(mine.history, store.mobile(call))) {
                    Map<String, Object> row = MallRoutes.row(store.product(seen.product_id));
                    row.put("id", seen.id);
                    row.put("time", seen.time);
                    rows.add(row);
                }
                return Store.page(rows, call.param("page"), PAGE_SIZE);
            }
        });
        routes.put("user/history/DelHistory", call -> {
            List<String> ids = Arrays.asList(call.param("ids").split(","));
            synchronized (store) {
                if (!list(mine.history, store.mobile(call)).removeIf(seen -> ids.contains(seen.id))) {
                    throw new StubServer.Refusal("记录不存在");
                }
                return true;
            }
        });
        // Without an order amount: every coupon of the user; with one: the unused ones it reaches.
        routes.put("user/deductioncoupon/GetValidDeductionCouponList", call -> {
            synchronized (store) {
                List<Coupon> found = new ArrayList<>();
                for (Coupon coupon : list(mine.coupons, store.mobile(call))) {
                    if (call.param("pay_amount").isEmpty() || coupon.status == 0
                            && new BigDecimal(coupon.min_amount).compareTo(new BigDecimal(call.param("pay_amount"))) <= 0) {
                        found.add(coupon);
                    }
                }
                return found;
            }
        });
        routes.put("user/verify/GetEmailVerify", call -> {
            String email = call.param("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StubServer.Refusal("邮箱格式不正确");
            }
            store.newCode(email);
            return true;
        });
        routes.put("user/login/EmailBind", call -> {
            String email = call.param("email");
            synchronized (store) {
                store.checkCode(email, call.param("verify"));
                mine.emails.put(store.mobile(call), email);
                store.codes.remove(email);
            }
            return true;
        });
        routes.put("offline/shop/Detail", call -> {
            Map<String, Object> shop = mine.shops.get(call.param("uid"));
            if (shop == null) {
                throw new StubServer.Refusal("店铺不存在");
            }
            return shop;
        });
    }

    /** The user's rows of one per-user part (created empty for a user the seed doesn't name). */
    static <T> List<T> list(Map<String, List<T>> byMobile, String mobile) {
        return byMobile.computeIfAbsent(mobile, k -> new ArrayList<>());
    }
}
