package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;

import app.ads.crypto.PasswordHasher;

/**
 * The stub server's in-memory data, seeded once from stubs/server/seed.json: the users and their
 * sessions, who follows whom, wallet balances and payable orders, the gifts given in live rooms,
 * and each area's part of the seed (shared by every route that reads it), with the lookups several
 * route classes share: a user, a live room, a mall product, one page of a list.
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

    /** A gift given in a live room: the room, the giver's user id, its value and when (ms). */
    public static class Gift {
        final String roomId;
        final long from;
        final BigDecimal value;
        final long time = System.currentTimeMillis();

        Gift(String roomId, long from, BigDecimal value) {
            this.roomId = roomId;
            this.from = from;
            this.value = value;
        }
    }

    private static class Seed {
        List<User> users = new ArrayList<>();
        Map<Long, Set<Long>> follow = new HashMap<>();
    }

    final Map<String, User> users = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Delivery addresses per user mobile (AddressRoutes). */
    public final Map<String, java.util.List<Map<String, String>>> addresses = new HashMap<>();
    public final Map<String, java.util.List<Map<String, Object>>> bonusApplies = new HashMap<>();
    /** Uploaded files by their path (PublishRoutes). */
    public final Map<String, byte[]> uploads = new java.util.LinkedHashMap<>();
    /** Who follows whom (user id -> ids followed), seeded from seed.json "follow": the short-video, live and IM follows. */
    public final Map<Long, Set<Long>> follows = new HashMap<>();
    /** Wallet balances per user mobile and wallet field ("money", "score", "gold", ...). */
    private final Map<String, Map<String, BigDecimal>> balances = new HashMap<>();
    private final Map<String, Object> parts = new HashMap<>();
    private final Map<String, Order> orders = new java.util.LinkedHashMap<>();
    /** What paying an order of a kind does beyond marking it paid (a packet becomes drawable, gold is credited, ...). */
    public final Map<String, java.util.function.Consumer<Order>> onPaid = new HashMap<>();
    /** The gifts given in live rooms, oldest first ({@link #give}). */
    private final List<Gift> gifts = new ArrayList<>();
    /** What a gift given in a room (the room id) does beyond being recorded: a PK's score is sent. */
    public final List<java.util.function.Consumer<String>> onGift = new ArrayList<>();
    private final Random random = new Random();
    private JsonObject seed;

    static Store seeded() throws IOException {
        Path file = Paths.get(System.getProperty("basedir", "."), "stubs", "server", "seed.json");
        Store store = new Store();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            store.seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Seed seed = new Gson().fromJson(store.seed, Seed.class);
        for (User user : seed.users) {
            store.users.put(user.mobile, user);
        }
        for (Map.Entry<Long, Set<Long>> follow : seed.follow.entrySet()) {
            store.follows.put(follow.getKey(), new HashSet<>(follow.getValue()));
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
        return objects(seed(part).getAsJsonArray(array));
    }

    /** The JSON objects of an array (the objects themselves, not copies). */
    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement each : array) {
            list.add(each.getAsJsonObject());
        }
        return list;
    }

    /** The first of the list that matches; refused with the message when none does. */
    public static <T> T first(List<T> list, Predicate<T> match, String refusal) throws StubServer.Refusal {
        for (T each : list) {
            if (match.test(each)) {
                return each;
            }
        }
        throw new StubServer.Refusal(refusal);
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

    /** Checks the code the request sends against the one last sent to this mobile or email. */
    public synchronized void checkCode(String to, String sent) throws StubServer.Refusal {
        String code = codes.get(to);
        if (code == null || !code.equals(sent)) {
            throw new StubServer.Refusal("验证码错误");
        }
    }

    /** Whether some session of this mobile holds a live token. */
    public synchronized boolean signedIn(String mobile) {
        return tokens.containsValue(mobile);
    }

    /** The user of the session a token belongs to, or null when no session holds it. */
    public synchronized User tokenUser(String token) {
        String mobile = token == null ? null : tokens.get(token);
        return mobile == null ? null : users.get(mobile);
    }

    /** The mobile of the session the request's token belongs to; refused when there is none. */
    public synchronized String mobile(StubServer.Call call) throws StubServer.Refusal {
        return user(call).mobile;
    }

    /** The user of the session the request's token belongs to; refused when there is none. */
    public synchronized User user(StubServer.Call call) throws StubServer.Refusal {
        User user = tokenUser(call.token);
        if (user == null) {
            throw new StubServer.Refusal("未登录");
        }
        return user;
    }

    /** The user of the request's token, or null for a visitor who isn't signed in. */
    public synchronized User viewer(StubServer.Call call) {
        return tokenUser(call.token);
    }

    /** The user with this numeric id; refused when there is none. */
    public synchronized User user(String id) throws StubServer.Refusal {
        User user = userById(id);
        if (user == null) {
            throw new StubServer.Refusal("用户不存在");
        }
        return user;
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

    /** Whether the user fan follows the user followed. */
    public synchronized boolean follows(long fan, long followed) {
        return follows.getOrDefault(fan, new HashSet<>()).contains(followed);
    }

    /** The ids of the users this user follows. */
    public synchronized Set<Long> followed(long id) {
        return new TreeSet<>(follows.getOrDefault(id, new HashSet<>()));
    }

    /** The ids of the users who follow this user. */
    public synchronized Set<Long> followers(long id) {
        Set<Long> fans = new TreeSet<>();
        for (Map.Entry<Long, Set<Long>> follow : follows.entrySet()) {
            if (follow.getValue().contains(id)) {
                fans.add(follow.getKey());
            }
        }
        return fans;
    }

    /** The user fan follows (on) or stops following (off) the user other. */
    public synchronized void follow(long fan, long other, boolean on) {
        Set<Long> followed = follows.computeIfAbsent(fan, k -> new HashSet<>());
        if (on) {
            followed.add(other);
        } else {
            followed.remove(other);
        }
    }

    /** The live room with this id (seed.json "live".rooms); refused when there is none. */
    public synchronized JsonObject room(String id) throws StubServer.Refusal {
        return first(seedList("live", "rooms"), room -> room.get("room_id").getAsString().equals(id), "直播间不存在");
    }

    /** The live room the user owns, or null when the user has none. */
    public synchronized JsonObject ownRoom(User user) {
        for (JsonObject room : seedList("live", "rooms")) {
            if (room.get("room_owner_id").getAsString().equals(String.valueOf(user.id))) {
                return room;
            }
        }
        return null;
    }

    /** A room's details (seed.json "liveRoom".rooms): its play address, tip, password and fans group. */
    public synchronized JsonObject roomDetail(String roomId) {
        return seed("liveRoom").getAsJsonObject("rooms").getAsJsonObject(roomId);
    }

    /** The mall product with this id (seed.json "mall".products); refused when there is none. */
    public synchronized JsonObject product(String id) throws StubServer.Refusal {
        return first(seedList("mall", "products"), product -> product.get("product_id").getAsString().equals(id), "商品不存在");
    }

    /** Records a gift worth value given by the user in the room, then runs the {@link #onGift} steps. */
    public void give(String roomId, long from, BigDecimal value) {
        synchronized (this) {
            gifts.add(new Gift(roomId, from, value));
        }
        onGift.forEach(step -> step.accept(roomId));
    }

    /** The value of the gifts given in the room (null: any room) by the user (null: anyone) since a time (ms). */
    public synchronized BigDecimal giftValue(String roomId, Long from, long since) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Gift gift : gifts) {
            if ((roomId == null || roomId.equals(gift.roomId)) && (from == null || from == gift.from) && gift.time >= since) {
                sum = sum.add(gift.value);
            }
        }
        return sum;
    }

    /** Each user who gave gifts in the room, with the value given, in the order of their first gift. */
    public synchronized Map<Long, BigDecimal> givers(String roomId) {
        Map<Long, BigDecimal> givers = new LinkedHashMap<>();
        for (Gift gift : gifts) {
            if (gift.roomId.equals(roomId)) {
                givers.merge(gift.from, gift.value, BigDecimal::add);
            }
        }
        return givers;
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

    /** The user's unpaid order of this kind and id; refused when there is none, it is another's or it is paid. */
    public synchronized Order unpaid(String kind, String id, String mobile) throws StubServer.Refusal {
        Order order = order(kind, id);
        if (!order.mobile.equals(mobile)) {
            throw new StubServer.Refusal("订单不存在");
        }
        if (order.paid) {
            throw new StubServer.Refusal("订单已支付");
        }
        return order;
    }

    /** Pays one order of the user from one of the user's wallets (see {@link #pay(List, String, String, String)}). */
    public synchronized void pay(Order order, String mobile, String payPasswordHash, String field) throws StubServer.Refusal {
        pay(java.util.Collections.singletonList(order), mobile, payPasswordHash, field);
    }

    /**
     * Pays orders of the user together from one of the user's wallets: each checked unpaid, the pay
     * password checked, the balance checked for their sum, then each order's amount taken, the
     * order marked paid and its kind's {@link #onPaid} step run.
     */
    public synchronized void pay(List<Order> payable, String mobile, String payPasswordHash, String field) throws StubServer.Refusal {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order order : payable) {
            sum = sum.add(unpaid(order.kind, order.id, mobile).amount);
        }
        checkPayPassword(mobile, payPasswordHash);
        if (balance(mobile, field).compareTo(sum) < 0) {
            throw new StubServer.Refusal("余额不足");
        }
        for (Order order : payable) {
            debit(mobile, field, order.amount);
            order.paid = true;
            java.util.function.Consumer<Order> then = onPaid.get(order.kind);
            if (then != null) {
                then.accept(order);
            }
        }
    }

    /** One more than the largest numeric id of the list (1 for an empty list): the id of a new row. */
    public static <T> int nextId(List<T> list, java.util.function.Function<T, Object> id) {
        int max = 0;
        for (T each : list) {
            max = Math.max(max, Integer.parseInt(String.valueOf(id.apply(each))));
        }
        return max + 1;
    }

    /** The page number (1-based) a request's page parameter asks for; 1 when empty. */
    public static int pageNumber(String pageParam) {
        return pageParam == null || pageParam.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageParam));
    }

    /** The page size the request asks for (its limit parameter), or otherwise when it asks for none. */
    public static int limit(StubServer.Call call, int otherwise) {
        try {
            int limit = Integer.parseInt(call.param("limit"));
            return limit < 1 ? otherwise : limit;
        } catch (NumberFormatException none) {
            return otherwise;
        }
    }

    /** One page (1-based, from the request's page parameter; 1 when empty) of a list. */
    public static <T> List<T> slice(List<T> all, String pageParam, int size) {
        int page = pageNumber(pageParam);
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
