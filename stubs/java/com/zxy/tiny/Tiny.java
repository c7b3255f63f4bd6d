// Stand-in for the Tiny image compressor (com.zxy.tiny): only the members the app calls.
package com.zxy.tiny;

import android.graphics.Bitmap;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {
    public static final Tiny instance = new Tiny();

    public static Tiny getInstance() {
        return instance;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    public static class FileCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }
}
