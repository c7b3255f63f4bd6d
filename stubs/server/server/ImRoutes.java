/*
 * The routes work on one Im object, which store.seed gives once and which is then changed in
 * place. Most handlers lock the store, the same lock ChatServer takes, so a chat room always reads
 * a group's current owner and members. The helpers at the end turn users, contacts and groups into
 * ordered maps for the replies. A lookup that fails throws a Refusal carrying its message. Looking
 * up a contact also creates a stranger entry for it when there is none, so even a read such as
 * im/friend/info adds to the stored contacts.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM contacts and groups paths (im/*) of client.core.app.im.repository.FriendRepository, from the
 * "im" part of stubs/server/seed.json; fans and follows are the Store's follows, the blacklist a
 * user's shielded contacts.
 */
class ImRoutes {

    static class Contact {
        String account;
        int relation;
        int isBother;
        int isShield;
        String remarkName;
    }

    static class Article {
        String article_id;
        String user_id;
        String title;
        String u_time;
        int is_top;
        int look_num;
        String content;
        List<String> images = new ArrayList<>();
    }

    static class Group {
        int id;
        String groupId;
        String groupName;
        String groupLogo;
        String groupOwner;
        String background;
        int auth;
        List<String> members = new ArrayList<>();
        Map<String, String> nicknames = new LinkedHashMap<>();
        List<Article> articles = new ArrayList<>();
        /** Per member: is_bother, is_shield, auth_see. */
        Map<String, Map<String, Integer>> settings = new LinkedHashMap<>();
        /** Accounts that asked to join a group that needs the owner's review (auth 1). */
        List<String> applicants = new ArrayList<>();
    }

    static class Im {
        Map<String, List<Contact>> contacts = new LinkedHashMap<>();
        List<Group> groups = new ArrayList<>();
        Map<String, String> share = new LinkedHashMap<>();
    }

