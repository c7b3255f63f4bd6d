// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXVodPlayConfig: keeps the settings.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public String cacheFolderPath;
    public int maxCacheItems;
    public String cacheMp4ExtName;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }

    public void setCacheMp4ExtName(String name) {
        cacheMp4ExtName = name;
    }
}
