/*
 * Lists beauty filter levels, each paired with an integer code from 0 (off) to 5 held in a public
 * field.
 */
package com.alivc.live.room.constants;

/**
 * 美颜等级
 */
public enum AlivcBeautyMode {

    // 关闭美颜功能
    BEAUTY_LEVEL_NONE(0),
    // 美颜功能级别1
    BEAUTY_LEVEL_STANDARD(1),
    // 美颜功能级别2
    BEAUTY_LEVEL_PROFESSIONAL(2),
    // 自定义美颜回调功能级别CPU版
    BEAUTY_LEVEL_CUSTOM_CPU(3),
    // 自定义美颜回调功能级别GPU版
    BEAUTY_LEVEL_CUSTOM_GPU(4),
    // 自定义美颜回调功能级别既有CPU也有GPU版
    BEAUTY_LEVEL_CUSTOM_CPU_GPU(5);

    /**
     * Integer code for the level; codes run 0 to 5 in declaration order.
     */
    public int beautyMode;

    private AlivcBeautyMode(int mode){
        this.beautyMode = mode;
    }
}
