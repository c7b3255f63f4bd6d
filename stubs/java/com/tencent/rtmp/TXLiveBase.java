// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLiveBase: keeps the app id.
package com.tencent.rtmp;

public class TXLiveBase {
    public static String appId;

    public static void setAppID(String id) {
        appId = id;
    }
}
