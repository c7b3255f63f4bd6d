/*
 * Maps message event kinds to the string names that identify them, covering chat, likes, room
 * joins, bans, kicks, and stream and mic changes.
 */
package com.alivc.message.constant;

public enum  AlivcMsgEventName {
    /**
     * The names mix two forms: plain words for chat-side events and a yun_ prefix for room and
     * stream events. getMsgEventName returns this string, not the constant's name.
     */
    MSG_CUSTOM("Custom"),                                 //用户自定义信息
    MSG_USER_JION_ROOM("JoinRoom"),                        //用户进出房间
    MSG_ALLOW_USER_SEND_MSG("lift_ban_speak"),             //用户解除禁言
    MSG_FORBID_USER_SEND_MSG("chat_ban_speak"),            //禁言用户
    MSG_COMMON_CHAT("chat"),                              //公开聊天消息
    MSG_LIKE("dig"),                                      //点赞消息

    MSG_ROOM_USER_KICKOUT("yun_room_user_kickout"),        //踢人消息
    MSG_STREAM_STATE_CHANGE("yun_stream_state_change"),    //开播／停播消息
    MSG_MIC_CHANGE("yun_mic_change"),                      //上下麦消息
    MSG_MIC_LIST_CHANGE("yun_mic_list_change"),                      //连麦模式下，直播间麦位信息（全量）发生变化
    MSG_ROOM_USER_FORBID_LIVE("yun_room_user_forbid_live");  //用户被封的消息

    public String getMsgEventName() {
        return msgSysType;
    }

    public String msgSysType;
    private AlivcMsgEventName(String msgName) {
        this.msgSysType = msgName;
    }
}
