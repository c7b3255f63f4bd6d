/*
 * IM gateway. Message sends build an XsyMessage and hand it to the inherited dispatch methods.
 * Every data call goes through fetch, which posts signed params, unwraps the status/data envelope
 * with Gson on an IO thread and delivers the result to a DataCallback on the main thread. params
 * builds the request maps from key/value pairs. A few methods chain two lookups or update local
 * mute state before the request.
 */
package client.core.app.im.repository;

import android.text.TextUtils;

import com.fenlatro.im.chat.MessageBody;
import com.fenlatro.im.chat.XsyMessage;

import com.fenlatro.app.base.share.bean.ShareData;
import com.fenlatro.app.im.model.entity.AddNewFriends;
import com.fenlatro.app.im.model.entity.BlackUser;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.im.model.entity.ImGroup;
import com.fenlatro.app.im.pojo.GroupArticleBean;
import com.fenlatro.app.im.pojo.GroupInvitateInfo;
import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.app.pojo.ResultList;
import com.fenlatro.app.im.model.entity.TencentSignBean;
import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;
import com.fenlatro.app.im.pojo.redpacket.RedPactetRList;
import com.fenlatro.app.im.pojo.redpacket.RedPactetSList;
import com.fenlatro.app.im.pojo.redpacket.RedPaketSBack;
import com.fenlatro.app.im.pojo.redpacket.TransferInfo;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.cart.ParamsSigner;
import app.network.ApiClientProvider;
import app.network.ApiService;
import client.core.app.im.callback.DataCallback;
import module.shared.core.im.AppSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.im.api.v2.message.MessageSenderImpl;

/**
 * The IM data gateway: sends chat messages through the message store (MessageSenderImpl).
 */
public class FriendRepository extends MessageSenderImpl {

    /**
     * Created eagerly when the class loads; getInstance always returns this one.
     */
    public static final FriendRepository instance = new FriendRepository();

    public static FriendRepository getInstance() {
        return instance;
    }

    public void sendVoiceMessage(int chatType, String toId, String filePath, int length) {
        // A null path, or one that isn't an existing regular file, sends nothing and reports
        // nothing.
        if (filePath == null || !new File(filePath).isFile()) {
            return;
        }
        MessageBody body = new MessageBody();
        // The body carries the local file and the length exactly as the caller gave it.
        body.localUrl = filePath;
        body.length = length;
        dispatchMessage(chatType, XsyMessage.createSendMessage(XsyMessage.Type.VOICE, toId, body));
    }

    public void sendVideoMessage(int chatType, String toId, String videoPath, String thumbnail, int videoLength) {
        // Same file check as for voice; the thumbnail is set on the body after the message is
        // created.
        if (videoPath == null || !new File(videoPath).isFile()) {
            return;
        }
        XsyMessage m = XsyMessage.createVideoSendMessage(videoPath, videoLength, toId);
        m.getBody().thumbnailUrl = thumbnail;
        dispatchMessage(chatType, m);
    }

    public void sendGenericFileMessage(int chatType, String toId, String filePath) {
        // Delegates to the inherited sendFileMessage with the same arguments.
        sendFileMessage(chatType, toId, filePath);
    }

    /** The red packet message: its greeting as text, the packet id as CUSTOM_MSG_ID. */
    public void sendRedPacketMessage(int chatType, String toId, String greeting, String packetId) {
        // Sent as an ordinary text message; the two attributes mark it as a packet and carry its
        // id.
        XsyMessage m = XsyMessage.createTxtSendMessage(greeting, toId);
        m.setAttribute("MSG_TYPE", "READ_PACKET");
        m.setAttribute("CUSTOM_MSG_ID", packetId);
        dispatchMessage(chatType, m);
    }

    /** A local notice that the peer has blocked the user. */
    public void sendBlockMessage(int chatType, String toId, String text) {
        // Delegates to the inherited sendLocalNotice.
        sendLocalNotice(chatType, toId, text);
    }

