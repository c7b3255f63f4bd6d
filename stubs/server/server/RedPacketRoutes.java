package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM red packet, transfer, call-signature and user-search paths (im/redpacket/*, im/transfer/*).
 * Creating a packet or transfer records its order (kinds "red_packet", "transfer") for the cashier,
 * whose payment takes the money from the sender's wallet ("money"); a drawn share goes to the
 * drawer's wallet, an accepted transfer to the receiver's and a refused one back to the sender's.
 */
class RedPacketRoutes {

    static class Packet {
        String id;
        Store.User sender;
        String greeting;
        int isGroup;
        int equal;
        int count;
        long cents;
        long time = System.currentTimeMillis() / 1000;
        /** The share each drawer got (cents) and when. */
        final Map<Store.User, Long> drawn = new LinkedHashMap<>();
        final Map<Store.User, Long> drawnAt = new LinkedHashMap<>();
    }

    static class Transfer {
        String id;
        Store.User sender;
        Store.User receiver;
        String amount;
        String remark;
        /** 1 waiting, 2 accepted, 3 refused (TransferDetialFragment's mPacketStaus). */
        int state = 1;
        long time = System.currentTimeMillis() / 1000;
        long endTime;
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
                p.sender = store.user(call);
                p.greeting = call.param("greeting");
                p.isGroup = Integer.parseInt(call.param("is_group"));
                p.equal = Integer.parseInt(call.param("equal"));
                p.count = Integer.parseInt(call.param("count"));
                p.cents = Math.round(Double.parseDouble(call.param("amount")) * 100);
                if (p.count < 1 || p.cents < p.count) throw new StubServer.Refusal("红包金额或个数不正确");
                p.id = "rp" + (packets.size() + unpaidPackets.size() + 1);
                unpaidPackets.put(p.id, p);
                store.newOrder("red_packet", p.id, p.sender.mobile, java.math.BigDecimal.valueOf(p.cents, 2));
                return order(p.id, "red_packet");
            }
        });
        routes.put("im/redpacket/info", call -> {
            synchronized (store) {
                Store.User me = store.user(call);
                Packet p = packets.get(call.param("id"));
                if (p == null) throw new StubServer.Refusal("红包不存在");
                long drawnCents = 0;
                List<Map<String, Object>> users = new ArrayList<>();
                for (Map.Entry<Store.User, Long> e : p.drawn.entrySet()) {
                    drawnCents += e.getValue();
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("mNickname", e.getKey().nick_name);
                    u.put("mAmount", e.getValue() / 100f);
                    u.put("mTime", p.drawnAt.get(e.getKey()));
                    users.add(u);
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("mUid", String.valueOf(p.sender.id));
                info.put("mNickname", p.sender.nick_name);
                info.put("mBlessing", p.greeting);
                // 2: the user may draw it (any group packet, a one-to-one packet of someone else)
                info.put("mIsGroup", p.isGroup == 1 || p.sender != me ? 2 : 1);
                info.put("mReceived", p.drawn.containsKey(me) ? 1 : 0);
                // 1: the user may still draw a share (the chat then offers to draw it; one drawn and not over opens its detail)
                info.put("mIsRec", (p.isGroup == 1 || p.sender != me) && !p.drawn.containsKey(me) && p.drawn.size() < p.count ? 1 : 0);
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
                Store.User me = store.user(call);
                Packet p = packets.get(call.param("id"));
                if (p == null) throw new StubServer.Refusal("红包不存在");
                if (p.isGroup != 1 && p.sender == me) throw new StubServer.Refusal("不能领取自己发出的红包");
                if (p.drawn.containsKey(me)) throw new StubServer.Refusal("已领取过该红包");
                if (p.drawn.size() >= p.count) return false;
                long left = p.cents;
                for (long v : p.drawn.values()) left -= v;
                int shares = p.count - p.drawn.size();
                long share = shares == 1 ? left : p.equal == 1 ? p.cents / p.count : Math.max(1, left / shares);
                p.drawn.put(me, share);
                p.drawnAt.put(me, System.currentTimeMillis() / 1000);
                store.credit(me.mobile, "money", java.math.BigDecimal.valueOf(share, 2));
                return true;
            }
        });
        routes.put("im/redpacket/sent", call -> {
            synchronized (store) {
                Store.User me = store.user(call);
                List<Map<String, Object>> items = new ArrayList<>();
                long total = 0;
                for (Packet p : packets.values()) {
                    if (p.sender != me || !sameYear(p.time, call)) continue;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("mBlessing", p.greeting);
                    r.put("mAmount", p.cents / 100f);
                    r.put("mCount", p.count);
                    r.put("mTime", p.time);
                    items.add(r);
                    total += p.cents;
                }
                return records(me, items, total, -1, call);
            }
        });
        routes.put("im/redpacket/received", call -> {
            synchronized (store) {
                Store.User me = store.user(call);
                List<Map<String, Object>> items = new ArrayList<>();
                long total = 0;
                int best = 0;
                for (Packet p : packets.values()) {
                    Long got = p.drawn.get(me);
                    if (got == null || !sameYear(p.time, call)) continue;
                    if (got >= java.util.Collections.max(p.drawn.values())) best++;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("mNickname", p.sender.nick_name);
                    r.put("mAmount", got / 100f);
                    r.put("mTime", p.drawnAt.get(me));
                    items.add(r);
                    total += got;
                }
                return records(me, items, total, best, call);
            }
        });
        routes.put("im/transfer/create", call -> {
            synchronized (store) {
                Transfer t = new Transfer();
                t.sender = store.user(call);
                t.receiver = store.userById(call.param("to_id"));
                if (t.receiver == null) throw new StubServer.Refusal("收款人不存在");
                t.amount = call.param("amount");
                t.remark = call.param("remark");
                if (Double.parseDouble(t.amount) <= 0) throw new StubServer.Refusal("转账金额不正确");
                t.id = "tf" + (transfers.size() + unpaidTransfers.size() + 1);
                unpaidTransfers.put(t.id, t);
                store.newOrder("transfer", t.id, t.sender.mobile, new java.math.BigDecimal(t.amount));
                return order(t.id, "transfer");
            }
        });
        routes.put("im/transfer/info", call -> {
            synchronized (store) {
                store.mobile(call);
                Transfer t = transfers.get(call.param("id"));
                if (t == null) throw new StubServer.Refusal("转账不存在");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("mSendID", String.valueOf(t.sender.id));
                info.put("mReceiveID", String.valueOf(t.receiver.id));
                info.put("mNickname", t.receiver.nick_name);
                info.put("mBalance", t.amount);
                info.put("mRemark", t.remark);
                info.put("mPacketStaus", t.state);
                info.put("mBeginTime", t.time);
                info.put("mEndTime", t.endTime);
                return info;
            }
        });
        routes.put("im/transfer/answer", call -> {
            synchronized (store) {
                Store.User me = store.user(call);
                Transfer t = transfers.get(call.param("id"));
                if (t == null) throw new StubServer.Refusal("转账不存在");
                if (t.receiver != me) throw new StubServer.Refusal("只有收款人可以操作");
                if (t.state != 1) throw new StubServer.Refusal("转账已处理");
                // state 1 accepts (the money goes to the receiver), 2 refuses (it goes back to the sender)
                boolean accept = "1".equals(call.param("state"));
                t.state = accept ? 2 : 3;
                t.endTime = System.currentTimeMillis() / 1000;
                store.credit((accept ? me : t.sender).mobile, "money", new java.math.BigDecimal(t.amount));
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
                        found.add(ImRoutes.related(store, ImRoutes.me(store, call), String.valueOf(u.id)));
                    }
                }
                return found;
            }
        });
    }

    /** Whether a time (seconds) falls in the year of the request's time (seconds). */
    static boolean sameYear(long time, StubServer.Call call) {
        java.util.Calendar a = java.util.Calendar.getInstance();
        java.util.Calendar b = java.util.Calendar.getInstance();
        a.setTimeInMillis(time * 1000);
        b.setTimeInMillis(Long.parseLong(call.param("time")) * 1000);
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR);
    }

    /** The year's totals and one page (the request's page, 20 a page) of its records. */
    static Map<String, Object> records(Store.User me, List<Map<String, Object>> items, long cents, int best, StubServer.Call call) {
        Map<String, Object> recorders = new LinkedHashMap<>();
        recorders.put("mItems", Store.slice(items, call.param("page"), 20));
        recorders.put("mTotal", items.size());
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("mNickname", me.nick_name);
        list.put("mAmountBanlace", cents / 100f);
        list.put("mAmountCount", items.size());
        if (best >= 0) list.put("mBestCount", best);
        list.put("mRecorders", recorders);
        return list;
    }
}
