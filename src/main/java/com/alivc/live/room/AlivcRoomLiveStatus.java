/*
 * Three live states coded 0, 1 and 2 in declaration order; getLiveStatus returns that code, which
 * equals ordinal().
 */
package com.alivc.live.room;

/**
 * 直播间状态
 */
public  enum AlivcRoomLiveStatus {
    /**
     * 已经关播
     */
    AlivcRoomLiveStatusClose(0),
    /**
     * 推流中，直播
     */
    AlivcRoomLiveStatusOn(1),
    /**
     * 直播中断
     */
    AlivcRoomLiveStatusInterrupt(2)

    ;

    public int mLiveStatus;

    private AlivcRoomLiveStatus(int liveStatus){
        mLiveStatus =liveStatus;
    }

    public int getLiveStatus(){
        return mLiveStatus;
    }
}
