/*
 * Enumerates room lifecycle states from idle through initialized, entering, entered and leaving,
 * each with a code from 0 to 4.
 */
package com.alivc.live.room.interactive;

public enum AlivcInteractiveLiveRoomStatus {
    /**
     * 未开始状态
     */
    ROOM_IDLE(0),
    /**
     * 已初始化状态
     */
    ROOM_INITED(1),
    /**
     * 正在进入直播间状态
     */
    ROOM_STARTING(2),
    /**
     * 完成进入直播间状态
     */
    ROOM_STARTED(3),
    /**
     * 正在离开直播间状态
     */
    ROOM_STOPPING(4);

    /**
     * Status code, equal to the constant's ordinal.
     */
    public int mStatus;
    AlivcInteractiveLiveRoomStatus(int status){
        mStatus = status;
    }
}
