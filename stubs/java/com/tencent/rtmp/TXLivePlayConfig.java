// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLivePlayConfig: keeps the cache and message
// settings the player is given.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public boolean autoAdjustCacheTime = true;
    public float minAutoAdjustCacheTime = 1f;
    public float maxAutoAdjustCacheTime = 5f;
    public boolean enableMessage;

    public void setAutoAdjustCacheTime(boolean auto) {
        autoAdjustCacheTime = auto;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
