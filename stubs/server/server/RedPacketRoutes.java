package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM red packet, transfer, call-signature and user-search paths (im/redpacket/*, im/transfer/*).
 * Creating a packet or transfer records its order (kinds "red_packet", "transfer") for the cashier.
 */
class RedPacketRoutes {

    static class Packet {
        String id;
        String sender;
        String greeting;
        int isGroup;
        int equal;
        int count;
        long cents;
        long time = System.currentTimeMillis();
        final Map<String, Long> drawn = new LinkedHashMap<>();
    }

    static class Transfer {
        String id;
        String sender;
        String receiver;
        String amount;
        int state;
        long time = System.currentTimeMillis();
    }

    static String nick(Store store, String mobile) {
        Store.User u = store.users.get(mobile);
        return u != null ? u.nick_name : mobile;
    }

    static Map<String, Object> order(String id, String kind) {
        Map<String, Object> back = new LinkedHashMap<>();
        back.put("mId", id);
        back.put("mTname", kind);
        return back;
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Map<String, Packet> packets = new LinkedHashMap<>();
        Map<String, Transfer> transfers = new LinkedHashMap<>();
        // A packet or transfer exists (can be drawn or answered) only once the cashier has paid its order.
        Map<String, Packet> unpaidPackets = new LinkedHashMap<>();
        Map<String, Transfer> unpaidTransfers = new LinkedHashMap<>();
        store.onPaid.put("red_packet", order -> packets.put(order.id, unpaidPackets.remove(order.id)));
        store.onPaid.put("transfer", order -> transfers.put(order.id, unpaidTransfers.remove(order.id)));
        routes.put("im/redpacket/create", call -> {
            synchronized (store) {
                Packet p = new Packet();
                p.sender = store.mobile(call);
                p.greeting = call.param("greeting");
                p.isGroup = Integer.parseInt(call.param("is_group"));
                p.equal = Integer.parseInt(call.param("equal"));
                p.count = Integer.parseInt(call.param("count"));
                p.cents = Math.round(Double.parseDouble(call.param("amount")) * 100);
                if (p.count < 1 || p.cents < p.count) throw new StubServer.Refusal("红包金额或个数不正确");
                p.id = "rp" + (packets.size() + unpaidPackets.size() + 1);
                unpaidPackets.put(p.id, p);
                store.newOrder("red_packet", p.id, p.sender, java.math.BigDecimal.valueOf(p.cents, 2));
                return order(p.id, "red_packet");
            }
        });
        routes.put("im/redpacket/info", call -> {
            synchronized (store) {
                String me = store.mobile(call);
                Packet p = packets.get(call.param("id"));
                if (p == null) throw new StubServer.Refusal("红包不存在");
                long drawnCents = 0;
                List<Map<String, Object>> users = new ArrayList<>();
                for (Map.Entry<String, Long> e : p.drawn.entrySet()) {
                    drawnCents += e.getValue();
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("mNickname", nick(store, e.getKey()));
                    u.put("mAmount", e.getValue() / 100f);
                    users.add(u);
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("mUid", p.sender);
                info.put("mNickname", nick(store, p.sender));
                info.put("mBlessing", p.greeting);
                info.put("mIsGroup", p.isGroup);
                info.put("mIsRec", p.drawn.containsKey(me) ? 1 : 0);
                info.put("mReceived", p.drawn.size());
                info.put("mPacketStaus", p.drawn.size() >= p.count ? 3 : 1);
                info.put("mAmount", p.count);
                info.put("mCountRec", p.drawn.size());
                info.put("mBalanceRec", drawnCents / 100f);
                info.put("mAmountBalancce", p.cents / 100f);
                info.put("mGain", p.drawn.getOrDefault(me, 0L) / 100f);
                info.put("mDrawUsers", users);
                return info;
            }
        });
        routes.put("im/redpacket/open", call -> {
            synchronized (store) {
                String me = store.mobile(call);
                Packet p = packets.get(call.param("id"));
                if (p == null) throw new StubServer.Refusal("红包不存在");
                if (p.drawn.containsKey(me)) throw new StubServer.Refusal("已领取过该红包");
                if (p.drawn.size() >= p.count) return false;
                long left = p.cents;
                for (long v : p.drawn.values()) left -= v;
                int shares = p.count - p.drawn.size();
                long share = shares == 1 ? left : p.equal == 1 ? p.cents / p.count : Math.max(1, left / shares);
                p.drawn.put(me, share);
                return true;
            }
        });
        routes.put("im/redpacket/sent", call -> {
            synchronized (store) {
                String me = store.mobile(call);
                List<Map<String, Object>> items = new ArrayList<>();
                long total = 0;
                for (Packet p : packets.values()) {
                    if (!p.sender.equals(me)) continue;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("mBlessing", p.greeting);
                    r.put("mAmount", p.cents / 100f);
                    r.put("mCount", p.count);
                    r.put("mTime", p.time);
                    items.add(r);
                    total += p.cents;
                }
                return records(store, me, items, total, -1);
            }
        });
        routes.put("im/redpacket/received", call -> {
            synchronized (store) {
                String me = store.mobile(call);
                List<Map<String, Object>> items = new ArrayList<>();
                long total = 0;
                for (Packet p : packets.values()) {
                    Long got = p.drawn.get(me);
                    if (got == null) continue;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("mNickname", nick(store, p.sender));
                    r.put("mAmount", got / 100f);
                    r.put("mTime", p.time);
                    items.add(r);
                    total += got;
                }
                return records(store, me, items, total, 0);
            }
        });
        routes.put("im/transfer/create", call -> {
            synchronized (store) {
                Transfer t = new Transfer();
                t.sender = store.mobile(call);
                t.receiver = call.param("to_id");
                t.amount = call.param("amount");
                if (Double.parseDouble(t.amount) <= 0) throw new StubServer.Refusal("转账金额不正确");
                t.id = "tf" + (transfers.size() + unpaidTransfers.size() + 1);
                unpaidTransfers.put(t.id, t);
                store.newOrder("transfer", t.id, t.sender, new java.math.BigDecimal(t.amount));
                return order(t.id, "transfer");
            }
        });
        routes.put("im/transfer/info", call -> {
            synchronized (store) {
                store.mobile(call);
                Transfer t = transfers.get(call.param("id"));
                if (t == null) throw new StubServer.Refusal("转账不存在");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("mSendID", t.sender);
                info.put("mReceiveID", t.receiver);
                info.put("mNickname", nick(store, t.sender));
                info.put("mBalance", t.amount);
                info.put("mPacketStaus", t.state);
                info.put("mBeginTime", t.time / 1000);
                return info;
            }
        });
        routes.put("im/transfer/answer", call -> {
            synchronized (store) {
                String me = store.mobile(call);
                Transfer t = transfers.get(call.param("id"));
                if (t == null) throw new StubServer.Refusal("转账不存在");
                if (!t.receiver.equals(me)) throw new StubServer.Refusal("只有收款人可以操作");
                if (t.state != 0) throw new StubServer.Refusal("转账已处理");
                t.state = Integer.parseInt(call.param("state"));
                return true;
            }
        });
        routes.put("im/tencent/sign", call -> {
            synchronized (store) {
                String me = store.mobile(call);
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("uid", me);
                sign.put("sign", Integer.toHexString((me + call.param("uid")).hashCode()));
                return sign;
            }
        });
        routes.put("im/user/search", call -> {
            synchronized (store) {
                String keyword = call.param("keyword");
                List<Map<String, Object>> found = new ArrayList<>();
                for (Store.User u : store.users.values()) {
                    if (!keyword.isEmpty() && (u.mobile.contains(keyword) || (u.nick_name != null && u.nick_name.contains(keyword)))) {
                        Map<String, Object> f = new LinkedHashMap<>();
                        f.put("account", String.valueOf(u.id));
                        f.put("relation", ImRoutes.relation(store, ImRoutes.me(store, call), String.valueOf(u.id)));
                        f.put("nickName", u.nick_name);
                        f.put("userName", u.mobile);
                        found.add(f);
                    }
                }
                return found;
            }
        });
    }

    static Map<String, Object> records(Store store, String me, List<Map<String, Object>> items, long cents, int best) {
        Map<String, Object> recorders = new LinkedHashMap<>();
        recorders.put("mItems", items);
        recorders.put("mTotal", items.size());
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("mNickname", nick(store, me));
        list.put("mAmountBanlace", cents / 100f);
        list.put("mAmountCount", items.size());
        if (best >= 0) list.put("mBestCount", best);
        list.put("mRecorders", recorders);
        return list;
    }
}
