package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * PK and link-mic between two anchors who are live (app.live.api.LiveRoomApi anchor/roomlists,
 * pk* and talk*). An invitation goes to the other anchor's room on the live socket; the answer
 * starts the pair (both rooms get the begin message with both play addresses) or tells the inviter
 * it was refused. A PK runs "pk_seconds" (seed.json "anchor"); its score is the value of the gifts
 * each side's room got since it began (the Store's gifts, sent on at each {@link #gift}), and when the time is up both rooms get the winner. Leaving
 * (with the reasons chosen from "pk_out_reasons") or ending tells both rooms. A viewer entering a
 * room gets the PK or link its anchor is in with the room info (liveRoom/viewer/getRoomInfo).
 */
class AnchorLinkRoutes {

    /** Two anchors linked ("pk" or "talk"): the inviter's invitation, then the running pair. */
    static class Pair {
        final String kind;
        final AnchorRoutes.Live inviter;
        final AnchorRoutes.Live invitee;
        /** When the pair began (ms). */
        long since;
        /** How long a PK runs (s). */
        int seconds;
        /** The PK's time is up and its winner was sent. */
        boolean decided;
        TimerTask timeUp;

        Pair(String kind, AnchorRoutes.Live inviter, AnchorRoutes.Live invitee) {
            this.kind = kind;
            this.inviter = inviter;
            this.invitee = invitee;
        }

        AnchorRoutes.Live other(long anchorId) {
            return inviter.anchor.id == anchorId ? invitee : inviter;
        }
    }

    /** Why an anchor left a PK: the anchor and the reason ids chosen. */
    static class Leaving {
        final long anchorId;
        final String reasonIds;

        Leaving(long anchorId, String reasonIds) {
            this.anchorId = anchorId;
            this.reasonIds = reasonIds;
        }
    }

    private final Store store;
    private final LiveSocket live;
    private final Map<Long, AnchorRoutes.Live> lives;
    /** Invitations waiting for an answer, by the invited anchor's id. */
    private final Map<Long, Pair> invitations = new LinkedHashMap<>();
    /** Running pairs, under each of their two anchors' ids. */
    private final Map<Long, Pair> pairs = new LinkedHashMap<>();
    final List<Leaving> leavings = new ArrayList<>();
    private final Timer timer = new Timer("pk-time", true);

    private AnchorLinkRoutes(Store store, LiveSocket live, Map<Long, AnchorRoutes.Live> lives) {
        this.store = store;
        this.live = live;
        this.lives = lives;
    }

    static AnchorLinkRoutes register(Map<String, StubServer.Route> routes, Store store, LiveSocket live,
                                     Map<Long, AnchorRoutes.Live> lives) {
        AnchorLinkRoutes links = new AnchorLinkRoutes(store, live, lives);
        routes.put("liveRoom/anchor/roomlists", call -> links.partners(store.user(call), "friend".equals(call.param("type")), call.param("page")));
        routes.put("liveRoom/anchor/pkapply", call -> links.invite("pk", store.user(call), call.param("uid")));
        routes.put("liveRoom/anchor/talkapply", call -> links.invite("talk", store.user(call), call.param("uid")));
        routes.put("liveRoom/anchor/pkaudit", call -> links.answer("pk", store.user(call), call.param("uid"), "agree".equals(call.param("operate"))));
        routes.put("liveRoom/anchor/talkaudit", call -> links.answer("talk", store.user(call), call.param("uid"), "agree".equals(call.param("operate"))));
        routes.put("liveRoom/anchor/pkout", call -> links.leave("pk", store.user(call), call.param("reasonids")));
        routes.put("liveRoom/anchor/talkend", call -> links.leave("talk", store.user(call), ""));
        routes.put("liveRoom/anchor/pkend", call -> links.endPk(store.user(call)));
        routes.put("liveRoom/anchor/pkoutreason", call -> {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("data", store.seed("anchor").get("pk_out_reasons"));
            return page;
        });
        StubServer.Route roomInfo = routes.get("liveRoom/viewer/getRoomInfo"); // LiveRoomRoutes registers it first
        routes.put("liveRoom/viewer/getRoomInfo", call -> links.running((JsonObject) roomInfo.answer(call)));
        return links;
    }

    /** Other anchors live now and free: the user's friends (IM contacts), or the others. */
    private synchronized Map<String, Object> partners(Store.User me, boolean friends, String page) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (AnchorRoutes.Live other : lives.values()) {
            if (other.anchor.id != me.id && !pairs.containsKey(other.anchor.id) && friend(me, other.anchor) == friends) {
                JsonObject room = other.room;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("room_id", other.roomId());
                row.put("room_title", room.get("room_title").getAsString());
                row.put("room_name", room.get("room_title").getAsString());
                row.put("room_cover_photo", room.get("room_cover_photo").getAsString());
                row.put("room_owner_id", String.valueOf(other.anchor.id));
                row.put("room_owner_nickname", other.anchor.nick_name);
                row.put("look_number", room.get("look_number").getAsLong());
                row.put("broadcasting", room.get("broadcasting").getAsInt());
                rooms.add(row);
            }
        }
        return Store.page(rooms, page, LiveRoutes.PAGE_SIZE);
    }

    private boolean friend(Store.User me, Store.User other) {
        synchronized (store) {
            return ImRoutes.relation(store, String.valueOf(me.id), String.valueOf(other.id)) == 1;
        }
    }

    /** Invites the anchor uid (an empty uid: any free anchor live now) to a PK or a link. */
    private synchronized Object invite(String kind, Store.User me, String uid) throws StubServer.Refusal {
        AnchorRoutes.Live mine = ownLive(me);
        if (pairs.containsKey(me.id)) {
            throw new StubServer.Refusal("pk".equals(pairs.get(me.id).kind) ? "正在PK中" : "正在连麦中");
        }
        AnchorRoutes.Live target = null;
        for (AnchorRoutes.Live other : lives.values()) {
            boolean free = !pairs.containsKey(other.anchor.id) && !invitations.containsKey(other.anchor.id);
            if (other.anchor.id != me.id && (uid.isEmpty() ? free : uid.equals(String.valueOf(other.anchor.id)))) {
                target = other;
            }
        }
        if (target == null) {
            throw new StubServer.Refusal(uid.isEmpty() ? "暂无可匹配的主播" : "对方未在直播");
        }
        if (pairs.containsKey(target.anchor.id)) {
            throw new StubServer.Refusal("对方正忙");
        }
        invitations.put(target.anchor.id, new Pair(kind, mine, target));
        JsonObject content = content(kind + "audit", mine, target);
        content.addProperty("nickname", me.nick_name);
        content.addProperty("logo", "");
        content.addProperty("viewernum", mine.room.get("look_number").getAsString());
        content.addProperty("fansnum", String.valueOf(store.followers(me.id).size()));
        content.addProperty("gift_gold_num", store.giftValue(mine.roomId(), null, mine.since).toPlainString());
        send(kind, target, me.id, content);
        return null;
    }

    /** The invited anchor's answer to uid's invitation: agreeing starts the pair. */
    private synchronized Object answer(String kind, Store.User me, String uid, boolean agree) throws StubServer.Refusal {
        Pair pair = invitations.get(me.id);
        if (pair == null || !pair.kind.equals(kind) || !uid.equals(String.valueOf(pair.inviter.anchor.id))) {
            throw new StubServer.Refusal("邀请已失效");
        }
        invitations.remove(me.id);
        if (!agree) {
            send(kind, pair.inviter, me.id, content(kind + "reject", pair.inviter, pair.invitee));
            return null;
        }
        if (!lives.containsKey(pair.inviter.anchor.id) || pairs.containsKey(pair.inviter.anchor.id)) {
            throw new StubServer.Refusal("对方已离开");
        }
        pair.since = System.currentTimeMillis();
        pairs.put(pair.inviter.anchor.id, pair);
        pairs.put(pair.invitee.anchor.id, pair);
        int seconds = store.seed("anchor").get("pk_seconds").getAsInt();
        pair.seconds = seconds;
        for (AnchorRoutes.Live side : new AnchorRoutes.Live[]{pair.inviter, pair.invitee}) {
            JsonObject begin = content(kind + "begin", pair.inviter, pair.invitee);
            begin.addProperty("url", playUrl(pair.inviter));
            begin.addProperty("urlother", playUrl(pair.invitee));
            begin.addProperty("uidleft", String.valueOf(side.anchor.id));
            begin.addProperty("roomidother", pair.other(side.anchor.id).roomId());
            begin.addProperty("logoother", "");
            begin.addProperty("pklength", seconds);
            send(kind, side, me.id, begin);
        }
        if ("pk".equals(kind)) {
            pair.timeUp = new TimerTask() {
                @Override
                public void run() {
                    decide(pair);
                }
            };
            timer.schedule(pair.timeUp, seconds * 1000L);
        }
        return null;
    }

    /**
     * The anchor leaves its PK (with the reason ids chosen) or ends its link; without one running
     * it takes back its own invitation.
     */
    private synchronized Object leave(String kind, Store.User me, String reasonIds) throws StubServer.Refusal {
        for (String id : reasonIds.isEmpty() ? new String[0] : reasonIds.split(",")) {
            boolean known = false;
            for (JsonElement reason : store.seed("anchor").getAsJsonArray("pk_out_reasons")) {
                known |= reason.getAsJsonObject().get("id").getAsString().equals(id.trim());
            }
            if (!known) {
                throw new StubServer.Refusal("原因不存在");
            }
        }
        invitations.values().removeIf(p -> p.kind.equals(kind) && p.inviter.anchor.id == me.id);
        Pair pair = pairs.get(me.id);
        if (pair != null && pair.kind.equals(kind)) {
            if (!reasonIds.isEmpty()) {
                leavings.add(new Leaving(me.id, reasonIds));
            }
            close(pair, me.id, kind + ("pk".equals(kind) ? "out" : "end"));
        }
        return null;
    }

    /** Ends the anchor's PK (after its result was shown). */
    private synchronized Object endPk(Store.User me) throws StubServer.Refusal {
        Pair pair = pairs.get(me.id);
        if (pair == null || !"pk".equals(pair.kind)) {
            throw new StubServer.Refusal("当前没有PK");
        }
        close(pair, me.id, "pkout");
        return true;
    }

    /** The anchor's live ended: its invitations are dropped and its PK or link ends for the other side too. */
    synchronized void ended(long anchorId) {
        invitations.remove(anchorId);
        invitations.values().removeIf(p -> p.inviter.anchor.id == anchorId);
        Pair pair = pairs.get(anchorId);
        if (pair != null) {
            close(pair, anchorId, "pk".equals(pair.kind) ? "pkout" : "talkend");
        }
    }

    /** A side's PK score: the value of the gifts its room got since the pair began. */
    private BigDecimal score(Pair pair, AnchorRoutes.Live side) {
        return store.giftValue(side.roomId(), null, pair.since);
    }

    /** A gift was given in a room: its anchor's PK score grew, and both rooms see it. */
    synchronized void gift(String roomId) {
        for (Pair pair : new ArrayList<>(pairs.values())) {
            if ("pk".equals(pair.kind) && !pair.decided) {
                AnchorRoutes.Live side = side(pair, roomId);
                if (side != null) {
                    BigDecimal score = score(pair, side);
                    JsonObject content = content("pkgift", pair.inviter, pair.invitee);
                    content.addProperty("uid", String.valueOf(side.anchor.id));
                    content.addProperty("giftvalue", score.toPlainString());
                    send("pk", pair.inviter, side.anchor.id, content);
                    send("pk", pair.invitee, side.anchor.id, content);
                    return;
                }
            }
        }
    }

    /** The side of the pair whose room this is, or null. */
    private static AnchorRoutes.Live side(Pair pair, String roomId) {
        return pair.inviter.roomId().equals(roomId) ? pair.inviter : pair.invitee.roomId().equals(roomId) ? pair.invitee : null;
    }

    /**
     * A room's info with the PK or link its anchor is in (status 1, as the app's begin messages
     * set it): a link's other room, or the PK's time left and each side's gifts.
     */
    private synchronized JsonObject running(JsonObject info) {
        for (Pair pair : pairs.values()) {
            AnchorRoutes.Live side = side(pair, info.get("room_id").getAsString());
            if (side != null) {
                info.addProperty(pair.kind + "_status", 1);
                if ("talk".equals(pair.kind)) {
                    info.addProperty("talk_room_id", pair.other(side.anchor.id).roomId());
                    return info;
                }
                info.addProperty("uidleft", String.valueOf(side.anchor.id));
                info.addProperty("pk_timeremain", Math.max(0, pair.seconds - (System.currentTimeMillis() - pair.since) / 1000));
                JsonArray gifts = new JsonArray();
                for (AnchorRoutes.Live each : new AnchorRoutes.Live[]{pair.inviter, pair.invitee}) {
                    JsonObject gift = new JsonObject();
                    gift.addProperty("uid", String.valueOf(each.anchor.id));
                    gift.addProperty("gift_value", score(pair, each).toPlainString());
                    gifts.add(gift);
                }
                info.add("pk_giftdata", gifts);
                return info;
            }
        }
        return info;
    }

    /** The PK's time is up: both rooms get the winner (the side with more gifts; "0" for a draw). */
    private synchronized void decide(Pair pair) {
        if (pair.decided || pairs.get(pair.inviter.anchor.id) != pair) {
            return;
        }
        pair.decided = true;
        int order = score(pair, pair.inviter).compareTo(score(pair, pair.invitee));
        JsonObject end = content("pkend", pair.inviter, pair.invitee);
        end.addProperty("winner", order == 0 ? "0" : String.valueOf((order > 0 ? pair.inviter : pair.invitee).anchor.id));
        send("pk", pair.inviter, pair.inviter.anchor.id, end);
        send("pk", pair.invitee, pair.inviter.anchor.id, end);
    }

    /** Ends a pair: both rooms are told, each with its own play address to go back to. */
    private void close(Pair pair, long by, String cType) {
        pairs.remove(pair.inviter.anchor.id);
        pairs.remove(pair.invitee.anchor.id);
        if (pair.timeUp != null) {
            pair.timeUp.cancel();
        }
        for (AnchorRoutes.Live side : new AnchorRoutes.Live[]{pair.inviter, pair.invitee}) {
            JsonObject content = content(cType, pair.inviter, pair.invitee);
            content.addProperty("uid", String.valueOf(by));
            content.addProperty("url", playUrl(side));
            send(pair.kind, side, by, content);
        }
    }

    private AnchorRoutes.Live ownLive(Store.User me) throws StubServer.Refusal {
        AnchorRoutes.Live mine = lives.get(me.id);
        if (mine == null) {
            throw new StubServer.Refusal("未在直播");
        }
        return mine;
    }

    private String playUrl(AnchorRoutes.Live side) {
        return store.roomDetail(side.roomId()).get("play_url").getAsString();
    }

    private static JsonObject content(String cType, AnchorRoutes.Live inviter, AnchorRoutes.Live invitee) {
        JsonObject content = new JsonObject();
        content.addProperty("cType", cType);
        content.addProperty("uid", String.valueOf(inviter.anchor.id));
        content.addProperty("uidother", String.valueOf(invitee.anchor.id));
        return content;
    }

    /** A "pk" or "talk" message to the side's room. */
    private void send(String kind, AnchorRoutes.Live side, long from, JsonObject content) {
        live.broadcast(side.roomId(), kind, from, content.toString());
    }
}
