// Stand-in for Tencent LiteAV's com.tencent.liteav.beauty.TXBeautyManager: keeps the beauty levels
// and the filter (a lookup image) set on it.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    public int beautyStyle;
    public float beautyLevel;
    public float whitenessLevel;
    public float ruddyLevel;
    public Bitmap filter;

    public void setFilter(Bitmap image) {
        filter = image;
    }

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