    static void register(Map<String, StubServer.Route> routes, Store store) {
        Im im = store.seed("im", Im.class);
        routes.put("im/friend/list", call -> {
            synchronized (store) {
                List<Object> list = new ArrayList<>();
                for (Contact c : contacts(im, me(store, call))) {
                    if (c.relation == 1) {
                        list.add(friend(store, c));
                    }
                }
                return list;
            }
        });
        routes.put("im/friend/requests", call -> {
            synchronized (store) {
                String me = me(store, call);
                List<Object> list = new ArrayList<>();
                for (String a : fans(store, me)) {
                    if (relation(store, me, a) == 3) list.add(related(store, me, a));
                }
                return list;
            }
        });
        routes.put("im/fans/list", call -> remarked(store, im, me(store, call), fans(store, me(store, call))));
        routes.put("im/focus/list", call -> remarked(store, im, me(store, call), ids(store.followed(store.user(call).id))));
        routes.put("im/blacklist", call -> {
            synchronized (store) {
                List<String> shielded = new ArrayList<>();
                for (Contact c : contacts(im, me(store, call))) {
                    if (c.isShield == 1) shielded.add(c.account);
                }
                return accounts(store, shielded);
            }
        });
        routes.put("im/friend/info", call -> {
            synchronized (store) {
                return friend(store, contact(im, me(store, call), call.param("account")));
            }
        });
        routes.put("im/friend/update", call -> {
            synchronized (store) {
                Contact c = contact(im, me(store, call), call.param("account"));
                String value = call.param("value");
                switch (call.param("field")) {
                    case "remark_name": c.remarkName = value; break;
                    case "relation": c.relation = Integer.parseInt(value); break;
                    case "is_bother": c.isBother = Integer.parseInt(value); break;
                    case "is_shield": c.isShield = Integer.parseInt(value); break;
                    default: throw new StubServer.Refusal("不支持的设置");
                }
                return friend(store, c);
            }
        });
        routes.put("im/friend/remark", call -> {
            synchronized (store) {
                contact(im, me(store, call), call.param("account")).remarkName = call.param("remark_name");
                return true;
            }
        });
        routes.put("im/share/data", call -> {
            synchronized (store) {
                me(store, call);
                return im.share;
            }
        });
        routes.put("im/group/mine", call -> {
            synchronized (store) {
                String me = me(store, call);
                String type = call.param("type");
                List<Object> list = new ArrayList<>();
                for (Group g : im.groups) {
                    boolean owner = me.equals(g.groupOwner);
                    if (g.members.contains(me) && (type.isEmpty() || ("1".equals(type) == owner))) {
                        list.add(group(store, g, me));
                    }
                }
                return list;
            }
        });
        routes.put("im/group/all", call -> {
            synchronized (store) {
                String me = me(store, call);
                List<Object> list = new ArrayList<>();
                for (Group g : Store.slice(im.groups, call.param("page"), 20)) {
                    list.add(group(store, g, me));
                }
                return list;
            }
        });
        routes.put("im/group/info", call -> {
            synchronized (store) {
                return group(store, find(im, call.param("group_id")), me(store, call));
            }
        });
        routes.put("im/group/member_list", call -> {
            synchronized (store) {
                Group g = find(im, call.param("group_id"));
                String key = call.param("keyword");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> m : members(store, g)) {
                    if (key.isEmpty() || m.get("account").equals(key) || String.valueOf(m.get("nickName")).contains(key)) {
                        list.add(m);
                    }
                }
                return list;
            }
        });
        routes.put("im/group/update", call -> {
            synchronized (store) {
                String me = me(store, call);
                Group g = find(im, call.param("group_id"));
                String value = call.param("value");
                String field = call.param("field");
                boolean owner = me.equals(g.groupOwner);
                switch (field) {
                    case "leave": g.members.remove(me); break;
                    case "dismiss":
                        if (!owner) throw new StubServer.Refusal("只有群主可以解散群");
                        im.groups.remove(g);
                        break;
                    case "nickname": g.nicknames.put(me, value); break;
                    case "group_name": g.groupName = value; break;
                    case "group_logo": g.groupLogo = value; break;
                    case "background": g.background = value; break;
                    case "auth":
                        if (!owner) throw new StubServer.Refusal("只有群主可以设置");
                        g.auth = Integer.parseInt(value);
                        break;
                    case "auth_see":
                    case "is_bother":
                    case "is_shield":
                        g.settings.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(field, Integer.parseInt(value));
                        break;
                    default: throw new StubServer.Refusal("不支持的设置");
                }
                return group(store, g, me);
            }
        });
        routes.put("im/group/add_members", call -> {
            synchronized (store) {
                String me = me(store, call);
                Group g = find(im, call.param("group_id"));
                String inviteId = "0";
                if (me.equals(call.param("accounts")) && !g.members.contains(me)) {
                    // Joining by oneself: an open group (auth 2) takes the user; one under review
                    // (auth 1) keeps the application; neither is a usable invitation (-1).
                    if (g.auth != 2) {
                        if (g.auth == 1 && !g.applicants.contains(me)) g.applicants.add(me);
                        inviteId = "-1";
                    }
                } else if (!g.members.contains(me) || (g.auth == 0 && !me.equals(g.groupOwner))) {
                    throw new StubServer.Refusal("仅群主可以邀请");
                }
                if (!"-1".equals(inviteId)) {
                    for (String account : call.param("accounts").split(",")) {
                        if (!account.isEmpty() && !g.members.contains(account)) {
                            g.members.add(account);
                        }
                    }
                }
                Map<String, Object> r = group(store, g, me);
                r.put("mInviteId", inviteId);
                return r;
            }
        });
        routes.put("im/group/del_members", call -> {
            synchronized (store) {
                String me = me(store, call);
                Group g = find(im, call.param("group_id"));
                if (!me.equals(g.groupOwner)) throw new StubServer.Refusal("只有群主可以删除成员");
                for (String account : call.param("accounts").split(",")) {
                    g.members.remove(account);
                }
                return group(store, g, me);
            }
        });
        routes.put("im/group/transfer", call -> {
            synchronized (store) {
                String me = me(store, call);
                Group g = find(im, call.param("group_id"));
                if (!me.equals(g.groupOwner) || !g.members.contains(call.param("account"))) {
                    throw new StubServer.Refusal("无法转让群主");
                }
                g.groupOwner = call.param("account");
                return group(store, g, me);
            }
        });
        routes.put("im/group/create", call -> {
            synchronized (store) {
                String me = me(store, call);
                Group g = new Group();
                g.id = 9001 + im.groups.size();
                g.groupId = String.valueOf(g.id);
                g.groupName = call.param("group_name");
                g.groupLogo = call.param("group_logo");
                g.groupOwner = me;
                g.auth = 2;
                g.members.add(me);
                // Members are the accounts that are users; the community screen (NewGroupNameFragment)
                // sends its uploaded logo's address in this place.
                for (String account : call.param("accounts").split(",")) {
                    if (PublishRoutes.held(store, call, account)) g.groupLogo = account;
                    else if (store.userById(account) != null && !g.members.contains(account)) g.members.add(account);
                }
                im.groups.add(g);
                return group(store, g, me);
            }
        });
        routes.put("im/group/articles", call -> {
            synchronized (store) {
                Group g = find(im, call.param("group_id"));
                String key = call.param("keyword");
                List<Article> list = new ArrayList<>();
                for (Article a : g.articles) {
                    if (a.is_top == 1 && (key.isEmpty() || a.title.contains(key))) list.add(a);
                }
                for (Article a : g.articles) {
                    if (a.is_top != 1 && (key.isEmpty() || a.title.contains(key))) list.add(a);
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("data", Store.slice(list, call.param("page"), Store.limit(call, 10)));
                return result;
            }
        });
        routes.put("im/group/article_top", call -> {
            synchronized (store) {
                Article a = article(im, call.param("article_id"));
                a.is_top = a.is_top == 1 ? 0 : 1;
                return a;
            }
        });
        routes.put("im/group/article_delete", call -> {
            synchronized (store) {
                Article a = article(im, call.param("article_id"));
                for (Group g : im.groups) g.articles.remove(a);
                return true;
            }
        });
        contactsAndGroups(routes, store, im);
    }

