// Stand-in for Tiny's CompressEngine (com.zxy.tiny).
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
