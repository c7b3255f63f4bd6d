/*
 * Two room control states whose codes 0 and 1 match their ordinal(); getControlStatus returns that
 * int.
 */
package com.alivc.live.room;

/**
 * 房间控制状态
 */
public enum AlivcRoomControlStatus {
    /**
     * 发消息，禁言都可执行
     */
    RoomControlStatusAllow(0),
    /**
     * 禁止状态 不可发消息，禁言
     */
    RoomControlStatusForbid(1)

    ;

    public int mControlStatus;

    private AlivcRoomControlStatus(int controlStatus){
        mControlStatus = controlStatus;
    }

    public int getControlStatus(){
        return mControlStatus;
    }
}
