// Stand-in for Tencent LiteAV's com.tencent.rtmp.TXLiveBase (SDK not served by Maven Central): keeps the app id.
package com.tencent.rtmp;

public class TXLiveBase {
    public static String appId;

    public static void setAppID(String id) {
        appId = id;
    }
}