    /** Posts signed params to an IM path; the envelope's data (status 1) goes to the callback, else its info as an error. */
    public <T> void fetch(String path, Map<String, Object> params, Type type, DataCallback<T> callback) {
        // Params are signed before posting, and the Retrofit service is created anew on every
        // call. Because the callback is a DisposableObserver, disposing it drops a pending answer.
        ApiClientProvider.getInstance().getRetrofit().create(ApiService.class).post(path, new ParamsSigner().sign(params))
                .map(body -> {
                    JsonElement data = body.get("data");
                    // Fails unless status is present and equal to 1 and data is present and not
                    // JSON null. The error message is info, or the path when info is missing.
                    // {"status":0,"info":"busy"} reaches onError with "busy", while {"status":1}
                    // alone fails with the path. A status that can't be read as an int throws
                    // inside map and lands in onError too.
                    if (!body.has("status") || body.get("status").getAsInt() != 1 || data == null || data.isJsonNull()) {
                        JsonElement info = body.get("info");
                        throw new RuntimeException(info == null || info.isJsonNull() ? path : info.getAsString());
                    }
                    // Data is decoded to the given type, so list results need a TypeToken type
                    // rather than a raw class.
                    return ApiClientProvider.getInstance().getGson().<T>fromJson(data, type);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Reads the arguments in pairs: params("group_id", "7", "state", 1) gives {group_id=7,
     * state=1}. No arguments give an empty map, and a repeated key keeps its last value. An odd
     * count throws ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    public static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public void getFriends(DataCallback<List<Friends>> callback) {
        // The anonymous TypeToken subclass keeps List<Friends> at runtime for Gson. An empty
        // result must come back as [], since null data fails.
        fetch("im/friend/list", params(), new TypeToken<List<Friends>>() {}.getType(), callback);
    }

    public void getNewFriends(DataCallback<List<AddNewFriends>> callback) {
        // Sent with an empty param map, as are the other calls here that take no arguments.
        fetch("im/friend/requests", params(), new TypeToken<List<AddNewFriends>>() {}.getType(), callback);
    }

    public void loadFans(DataCallback<List<Friends>> callback) {
        // Fans and followed users decode to the same Friends list type.
        fetch("im/fans/list", params(), new TypeToken<List<Friends>>() {}.getType(), callback);
    }

    public void loadFocus(DataCallback<List<Friends>> callback) {
        fetch("im/focus/list", params(), new TypeToken<List<Friends>>() {}.getType(), callback);
    }

    public void getFriendInfo(String account, DataCallback<Friends> callback) {
        // The account goes under the "account" key, and the answer decodes to one Friends.
        fetch("im/friend/info", params("account", account), Friends.class, callback);
    }

    public void updateRemark(Friends friends, String remarkName, DataCallback<Boolean> callback) {
        // Only the account is read from friends; the server's Boolean answer goes to callback.
        fetch("im/friend/remark", params("account", friends.account, "remark_name", remarkName), Boolean.class, callback);
    }

    public void getBlackList(DataCallback<List<BlackUser>> callback) {
        // Blocked users decode to a BlackUser list.
        fetch("im/blacklist", params(), new TypeToken<List<BlackUser>>() {}.getType(), callback);
    }

    public void getShareData(DataCallback<ShareData> callback) {
        fetch("im/share/data", params(), ShareData.class, callback);
    }

    public void getGroupInfo(String groupId, DataCallback<ImGroup> callback) {
        // Also the first step of getNameIco for groups.
        fetch("im/group/info", params("group_id", groupId), ImGroup.class, callback);
    }

    /** What a conversation shows: a group's name and logo, else the friend's remark (or nickname) and avatar. */
    public void getNameIco(String id, boolean group, DataCallback<NameIco> callback) {
        if (group) {
            // The inner callbacks override only onResult, so a failed lookup is just logged and
            // callback never hears back.
            getGroupInfo(id, new DataCallback<ImGroup>() {
                @Override
                public void onResult(ImGroup g) {
                    callback.onResult(nameIco(g.groupName, g.groupLogo));
                }
            });
        } else {
            getFriendInfo(id, new DataCallback<Friends>() {
                @Override
                public void onResult(Friends f) {
                    // An empty or null remark falls back to the nickname.
                    callback.onResult(nameIco(!TextUtils.isEmpty(f.remarkName) ? f.remarkName : f.nickName, f.avatar));
                }
            });
        }
    }

    private static NameIco nameIco(String name, String ico) {
        NameIco n = new NameIco();
        n.name = name;
        n.ico = ico;
        return n;
    }

    /** Friends to pick as group members whose name or account holds the keyword. */
    public void getGroupMembers(String keyword, DataCallback<List<Friends>> callback) {
        // Only the keyword is sent; no group id goes with it.
        fetch("im/group/members", params("keyword", keyword), new TypeToken<List<Friends>>() {}.getType(), callback);
    }

    public void getGroupTags(String groupId, DataCallback<List<String>> callback) {
        // Tags decode to plain strings.
        fetch("im/group/tags", params("group_id", groupId), new TypeToken<List<String>>() {}.getType(), callback);
    }

    public void getGroupArticles(Map<String, String> query, DataCallback<ResultList<GroupArticleBean>> callback) {
        // Copies the String query into an Object map for fetch, so the caller's map is not passed
        // on.
        fetch("im/group/articles", new HashMap<String, Object>(query), new TypeToken<ResultList<GroupArticleBean>>() {}.getType(), callback);
    }

    public void getGroupInviteInfo(String groupId, DataCallback<GroupInvitateInfo> callback) {
        fetch("im/group/invite_info", params("group_id", groupId), GroupInvitateInfo.class, callback);
    }

    public void auditGroupInvite(String groupId, int state, DataCallback<ImGroup> callback) {
        // state goes as a number beside the group id; the answer decodes to ImGroup.
        fetch("im/group/audit", params("group_id", groupId, "state", state), ImGroup.class, callback);
    }

    public void createGroup(String name, String intro, String avatar, String accounts, DataCallback<ImGroup> callback) {
        // accounts is one string sent as given, and group_logo takes the avatar argument.
        fetch("im/group/create", params("group_name", name, "intro", intro, "group_logo", avatar, "accounts", accounts), ImGroup.class, callback);
    }

    public void addGroupMembers(String groupId, String accounts, int type, DataCallback<ImGroup> callback) {
        // type goes as a number alongside the accounts string.
        fetch("im/group/add_members", params("group_id", groupId, "accounts", accounts, "type", type), ImGroup.class, callback);
    }

    public void updateGroupMember(String account, String groupId) {
        // Fire and forget: the answer is ignored and a failure is only logged.
        fetch("im/group/update_member", params("account", account, "group_id", groupId), Object.class, new DataCallback<Object>() {
            @Override
            public void onResult(Object result) {
            }
        });
    }

    public void getMyGroups(String type, DataCallback<List<ImGroup>> callback) {
        // type is a string here, while getAllGroups pages with a number.
        fetch("im/group/mine", params("type", type), new TypeToken<List<ImGroup>>() {}.getType(), callback);
    }

    public void getAllGroups(int page, DataCallback<List<ImGroup>> callback) {
        fetch("im/group/all", params("page", page), new TypeToken<List<ImGroup>>() {}.getType(), callback);
    }

    /** Sets one field (remark_name, relation, is_bother, is_shield) of the user's contact; the server answers the contact. is_bother also (un)mutes the conversation here. */
    public void updateFriend(String account, String field, Object value, DataCallback<Friends> callback) {
        // Mutes locally before the request, whatever its outcome. A value of 1 or "1" mutes;
        // anything else unmutes, including Boolean true, which prints as "true".
        if ("is_bother".equals(field)) AppSession.getInstance().mute(account, "1".equals(String.valueOf(value)));
        fetch("im/friend/update", params("account", account, "field", field, "value", value), Friends.class, callback);
    }

    /** Red packets: create an unpaid packet order (count 1 for a person; equal = same share each). */
    public void createRedPacket(String toId, int isGroup, String greeting, float amount, int count, int equal, DataCallback<RedPaketSBack> callback) {
        // All arguments go as given, amount as a float; the answer decodes to RedPaketSBack.
        fetch("im/redpacket/create", params("to_id", toId, "is_group", isGroup, "greeting", greeting, "amount", amount, "count", count, "equal", equal), RedPaketSBack.class, callback);
    }

    public void getRedPacketInfo(String packetId, DataCallback<RedPacketInfo> callback) {
        // Looks the packet up by its id alone.
        fetch("im/redpacket/info", params("id", packetId), RedPacketInfo.class, callback);
    }

    /** Draws a share of the packet: true when the user got money. */
    public void openRedPacket(String packetId, DataCallback<Boolean> callback) {
        fetch("im/redpacket/open", params("id", packetId), Boolean.class, callback);
    }

    public void getSentRedPackets(long before, int page, DataCallback<RedPactetSList> callback) {
        // before is sent under "time", together with page.
        fetch("im/redpacket/sent", params("time", before, "page", page), RedPactetSList.class, callback);
    }

    public void getReceivedRedPackets(long before, int page, DataCallback<RedPactetRList> callback) {
        fetch("im/redpacket/received", params("time", before, "page", page), RedPactetRList.class, callback);
    }

    /** Transfers: create an unpaid transfer order to account. */
    public void createTransfer(String account, String amount, String remark, DataCallback<RedPaketSBack> callback) {
        // The amount travels as the caller's string, unlike the red packets' float, and the answer
        // reuses the RedPaketSBack type.
        fetch("im/transfer/create", params("to_id", account, "amount", amount, "remark", remark), RedPaketSBack.class, callback);
    }

    public void getTransferInfo(String transferId, DataCallback<TransferInfo> callback) {
        // Same id-only shape as the packet lookup, decoded as TransferInfo.
        fetch("im/transfer/info", params("id", transferId), TransferInfo.class, callback);
    }

    /** Accepts (state 1) or rejects (state 2) a transfer. */
    public void answerTransfer(String transferId, int state, DataCallback<Boolean> callback) {
        fetch("im/transfer/answer", params("id", transferId, "state", state), Boolean.class, callback);
    }

    /** Members of a group whose name holds keyword ("" = all). */
    public void getGroupMemberList(String groupId, String keyword, DataCallback<List<GroupMember>> callback) {
        // keyword is sent even when empty; loadMembersInto relies on that for the full list.
        fetch("im/group/member_list", params("group_id", groupId, "keyword", keyword), new TypeToken<List<GroupMember>>() {}.getType(), callback);
    }

    /** Refills members with the group's members matching keyword, then runs done. */
    public DataCallback<List<GroupMember>> loadMembersInto(String groupId, String keyword, List<GroupMember> members, Runnable done) {
        // On success it replaces the list's contents, then runs done on the main thread. On
        // failure both members and done are left alone.
        DataCallback<List<GroupMember>> callback = new DataCallback<List<GroupMember>>() {
            @Override
            public void onResult(List<GroupMember> result) {
                members.clear();
                members.addAll(result);
                done.run();
            }
        };
        getGroupMemberList(groupId, keyword, callback);
        // Returned so the caller can dispose it and drop a late answer.
        return callback;
    }

    public void deleteGroupMembers(String groupId, String accounts, DataCallback<ImGroup> callback) {
        // accounts is one string sent as given; the answer decodes to ImGroup.
        fetch("im/group/del_members", params("group_id", groupId, "accounts", accounts), ImGroup.class, callback);
    }

    public void transferGroupOwner(String groupId, String account, DataCallback<ImGroup> callback) {
        fetch("im/group/transfer", params("group_id", groupId, "account", account), ImGroup.class, callback);
    }

    /** A member of the group, for names in the chat. */
    public void getGroupMember(String groupId, String account, DataCallback<GroupMember> callback) {
        // Both ids go with the request; the answer decodes to one GroupMember.
        fetch("im/group/member", params("group_id", groupId, "account", account), GroupMember.class, callback);
    }

    /** The call signature of the user for the audio/video call screen. */
    public void getTencentSign(String userId, DataCallback<TencentSignBean> callback) {
        // userId travels under the "uid" key.
        fetch("im/tencent/sign", params("uid", userId), TencentSignBean.class, callback);
    }

    /** Users whose name or account matches the keyword. */
    public void searchUsers(String keyword, DataCallback<List<Friends>> callback) {
        // Same keyword key and Friends list type as getGroupMembers, but on the user search path.
        fetch("im/user/search", params("keyword", keyword), new TypeToken<List<Friends>>() {}.getType(), callback);
    }

    /** Sets one field of a group for the signed-in user (group_name, group_logo, auth, auth_see, is_bother, is_shield, nickname, leave, dismiss); the server answers the group. */
    public void updateGroup(String groupId, String field, Object value, DataCallback<ImGroup> callback) {
        // Same local mute rule as updateFriend, keyed by the group id.
        if ("is_bother".equals(field)) AppSession.getInstance().mute(groupId, "1".equals(String.valueOf(value)));
        fetch("im/group/update", params("group_id", groupId, "field", field, "value", value), ImGroup.class, callback);
    }

    /** Follows the user: the friend request, or its acceptance when the user follows back; the answer carries the relation. */
    public void addFriend(String account, DataCallback<Friends> callback) {
        // Only the account is sent; the relation comes back inside the Friends answer.
        fetch("im/friend/add", params("account", account), Friends.class, callback);
    }

    /** Stops following the user (withdraws the request). */
    public void cancelFocus(String account, DataCallback<Friends> callback) {
        // Same request shape and answer type as addFriend, on the cancel path.
        fetch("im/focus/cancel", params("account", account), Friends.class, callback);
    }

    /** Every group whose name holds the keyword (or whose id it is), with the user's membership. */
    public void searchGroups(String keyword, DataCallback<List<ImGroup>> callback) {
        // An answer with null data fails in fetch, so a search with no hits must come back as an
        // empty list.
        fetch("im/group/search", params("keyword", keyword), new TypeToken<List<ImGroup>>() {}.getType(), callback);
    }
}
