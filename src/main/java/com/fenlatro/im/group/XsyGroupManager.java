/*
 * Wraps the jaxmpp multi-user-chat modules taken from the ChatManager's client to join, create,
 * administer, leave and destroy group rooms, and fans group events out to registered GroupListener
 * objects. Room operations convert caller ids with JidUtils (toRoomJid for rooms, toUserJid for
 * members) and fetch the JaxmppCore from xmppService, stopping with a debug log when it is null.
 * Operations on existing rooms then look the room up through MucModule.getRoom before acting
 * through MucRoomModule. joinRoom, createGroup and addMembers catch JaxmppException and log it,
 * while the admin, removal, leave and destroy calls let it reach the caller. The shared state is
 * the synchronized listener list, which the notify methods iterate while holding its lock.
 */
package com.fenlatro.im.group;

import android.text.TextUtils;
import android.util.Log;

import com.fenlatro.im.chat.XsyImConversation;

import app.util.LogUtils;
import core.shop.chat.ChatManager;
import app.core.im.ErrorCallback;
import app.core.im.group.GroupCreateOptions;
import app.core.im.group.GroupInfo;
import app.core.im.group.GroupListener;
import app.core.im.muc.MucRoomModule;
import app.core.im.manager.GroupManagerBase;
import app.core.im.util.JidUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.JaxmppCore;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.muc.MucModule;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;

/**
 * 具体实现的是 XsyIM Xmpp的群聊操作。
 */

public class XsyGroupManager extends GroupManagerBase {

    private static final String TAG = "logXsyGroupManager";


    /**
     * 群组样式
     */
    public enum EMGroupStyle{
        // 私有群只有group owner可以添加群成员
        EMGroupStylePrivateOnlyOwnerInvite,
        //私有群group member也可以添加群成员
        EMGroupStylePrivateMemberCanInvite,
        // 公开群需要拥有者同意才可加入
        EMGroupStylePublicJoinNeedApproval,
        // 公开群直接可加入，不需要拥有者处理
        EMGroupStylePublicOpenJoin,
    }

    /**
     * Registered group listeners, wrapped by Collections.synchronizedList; single calls lock
     * internally, but iteration is only safe while holding the list's own monitor, which is why
     * every notify method synchronizes on it, and outside code iterating this public field must
     * lock it the same way.
     */
    public List<GroupListener> listeners;

    /**
     * Source of the jaxmpp client, the resource used as room nickname and owner, the conversation
     * store and the service listener; set once in the constructor.
     */
    public ChatManager xmppService;

    /**
     * Calls initialize on the chat manager first, then builds the listener list, then hands the
     * manager's service listener to register from the base class; xmppservice must not be null
     * since it is dereferenced at once.
     */
    public XsyGroupManager(ChatManager xmppservice) {
        this.xmppService = xmppservice;
        //初始化chat会话会话列表
        this.xmppService.initialize();
        listeners = Collections.synchronizedList(new ArrayList<GroupListener>());
        register(this.xmppService.getServiceListener());
    }

    @Override
    public void onServiceConnected() {
        LogUtils.debug(TAG, "onXMPPServiceConnected()");
    }

    @Override
    public void onServiceDisconnected() {
        LogUtils.debug(TAG, "onXMPPServiceDisconnected()");
    }

    /**
     * 加入某个房间
     */
    public void joinRoom(String roomId){
        // roomId is turned into a room JID string and parsed as a BareJID so its local part and
        // domain can be passed separately to MucModule.join, with the client's resource as
        // nickname. Failures are logged, not thrown, so callers get no signal that the join
        // failed.
        BareJID roomJid = BareJID.bareJIDInstance(JidUtils.toRoomJid(roomId));
        JaxmppCore jaxmppCore = xmppService.getJaxmpp();
        if (jaxmppCore == null){
            LogUtils.debug(TAG, "jaxmpp is null !");
            return;
        }
        MucModule mucModule = jaxmppCore.getModule(MucModule.class);
        try {
            mucModule.join(roomJid.getLocalpart(), roomJid.getDomain(), xmppService.getResource());
        } catch (JaxmppException e) {
            LogUtils.logError(TAG, "Can't join to MUC", e);
        }
    }


