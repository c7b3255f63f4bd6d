/*
 * Room lifecycle states numbered 0 to 9 in declaration order, so mStatus matches ordinal().
 */
package com.alivc.live.room;

/**
 * 直播状态定义
 */
public  enum AlivcLiveRoomStatus {
    /**
     *  初始态
     */
    ROOM_IDLE(0),
    /**
     * 引擎初始化后的状态
     */
    ROOM_INITED(1),
    /**
     * 预览中
     */
    ROOM_PREVIEWING(2),
    /**
     * 预览后
     */
    ROOM_PREVIEWED(3),
    /**
     * 进房间中
     */
    ROOM_ENTERING(4),
    /**
     * 进房后
     */
    ROOM_ENTERED(5),
    /**
     * 开始推流
     */
    ROOM_STARTPUSHING(6),
    /**
     * 开始拉流
     */
    ROOM_STARTPLAYING(7),
    /**
     * 连麦状态
     */
    ROOM_UPMICING(8),
    /**
     * 开始直播
     */
    ROOM_STARTED(9)

    ;

    /**
     * Public and not final, so writing it changes the value that every holder of this shared
     * constant sees.
     */
    public int mStatus;

    private AlivcLiveRoomStatus(int status){
        mStatus=status;
    }

    public int getStatus(){
        return mStatus;
    }
}
