// Stand-in for Tiny's FileCompressEngine (com.zxy.tiny): re-encodes the image as JPEG next to it.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.FileOutputStream;

public class FileCompressEngine {
    public final String path;
    public Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    public FileCompressEngine(String path) {
        this.path = path;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Compresses synchronously, at fixed quality 80, to path + ".tiny.jpg"; Tiny compresses off
     * the main thread and calls back on it.
     */
    public void compress(FileCallback callback) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inPreferredConfig = options.config;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) {
            callback.callback(false, null, new IllegalArgumentException("not an image: " + path));
            return;
        }
        String out = path + ".tiny.jpg";
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            callback.callback(true, out, null);
        } catch (Exception e) {
            callback.callback(false, null, e);
        }
    }
}