    /**
     * 让自己加入多个房间
     */
    public void joinRooms(List<String> roomIds){
        // Null or empty lists are ignored; otherwise rooms are joined one by one in list order,
        // and since a failing join only logs, later rooms are still tried.
        if (roomIds != null && roomIds.size() > 0){
            for (int i = 0; i < roomIds.size(); i++){
                String roomId = roomIds.get(i);
                joinRoom(roomId);
            }
        }
    }

    /**
     * 创建群组
     * 加入房间，然后添加群成员
     */
    public GroupInfo createGroup(final String roomId, String groupName, String[] memberJids, String reason, GroupCreateOptions options) {

        if(options == null){
            options = new GroupCreateOptions();
            EMGroupStyle groupStyle = EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
        }

        String roomJid = null;
        BareJID roomBaseJid;

        // An empty or null roomId ends the call with null before any network work; other ids are
        // mapped to a full room JID, which later becomes the group id.
        if (TextUtils.isEmpty(roomId)) {
            return null;
        } else {
            roomJid = JidUtils.toRoomJid(roomId);
        }

        roomBaseJid = BareJID.bareJIDInstance(roomJid);
        Room joinedRoom = null;

        // 创建群聊
        JaxmppCore jaxmppCore = xmppService.getJaxmpp();
        if (jaxmppCore == null){
            LogUtils.debug(TAG, "jaxmpp is null !");
            return null;
        }
        MucModule mucModule = jaxmppCore.getModule(MucModule.class);
        try {
            // If the join throws, null is returned, as for the other failures above.
            joinedRoom = mucModule.join(roomBaseJid.getLocalpart(), roomBaseJid.getDomain(), xmppService.getResource());
        } catch (JaxmppException e) {
            LogUtils.logError(TAG, "Can't join to MUC", e);
            return null;
        }
        // The returned group id is the full room JID from toRoomJid, not the caller's roomId, and
        // the owner is recorded as the client's resource, the same value used as the join
        // nickname.
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setGroupId(roomJid);
        groupInfo.setOwner(xmppService.getResource());
        groupInfo.setRoom(joinedRoom);

        // 添加群成员
        addMembers(roomJid, memberJids);
        return groupInfo;
    }

    /**
     * Reports code 303 and a fixed message through the callback when one is given; a null callback
     * makes the call a no-op.
     */
    public void unsupportedDeleteCallback(String groupId, ErrorCallback errorCallback) {
        if (errorCallback != null) {
            errorCallback.onError(303, "No support this operation!");
        }
    }

    /**
     * Same behaviour as unsupportedDeleteCallback: code 303 to a non-null callback, nothing
     * otherwise.
     */
    public void unsupportedCreateCallback(String groupName, ErrorCallback errorCallback) {
        if (errorCallback != null) {
            errorCallback.onError(303, "No support this operation!");
        }
    }

    /**
     * 添加群成员 共有
     * 可以被 （1 创建群成员接口 createGroup 回调） （2 添加群成员接口 addMembers 回调）   使用
     */
    public void addMembers(String roomId, String[] saveMemberArray) {
        // saveMemberArray is copied into a list first, so a null array throws before the jaxmpp
        // check; an empty array leads to the room==null log branch even when the room exists.
        List<String> memberList = new ArrayList<>();
        Collections.addAll(memberList, saveMemberArray);

        JaxmppCore jaxmppCore = xmppService.getJaxmpp();
        if (jaxmppCore == null){
            LogUtils.debug(TAG, "jaxmpp is null !");
            return;
        }
        String roomJid = JidUtils.toRoomJid(roomId);
        MucModule mucModule = jaxmppCore.getModule(MucModule.class);
        MucRoomModule mucRoomModule =  jaxmppCore.getModule(MucRoomModule.class);
        Room room = null;

        room = mucModule.getRoom(BareJID.bareJIDInstance(roomJid));
        List<JID> jidList = new ArrayList<>();
        if (room != null && memberList.size() > 0) {
            for (int i = 0; i < memberList.size(); i++) {
                // Each member id becomes a user JID via JidUtils.toUserJid; for example, two ids
                // give a two-entry jidList passed together in a single addMembers call with an
                // empty reason.
                jidList.add(JID.jidInstance(JidUtils.toUserJid(memberList.get(i))));
            }
            try {
                mucRoomModule.addMembers(room, jidList, "");
            } catch (JaxmppException e) {
                // The exception is printed and logged but not rethrown, so createGroup still
                // returns its GroupInfo.
                e.printStackTrace();
                LogUtils.debug(TAG, e.toString());
            }
        } else {
            LogUtils.debug(TAG, "room==null");
        }
    }

