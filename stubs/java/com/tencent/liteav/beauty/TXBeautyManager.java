// Stand-in for Tencent LiteAV's com.tencent.liteav.beauty.TXBeautyManager (SDK not served by Maven
// Central): keeps the beauty levels set on it.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public int beautyStyle;
    public float beautyLevel;
    public float whitenessLevel;
    public float ruddyLevel;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }
}
