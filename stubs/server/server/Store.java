package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import app.ads.crypto.PasswordHasher;

/**
 * The stub server's in-memory data, seeded once from stubs/server/seed.json: the users and their
 * sessions, wallet balances, and each area's part of the seed (shared by every route that reads it).
 */
public class Store {

    /**
     * A payable order of any kind, named as the cashier names it (its "payname"/orderType: a mall
     * order, a red packet, a transfer, a gold recharge, a live fee, ...). Paid once, through {@link #pay}.
     */
    public static class Order {
        public String kind;
        public String id;
        public String mobile;
        public BigDecimal amount;
        public boolean paid;
    }

    public static class User {
        public long id;
        public String mobile;
        public String password;
        public String pay_password;
        public String nick_name;
        /** The short-video profile: intro and cover (shortvideo/operation/EditFandomInfo). */
        public String synopsis;
        public String logo_video_bg;
    }

    private static class Seed {
        List<User> users = new ArrayList<>();
    }

    final Map<String, User> users = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Delivery addresses per user mobile (AddressRoutes). */
    public final Map<String, java.util.List<Map<String, String>>> addresses = new HashMap<>();
    public final Map<String, java.util.List<Map<String, Object>>> bonusApplies = new HashMap<>();
    /** Uploaded files by their path (PublishRoutes). */
    public final Map<String, byte[]> uploads = new java.util.LinkedHashMap<>();
    /** Who follows whom (user id -> ids followed), seeded from seed.json "follow" (FollowRoutes). */
    public final Map<Long, java.util.Set<Long>> follows = new HashMap<>();
    /** Wallet balances per user mobile and wallet field ("money", "score", "gold", ...). */
    private final Map<String, Map<String, BigDecimal>> balances = new HashMap<>();
    private final Map<String, Object> parts = new HashMap<>();
    private final Map<String, Order> orders = new java.util.LinkedHashMap<>();
    /** What paying an order of a kind does beyond marking it paid (a packet becomes drawable, gold is credited, ...). */
    public final Map<String, java.util.function.Consumer<Order>> onPaid = new HashMap<>();
    /** What a gift given in a room (the room id, the gift's value) does beyond paying for it: the live's tally, a PK's score. */
    public final List<java.util.function.BiConsumer<String, BigDecimal>> onGift = new ArrayList<>();
    private final Random random = new Random();
    private JsonObject seed;

    static Store seeded() throws IOException {
        Path file = Paths.get(System.getProperty("basedir", "."), "stubs", "server", "seed.json");
        Store store = new Store();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            store.seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (User user : new Gson().fromJson(store.seed, Seed.class).users) {
            store.users.put(user.mobile, user);
        }
        store.seedBalances(store.seed.getAsJsonObject("me").getAsJsonObject("wallets"));
        for (Map.Entry<String, JsonElement> wallet : store.seed.getAsJsonObject("liveWallet").entrySet()) {
            JsonObject wallets = new JsonObject();
            wallets.add(wallet.getKey(), wallet.getValue().getAsJsonObject().get("wallets"));
            store.seedBalances(wallets);
        }
        return store;
    }

    private void seedBalances(JsonObject walletsByMobile) {
        for (Map.Entry<String, JsonElement> entry : walletsByMobile.entrySet()) {
            for (JsonElement wallet : entry.getValue().getAsJsonArray()) {
                JsonObject w = wallet.getAsJsonObject();
                balances.computeIfAbsent(entry.getKey(), k -> new HashMap<>())
                        .putIfAbsent(w.get("field").getAsString(), new BigDecimal(w.get("balance").getAsString()));
            }
        }
    }

    /** The whole of seed.json as it is kept in the store. */
    public synchronized JsonObject seed() {
        return seed;
    }

    /** One part of seed.json as it is kept in the store (routes that read the same part share it). */
    public synchronized JsonObject seed(String part) {
        return seed.getAsJsonObject(part);
    }

    /** One part of seed.json read as type, read once: every route asking for it gets the same object. */
    public synchronized <T> T seed(String part, Class<T> type) {
        return type.cast(parts.computeIfAbsent(part, k -> new Gson().fromJson(seed.get(part), type)));
    }

