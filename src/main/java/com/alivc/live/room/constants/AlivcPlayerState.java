/*
 * Enumerates player states with integer codes 0 to 4 and converts a code back to its state.
 */
package com.alivc.live.room.constants;

/**
 * 直播播放状态
 */
public enum  AlivcPlayerState {
    /**
     * 初始状态
     */
    IDLE(0),
    /**
     * 初始化完成
     */
    PREPARED(1),
    /**
     * 正在播放
     */
    PLAYING(2),
    /**
     * 停止中
     */
    STOPPED(3),
    /**
     * 暂停播放
     */
    PAUSED(4);

    public int state;

    private AlivcPlayerState (int state){
        this.state = state;
    }

    /**
     * Scans the states by code; any code outside 0 to 4, such as 7 or -1, falls back to IDLE.
     */
    public static AlivcPlayerState getPlayerState(int state){
        for(AlivcPlayerState playerState : values()){
            if(playerState.state == state){
                return playerState;
            }
        }

        return IDLE;
    }
}
