/*
 * Names the pusher events for starting and stopping preview and push.
 */
package com.alivc.live.room.impl;

public enum AlivcPusher$PushEventName {
    LIVE_PUSH_START_PREVIEW,
    LIVE_PUSH_START_PUSH,
    LIVE_PUSH_STOP_PUSH,
    LIVE_PUSH_STOP_PREVIEW
}