    /**
     * 添加管理员
     */
    public void addAdmin(String roomId, String addAdminId) throws JaxmppException{
        // Unlike addMembers, a JaxmppException from MucRoomModule.addAdmin reaches the caller. A
        // null client or empty id only logs; a missing module or a room not returned by getRoom
        // ends the call silently.
        JaxmppCore jaxmppCore = xmppService.getJaxmpp();
        if (jaxmppCore == null){
            LogUtils.debug(TAG, "jaxmpp is null !");
            return;
        }
        if (!TextUtils.isEmpty(addAdminId)){
            JID jid = JID.jidInstance(JidUtils.toUserJid(addAdminId));
            String roomJid = JidUtils.toRoomJid(roomId);
            MucModule mucModule = jaxmppCore.getModule(MucModule.class);
            MucRoomModule mucRoomModule =  jaxmppCore.getModule(MucRoomModule.class);
            if (mucModule != null && mucRoomModule != null) {
                Room room = mucModule.getRoom(BareJID.bareJIDInstance(roomJid));
                if (room != null ) {
                    mucRoomModule.addAdmin(room, jid);
                }
            }
        }else {
            LogUtils.debug(TAG, "onweId is null !");
        }
    }


    /**
     * 销毁群
     */
    public void destroyGroup(String roomId) throws JaxmppException {
        // The room is destroyed on the server first, then its local conversation messages are
        // cleared and listeners are told it was removed; if destroy throws, the exception
        // propagates and neither the cleanup nor the notification happens.
        JaxmppCore jaxmpp = xmppService.getJaxmpp();
        if (jaxmpp == null){
            LogUtils.debug(TAG, "jaxmpp is null !");
            return;
        }
        String roomJid = JidUtils.toRoomJid(roomId);
        MucModule mucModule = jaxmpp.getModule(MucModule.class);
        MucRoomModule mucRoomModule =  jaxmpp.getModule(MucRoomModule.class);
        if (mucModule != null && mucRoomModule != null) {
            Room room = mucModule.getRoom(BareJID.bareJIDInstance(roomJid));
            if (room != null){
                mucRoomModule.destroy(room);
                // 退群时，移除与群聊有关的资源
                clearConversation(room);

                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setRoom(room);
                // The group id comes from the room's own JID; notifyGroupUpdate converts it with
                // JidUtils.toGroupId, and destroy=true selects onGroupRemoved.
                groupInfo.setGroupId(room.getRoomJid().toString());
                notifyGroupUpdate(groupInfo,true);
            } else {
                LogUtils.debug(TAG, "destroyGroup room == null");
            }
        }
    }


    /**
     * 清空该群聊的会话记录
     *
     * @param room 群聊房间
     */
    public final void clearConversation(Room room) {
        // Only the stored messages of the room's conversation are cleared, found by the room JID
        // string; a room with no stored conversation is left alone.
        if (room == null) {
            Log.w(TAG, "room is null or not joined");
            return;
        }

        XsyImConversation conversation = xmppService.getConversationStore().getConversation(room.getRoomJid().toString());
        if (conversation != null) {
            conversation.clearMessages();
        }
    }



    /**
     * 退出群聊
     */
    public void leaveGroup(String roomId) throws JaxmppException {
        // The local conversation is cleared before leave is sent, so if leave throws the messages
        // are already gone. A room not returned by getRoom makes the call return without clearing
        // anything, and no listener is notified on leave.
        JaxmppCore jaxmpp = xmppService.getJaxmpp();
        if (jaxmpp == null){
            LogUtils.debug(TAG, "jaxmpp is null !");
            return;
        }
        String roomJid = JidUtils.toRoomJid(roomId);
        MucModule mucModule = jaxmpp.getModule(MucModule.class);
        MucRoomModule mucRoomModule =  jaxmpp.getModule(MucRoomModule.class);
        if (mucModule != null && mucRoomModule != null) {
            Room room = mucModule.getRoom(BareJID.bareJIDInstance(roomJid));
            if (room == null) {
                return;
            }
            // 退群时，移除与群聊有关的资源
            clearConversation(room);
            mucRoomModule.leave(room);
        }
    }


