/*
 * Names the two player events, starting and stopping playback.
 */
package com.alivc.live.room.impl;

public enum AlivcPlayer$PlayEventName {
    LIVE_PLAY_START_PLAY,
    LIVE_PLAY_STOP_PLAY
}
