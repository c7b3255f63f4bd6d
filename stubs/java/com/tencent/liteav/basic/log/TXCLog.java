// Stand-in for Tencent LiteAV's com.tencent.liteav.basic.log.TXCLog: the SDK's log, here written to
// android.util.Log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