    /**
     * Contacts and groups: following someone is the friend request (they see it as a fan
     * and in their requests), following back makes both friends; group candidates, member lists,
     * join applications and their review.
     */
    static void contactsAndGroups(Map<String, StubServer.Route> routes, Store store, Im im) {
        routes.put("im/friend/add", call -> {
            synchronized (store) {
                String me = me(store, call);
                String other = call.param("account");
                if (other.equals(me)) throw new StubServer.Refusal("不能添加自己");
                store.follow(Long.parseLong(me), store.user(other).id, true);
                if (follows(store, other, me)) {
                    contact(im, me, other).relation = 1;
                    contact(im, other, me).relation = 1;
                }
                return related(store, me, other);
            }
        });
        routes.put("im/focus/cancel", call -> {
            synchronized (store) {
                String me = me(store, call);
                String other = call.param("account");
                store.follow(Long.parseLong(me), store.user(other).id, false);
                return related(store, me, other);
            }
        });
        routes.put("im/group/search", call -> {
            synchronized (store) {
                String me = me(store, call);
                String key = call.param("keyword");
                List<Object> list = new ArrayList<>();
                for (Group g : im.groups) {
                    if (!key.isEmpty() && (g.groupName.contains(key) || g.groupId.equals(key))) list.add(group(store, g, me));
                }
                return list;
            }
        });
        routes.put("im/group/members", call -> {
            synchronized (store) {
                String key = call.param("keyword");
                List<Object> list = new ArrayList<>();
                for (Contact c : contacts(im, me(store, call))) {
                    Map<String, Object> f = friend(store, c);
                    if (c.relation == 1 && (c.account.equals(key) || String.valueOf(f.get("nickName")).contains(key)
                            || (c.remarkName != null && c.remarkName.contains(key)))) {
                        list.add(f);
                    }
                }
                return list;
            }
        });
        routes.put("im/group/tags", call -> {
            synchronized (store) {
                me(store, call);
                return find(im, call.param("group_id")).members;
            }
        });
        routes.put("im/group/update_member", call -> {
            synchronized (store) {
                me(store, call);
                Group g = find(im, call.param("group_id"));
                for (Map<String, Object> m : members(store, g)) {
                    if (m.get("account").equals(call.param("account"))) return m;
                }
                throw new StubServer.Refusal("不是群成员");
            }
        });
        // the chat's names of group members (FriendRepository.getGroupMember) ask for one the same way
        routes.put("im/group/member", routes.get("im/group/update_member"));
        routes.put("im/group/invite_info", call -> {
            synchronized (store) {
                Map<String, Object> info = group(store, find(im, call.param("group_id")), me(store, call));
                info.put("applicants", accounts(store, find(im, call.param("group_id")).applicants));
                return info;
            }
        });
        routes.put("im/group/audit", call -> {
            synchronized (store) {
                String me = me(store, call);
                Group g = find(im, call.param("group_id"));
                if (!me.equals(g.groupOwner)) throw new StubServer.Refusal("只有群主可以审核");
                if ("1".equals(call.param("state"))) {
                    for (String a : g.applicants) if (!g.members.contains(a)) g.members.add(a);
                }
                g.applicants.clear();
                return group(store, g, me);
            }
        });
    }

    /** Whether the account fan follows the account followed (the Store's follows). */
    static boolean follows(Store store, String fan, String followed) {
        return store.follows(Long.parseLong(fan), Long.parseLong(followed));
    }

    /** The accounts that follow the account. */
    static List<String> fans(Store store, String account) {
        return ids(store.followers(Long.parseLong(account)));
    }