    /**
     * 踢人出房间 超级管理员 群主  可以 让群成员自行退出群聊（其实也是移除对方）
     */
    public void removeMembers(String roomId, String[] delMembers) throws JaxmppException {
        JaxmppCore jaxmpp = xmppService.getJaxmpp();
        if (jaxmpp == null){
            LogUtils.debug(TAG, "jaxmpp is null !");
            return;
        }
        // Checked before the room lookup so an empty request does no work; all ids are then mapped
        // to user JIDs and removed together in one removeMembers call.
        if (delMembers == null || delMembers.length == 0) {
            LogUtils.debug(TAG, "delMembers is null !");
            return;
        }
        List<JID> jidList = new ArrayList<>();

        for (int i = 0; i < delMembers.length; i++) {
            jidList.add(JID.jidInstance(JidUtils.toUserJid(delMembers[i])));
        }

        String roomJid = JidUtils.toRoomJid(roomId);
        MucModule mucModule = jaxmpp.getModule(MucModule.class);
        MucRoomModule mucRoomModule =  jaxmpp.getModule(MucRoomModule.class);
        if (mucModule != null && mucRoomModule != null) {
            Room room = mucModule.getRoom(BareJID.bareJIDInstance(roomJid));
            if (room != null){
                mucRoomModule.removeMembers(room, jidList);
            }
        }
    }

    /**
     * 取消管理员
     */
    public void removeAdmin(String roomId, String removeAdminId)  throws JaxmppException{
        // Same guards and lookups as addAdmin, with errors from MucRoomModule.removeAdmin
        // propagating to the caller.
        JaxmppCore jaxmpp = xmppService.getJaxmpp();
        if (jaxmpp == null){
            LogUtils.debug(TAG, "jaxmpp is null !");
            return;
        }

        if (!TextUtils.isEmpty(removeAdminId)){
            JID jid = JID.jidInstance(JidUtils.toUserJid(removeAdminId));
            String roomJid = JidUtils.toRoomJid(roomId);
            MucModule mucModule = jaxmpp.getModule(MucModule.class);
            MucRoomModule mucRoomModule =  jaxmpp.getModule(MucRoomModule.class);
            if (mucModule != null && mucRoomModule != null) {
                Room room = mucModule.getRoom(BareJID.bareJIDInstance(roomJid));
                if (room != null){
                    mucRoomModule.removeAdmin(room, jid);
                }
            }
        }else {
            LogUtils.debug(TAG, "onweId is null !");
        }
    }

    /**
     * 通知群已更新或已移除
     */
    public void notifyGroupUpdate(GroupInfo roomHandler, boolean destroy) {
        // A null GroupInfo is ignored. For every listener the stored group id is converted with
        // JidUtils.toGroupId inside the try, and the second callback argument is always an empty
        // string.
        if (roomHandler == null)
            return;
        // The lock is held for the whole loop. Each listener is called in its own try, so an
        // exception from one listener does not skip the listeners after it.
        synchronized (listeners) {
            for (GroupListener l : listeners) {
                try {
                    String groupId = JidUtils.toGroupId(roomHandler.getGroupId());
                    if (!destroy) {
                        l.onGroupChanged(groupId, "");
                    } else {
                        l.onGroupRemoved(groupId, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通知群成员添加的方法
     */
    public void notifyMemberAdded(GroupInfo roomHandler, String member) {
        // The group id is passed as stored in GroupInfo, without the toGroupId conversion that
        // notifyGroupUpdate applies; a null roomHandler is not checked up front, so its exception
        // is caught and printed once per listener.
        synchronized (listeners) {
            for (GroupListener l : listeners) {
                try {
                    l.onMemberAdded(roomHandler.getGroupId(), member);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通知群成员移除的方法
     */
    public void notifyMemberRemoved(GroupInfo roomHandler, String member) {
        // Same pattern as notifyMemberAdded: raw group id, one try per listener, list lock held
        // across the loop.
        synchronized (listeners) {
            for (GroupListener l : listeners) {
                try {
                    l.onMemberRemoved(roomHandler.getGroupId(), member);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通知收到了群消息的方法
     */
    public void notifyGroupMessage(GroupInfo roomHandler, String from, String message) {
        // Same pattern as notifyMemberAdded, with the sender and message text passed through
        // unchanged.
        synchronized (listeners) {
            for (GroupListener l : listeners) {
                try {
                    l.onMessage(roomHandler.getGroupId(), from, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void addListener(GroupListener listener) {
        // Duplicates are skipped by the equals-based contains check, so adding the same listener
        // twice registers it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
