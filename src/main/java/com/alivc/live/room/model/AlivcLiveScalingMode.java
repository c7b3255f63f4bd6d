/*
 * Defines the two aspect-preserving scaling modes, fit with possible black borders or cropped
 * fill, with codes 0 and 1.
 */
package com.alivc.live.room.model;

public enum AlivcLiveScalingMode {

    /**
     * 保持比例，不裁剪，可能会有黑边
     */
    AlivcLiveScalingModeAspectFit (0),

    /**
     * 保持比例，裁剪画面
     */
    AlivcLiveScalingModeAspectFitWithCropping (1);

    public int mode;
    private AlivcLiveScalingMode(int mode){
        this.mode = mode;
    }

    public int getScalingMode(){
        return mode;
    }
}