    static List<String> ids(java.util.Set<Long> ids) {
        List<String> accounts = new ArrayList<>();
        for (long id : ids) accounts.add(String.valueOf(id));
        return accounts;
    }

    /** 1 friends, 2 me following other (request sent), 3 other following me (request received), else 0. */
    static int relation(Store store, String me, String other) {
        Im im = store.seed("im", Im.class);
        for (Contact c : contacts(im, me)) {
            if (c.account.equals(other) && c.relation == 1) return 1;
        }
        return follows(store, me, other) ? 2 : follows(store, other, me) ? 3 : 0;
    }

    static Map<String, Object> related(Store store, String me, String other) throws StubServer.Refusal {
        Map<String, Object> f = user(store, other);
        f.put("relation", relation(store, me, other));
        return f;
    }

    /** The signed-in user's chat account (Account.innerAccount: the user id). */
    static String me(Store store, StubServer.Call call) throws StubServer.Refusal {
        return String.valueOf(store.user(call).id);
    }

    static List<Contact> contacts(Im im, String owner) {
        return im.contacts.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    /** The owner's contact entry for account, created (as a stranger) when the owner has none. */
    static Contact contact(Im im, String owner, String account) throws StubServer.Refusal {
        if (account.isEmpty()) throw new StubServer.Refusal("用户不存在");
        for (Contact c : contacts(im, owner)) {
            if (c.account.equals(account)) return c;
        }
        Contact c = new Contact();
        c.account = account;
        contacts(im, owner).add(c);
        return c;
    }

    static Map<String, Object> friend(Store store, Contact c) throws StubServer.Refusal {
        Map<String, Object> f = user(store, c.account);
        f.put("relation", c.relation);
        f.put("isBother", c.isBother);
        f.put("isShield", c.isShield);
        f.put("remarkName", c.remarkName);
        return f;
    }

    /** One user as the IM lists show it (Friends). */
    static Map<String, Object> user(Store store, String account) throws StubServer.Refusal {
        Store.User u = store.user(account);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("account", account);
        f.put("userName", u.mobile);
        f.put("nickName", u.nick_name);
        f.put("mobile", u.mobile);
        return f;
    }

    static List<Object> accounts(Store store, List<String> accounts) throws StubServer.Refusal {
        List<Object> list = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) list.add(user(store, a));
        }
        return list;
    }

    /** The users as the owner lists them: with the remark the owner gave each. */
    static List<Object> remarked(Store store, Im im, String owner, List<String> accounts) throws StubServer.Refusal {
        synchronized (store) {
            List<Object> list = new ArrayList<>();
            for (String a : accounts) {
                Map<String, Object> f = user(store, a);
                for (Contact c : contacts(im, owner)) if (c.account.equals(a)) f.put("remarkName", c.remarkName);
                list.add(f);
            }
            return list;
        }
    }

    static Group find(Im im, String groupId) throws StubServer.Refusal {
        return Store.first(im.groups, g -> g.groupId.equals(groupId) || String.valueOf(g.id).equals(groupId), "群不存在");
    }

    /** The articles of every group's circle. */
    static List<Article> articles(Im im) {
        List<Article> all = new ArrayList<>();
        for (Group g : im.groups) all.addAll(g.articles);
        return all;
    }

    static Article article(Im im, String articleId) throws StubServer.Refusal {
        return Store.first(articles(im), a -> a.article_id.equals(articleId), "文章不存在");
    }

    static List<Map<String, Object>> members(Store store, Group g) throws StubServer.Refusal {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String a : g.members) {
            Map<String, Object> m = user(store, a);
            m.put("groupNickName", g.nicknames.get(a));
            list.add(m);
        }
        return list;
    }

    static Map<String, Object> group(Store store, Group g, String me) throws StubServer.Refusal {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", g.id);
        r.put("groupId", g.groupId);
        r.put("groupName", g.groupName);
        r.put("groupLogo", g.groupLogo);
        r.put("mAvatarOrigin", g.groupLogo);
        r.put("groupOwner", g.groupOwner);
        r.put("background", g.background);
        r.put("auth", g.auth);
        Map<String, Integer> mine = g.settings.getOrDefault(me, new LinkedHashMap<>());
        r.put("isBother", mine.getOrDefault("is_bother", 0));
        r.put("auth_see", mine.getOrDefault("auth_see", 0));
        r.put("allowInvites", g.auth == 0 ? 0 : 1);
        r.put("inviteConfirm", g.auth == 1 ? 1 : 0);
        r.put("mInGroup", g.members.contains(me) ? 1 : 0);
        r.put("mMemberCount", g.members.size());
        r.put("mUserList", members(store, g));
        return r;
    }
}
