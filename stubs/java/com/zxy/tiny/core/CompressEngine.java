// Stand-in for Tiny's CompressEngine (com.zxy.android:tiny, not on Maven Central).
package com.zxy.tiny.core;

public class CompressEngine {
    public final String path;

    public CompressEngine(String path) {
        this.path = path;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(path);
    }
}
