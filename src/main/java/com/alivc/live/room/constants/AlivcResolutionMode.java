/*
 * Lists output resolutions from 180P to 720P, each with an index code and a display label.
 */
package com.alivc.live.room.constants;

/**
 * 分辨率模式
 */
public enum AlivcResolutionMode {
    RESOLUTION_180P(0, "180P"),
    RESOLUTION_240P(1, "240P"),
    RESOLUTION_360P(2, "360P"),
    RESOLUTION_480P(3, "480P"),
    RESOLUTION_540P(4, "540P"),
    RESOLUTION_720P(5, "720P");

    public String mResolutionDesp;
    /**
     * Index code 0 to 5, rising with resolution; it equals the constant's ordinal.
     */
    public int resolution;
    AlivcResolutionMode (int resolution,String desp){
        this.mResolutionDesp = desp;
        this.resolution = resolution;
    }
}