    /** The JSON objects of one array of a seed part (the kept objects themselves, not copies). */
    public synchronized List<JsonObject> seedList(String part, String array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement each : seed(part).getAsJsonArray(array)) {
            list.add(each.getAsJsonObject());
        }
        return list;
    }

    synchronized String newToken(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return token;
    }

    synchronized String newCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    /** The verification code last sent to this mobile (a test reads it; there is no SMS). */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Whether some session of this mobile holds a live token. */
    public synchronized boolean signedIn(String mobile) {
        return tokens.containsValue(mobile);
    }

    /** The mobile of the session the request's token belongs to; refused when there is none. */
    public synchronized String mobile(StubServer.Call call) throws StubServer.Refusal {
        String mobile = call.token == null ? null : tokens.get(call.token);
        if (mobile == null) {
            throw new StubServer.Refusal("未登录");
        }
        return mobile;
    }

    /** The user of the session the request's token belongs to. */
    public synchronized User user(StubServer.Call call) throws StubServer.Refusal {
        return users.get(mobile(call));
    }

    /** The user with this numeric id (the chat account), or null. */
    public synchronized User userById(String id) {
        for (User u : users.values()) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** The balance of one wallet of the user (zero when the user has none). */
    public synchronized BigDecimal balance(String mobile, String field) {
        return balances.getOrDefault(mobile, new HashMap<>()).getOrDefault(field, BigDecimal.ZERO);
    }

    public synchronized void credit(String mobile, String field, BigDecimal amount) {
        balances.computeIfAbsent(mobile, k -> new HashMap<>()).merge(field, amount, BigDecimal::add);
    }

    /** Takes amount from one wallet of the user; refused when the balance is too small. */
    public synchronized void debit(String mobile, String field, BigDecimal amount) throws StubServer.Refusal {
        if (amount.signum() <= 0) {
            throw new StubServer.Refusal("金额不正确");
        }
        if (balance(mobile, field).compareTo(amount) < 0) {
            throw new StubServer.Refusal("余额不足");
        }
        credit(mobile, field, amount.negate());
    }

    /** Copies of wallet rows (maps with a "field") with each balance as the store now holds it. */
    public synchronized List<Map<String, Object>> withBalances(String mobile, List<Map<String, Object>> wallets) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> wallet : wallets) {
            Map<String, Object> row = new java.util.LinkedHashMap<>(wallet);
            row.put("balance", balance(mobile, String.valueOf(wallet.get("field"))).toPlainString());
            rows.add(row);
        }
        return rows;
    }

    /** Checks the pay password the app sends (PasswordHasher's hash of what the user typed). */
    public synchronized void checkPayPassword(String mobile, String sent) throws StubServer.Refusal {
        User user = users.get(mobile);
        if (user.pay_password == null || user.pay_password.isEmpty()) {
            throw new StubServer.Refusal("请先设置支付密码");
        }
        if (!PasswordHasher.hash(user.pay_password).equals(sent)) {
            throw new StubServer.Refusal("支付密码错误");
        }
    }

    /** Records a new unpaid order of the user; the cashier pays it by kind and id. */
    public synchronized Order newOrder(String kind, String id, String mobile, BigDecimal amount) {
        Order order = new Order();
        order.kind = kind;
        order.id = id;
        order.mobile = mobile;
        order.amount = amount;
        orders.put(kind + ":" + id, order);
        return order;
    }

    /** The order of this kind and id; refused when there is none. */
    public synchronized Order order(String kind, String id) throws StubServer.Refusal {
        Order order = orders.get(kind + ":" + id);
        if (order == null) {
            throw new StubServer.Refusal("订单不存在");
        }
        return order;
    }

    /**
     * Pays an order of the user from one of the user's wallets: the pay password checked, the
     * balance lowered, the order marked paid and its kind's {@link #onPaid} step run.
     */
    public synchronized void pay(Order order, String mobile, String payPasswordHash, String field) throws StubServer.Refusal {
        if (!order.mobile.equals(mobile)) {
            throw new StubServer.Refusal("订单不存在");
        }
        if (order.paid) {
            throw new StubServer.Refusal("订单已支付");
        }
        checkPayPassword(mobile, payPasswordHash);
        debit(mobile, field, order.amount);
        order.paid = true;
        java.util.function.Consumer<Order> then = onPaid.get(order.kind);
        if (then != null) {
            then.accept(order);
        }
    }

    /** One page (1-based, from the request's page parameter; 1 when empty) of a list. */
    public static <T> List<T> slice(List<T> all, String pageParam, int size) {
        int page = pageParam == null || pageParam.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageParam));
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** A page in the app's paged shape: {data, total}. */
    public static Map<String, Object> page(List<?> all, String pageParam, int size) {
        Map<String, Object> reply = new java.util.LinkedHashMap<>();
        reply.put("data", slice(all, pageParam, size));
        reply.put("total", all.size());
        return reply;
    }
}
