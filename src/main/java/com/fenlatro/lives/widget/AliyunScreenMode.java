/*
 * Two display modes for the player view: small window or full screen.
 */
package com.fenlatro.lives.widget;

/**
 * 播放界面显示模式，分为全屏、小屏
 */
public enum AliyunScreenMode {
    Small, Full
}
