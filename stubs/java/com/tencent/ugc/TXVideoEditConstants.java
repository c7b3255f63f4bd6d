// Stand-in for Tencent UGC SDK's com.tencent.ugc.TXVideoEditConstants: the value holders the app's
// callers read.
package com.tencent.ugc;

import android.graphics.Bitmap;

public class TXVideoEditConstants {
    public static class TXRect {
        public float x;
        public float y;
        public float width;
    }

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }

    public static class TXVideoInfo {
        public Bitmap coverImage;
        public long duration;
        public long fileSize;
        public float fps;
        public int bitrate;
        public int width;
        public int height;
        public int audioSampleRate;
    }
}
