package com.alivc.live.room.config;

/**
 * 摄像头类型
 */
public enum AlivcCameraType {
    // 前置摄像头
    FRONT,
    // 后置摄像头
    BACK
}
