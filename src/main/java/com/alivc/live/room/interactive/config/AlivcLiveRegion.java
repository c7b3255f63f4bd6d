/*
 * Lists service regions and holds custom IM and live host strings, which only the user-defined
 * region accepts.
 */
package com.alivc.live.room.interactive.config;

public enum AlivcLiveRegion {

    /**
     * 上海
     */
    REGION_SHANGHAI(0),

    /**
     * 新加坡
     */
    REGION_SINGAPORE(1),

    /**
     * 用户自定义host
     */
    REGION_USERDEFINE(2);

    /**
     * Host fields stay null until set; as enum fields, one copy is shared by every user of the
     * constant in the process.
     */
    public String mIMHost;
    public String mLvbHost;
    public int mRank;

    AlivcLiveRegion(int rank) {
        this.mRank = rank;
    }

    public String getUserDefineIMHost() {
        return mIMHost;
    }

    public String getUserDefineLvbHost() {
        return mLvbHost;
    }

    /**
     * Compares rank codes so that the setters act only on REGION_USERDEFINE; calls on the other
     * regions change nothing.
     */
    public void setUserDefineIMHost(String host){
        if (mRank == REGION_USERDEFINE.mRank) {
            mIMHost = host;
        }
    }
    public void setUserDefineLvbHost(String host){
        if (mRank == REGION_USERDEFINE.mRank) {
            mLvbHost = host;
        }
    }
}
